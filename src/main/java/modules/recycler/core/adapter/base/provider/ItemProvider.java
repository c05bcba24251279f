/*
 * Describes how one view type binds and handles clicks; the adapter fills data and context before
 * each bind, and both click hooks do nothing by default.
 */
package modules.recycler.core.adapter.base.provider;

import android.content.Context;

import modules.recycler.core.adapter.base.QuickViewHolder;

import java.util.List;

public abstract class ItemProvider<T, V extends QuickViewHolder> {

    public List<T> data;
    public Context context;

    public abstract int getItemViewType();

    public abstract int getItemLayoutId();

    public abstract void convert(V helper, T data, int position);

    public void onClick(V helper, T data, int position) {
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    public boolean onLongClick(V helper, T data, int position) {
        return false;
    }
}
