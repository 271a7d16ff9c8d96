/*
 * Registers the two text design panels with the UI state in a static block, so the registration
 * runs once, when the class is initialized. Each panel id is paired with its panel class and with
 * a title string.
 */
package ly.img.android.pesdk.ui.text_design;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel;

@StateEvents
public final class INIT {
    static {
        UiState.addPanel(new PanelData("imgly_tool_text_design_options", TextDesignOptionToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_text_design_options", R.string.pesdk_textDesign_title_options));

        UiState.addPanel(new PanelData("imgly_tool_text_design", TextDesignToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_text_design", R.string.pesdk_textDesign_title_input));
    }

    /**
     * The settings holder passed in is not used; all the work is done by the static block.
     */
    public INIT(SettingsHolderInterface stateHandler) {}
}
