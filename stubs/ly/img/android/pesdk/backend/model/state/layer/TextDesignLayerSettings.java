// Host editor stand-in.
package ly.img.android.pesdk.backend.model.state.layer;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.text_design.layout.TextDesign;

public class TextDesignLayerSettings extends AbsLayerSettings {
    private String text = "";
    private int color;
    private boolean inverted;

    public TextDesignLayerSettings(TextDesign textDesign) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}
