// Host editor stand-in.
package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.text_design.R;

public class OptionViewHolder extends DataSourceListAdapter.DataSourceViewHolder<OptionItem, Void> {
    public OptionViewHolder(View v) {
        super(v);
        v.setOnClickListener(view -> dispatchOnItemClick());
    }

    @Override
    protected void bindData(OptionItem data) {
        ((ImageView) itemView.findViewById(R.id.image)).setImageResource(data.icon.getResourceId());
        ((TextView) itemView.findViewById(R.id.label)).setText(data.nameRes);
    }
}
