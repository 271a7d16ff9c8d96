/*
 * Shows one color entry in a data-source list as a swatch filled with the item's color plus a text
 * label with its name. Clicks on the content container are passed to the adapter as an item click
 * followed by a selection. The selected state is drawn by toggling the container's selected flag.
 */
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.text_design.R;

@Keep
public class TextDesignColorViewHolder extends DataSourceListAdapter.DataSourceViewHolder<ColorItem, Void> implements View.OnClickListener {

    private final View contentHolder;
    @NonNull
    private final View colorView;
    @NonNull
    private final TextView labelView;

    private AssetConfig assetConfig;

    @Keep
    public TextDesignColorViewHolder(@NonNull View v) {
        super(v);
        colorView = v.findViewById(R.id.colorView);
        labelView = v.findViewById(R.id.label);
        contentHolder = v.findViewById(R.id.contentHolder);
        // Only the content container takes clicks, not the whole item view.
        contentHolder.setOnClickListener(this);
        // stateHandler is inherited from the parent view holder and is read here, after super(v)
        // has run.
        assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    }

    @Override
    protected void bindData(ColorItem data) {
        colorView.setBackgroundColor(data.getData().getColor());
        labelView.setText(data.getName());
    }

    @Override
    public void setSelectedState(boolean selected) {
        contentHolder.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        // The item click is dispatched before the selection, so click handling happens ahead of
        // the selection update.
        dispatchOnItemClick();
        dispatchSelection();
    }
}
