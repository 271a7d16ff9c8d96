// Host editor stand-in.
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class UiStateTextDesign {
    private final StateHandler stateHandler;
    private Integer textColor;

    public UiStateTextDesign(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getLatestUsedTextColor() {
        return textColor != null ? textColor : stateHandler.getStateModel(UiConfigTextDesign.class).getTextColorList().get(0).getData().getColor();
    }

    public String getLatestUsedLayoutId() {
        return "imgly_text_design_default";
    }
}
