// Host editor stand-in.
package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.ui.text_design.R;
import ly.img.android.pesdk.ui.viewholder.TextDesignColorViewHolder;

public class ColorItem extends AbstractItem {
    private final String name;
    private final ColorAsset color;

    public ColorItem(String name, ColorAsset color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public ColorAsset getData() {
        return color;
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_text_design_color;
    }

    @Override
    public Class<?> getViewHolderClass() {
        return TextDesignColorViewHolder.class;
    }
}
