// Host editor stand-in.
package ly.img.android.pesdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.panels.item.AbstractItem;

public class DataSourceListAdapter extends RecyclerView.Adapter<DataSourceListAdapter.DataSourceViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(AbstractItem item);
    }

    private List<AbstractItem> data = new ArrayList<>();
    private AbstractItem selection;
    private OnItemClickListener listener = item -> {
    };

    public void setData(List<? extends AbstractItem> items) {
        data = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setSelection(AbstractItem item) {
        selection = item;
        notifyDataSetChanged();
    }

    public int getPosition(AbstractItem item) {
        return data.indexOf(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public DataSourceViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        AbstractItem item = data.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        try {
            return (DataSourceViewHolder) item.getViewHolderClass().getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(DataSourceViewHolder holder, int position) {
        holder.adapter = this;
        holder.item = data.get(position);
        holder.bindData(holder.item);
        holder.setSelectedState(holder.item == selection);
    }

    public abstract static class DataSourceViewHolder<T, D> extends RecyclerView.ViewHolder {
        protected final StateHandler stateHandler;
        private DataSourceListAdapter adapter;
        private AbstractItem item;

        public DataSourceViewHolder(View itemView) {
            super(itemView);
            stateHandler = StateHandler.findInViewContext(itemView.getContext());
        }

        protected abstract void bindData(T data);

        public void setSelectedState(boolean selected) {
        }

        protected void dispatchOnItemClick() {
            adapter.listener.onItemClick(item);
        }

        protected void dispatchSelection() {
            adapter.setSelection(item);
        }
    }
}
