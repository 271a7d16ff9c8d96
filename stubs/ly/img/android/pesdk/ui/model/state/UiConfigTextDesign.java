// Host editor stand-in.
package ly.img.android.pesdk.ui.model.state;

import android.graphics.Color;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.panels.item.ColorItem;

public class UiConfigTextDesign {
    private final List<ColorItem> textColors = List.of(
            new ColorItem("White", new ColorAsset(Color.WHITE)),
            new ColorItem("Black", new ColorAsset(Color.BLACK)),
            new ColorItem("Red", new ColorAsset(Color.RED)),
            new ColorItem("Yellow", new ColorAsset(Color.YELLOW)));

    public List<ColorItem> getTextColorList() {
        return textColors;
    }
}
