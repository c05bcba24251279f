package modules.recycler.core.adapter.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import modules.recycler.core.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public abstract class QuickAdapter<T, V extends QuickViewHolder> extends RecyclerView.Adapter<V> {

    public interface OnItemClickListener {
        void onItemClick(QuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(QuickAdapter adapter, View view, int position);
    }

    public List<T> data;
    public MultiTypeDelegate<T> multiTypeDelegate;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public QuickAdapter(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(V helper, T item);

    public List<T> getData() {
        return data;
    }

    public void updateItems(@Nullable List<T> items) {
        data = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return 0;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) {
        multiTypeDelegate = delegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return multiTypeDelegate.getViewType(data, position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(multiTypeDelegate.getLayoutId(viewType), parent, false);
        final V holder = (V) new QuickViewHolder(view);
        if (onItemClickListener != null) {
            view.setOnClickListener(v -> onItemClickListener.onItemClick(QuickAdapter.this, v,
                    holder.getLayoutPosition() - getHeaderCount()));
        }
        if (onItemLongClickListener != null) {
            view.setOnLongClickListener(v -> onItemLongClickListener.onItemLongClick(QuickAdapter.this, v,
                    holder.getLayoutPosition() - getHeaderCount()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        convert(holder, data.get(position - getHeaderCount()));
    }
}
