/*
 * Binds a list whose items can each use a different view type, handing each item's binding and
 * clicks to the ItemProvider registered for the holder's view type. setupProviders must run before
 * any binding: it creates the registry, installs the type delegate, lets the subclass register
 * providers, then gives each provider the data list and records its layout id by view type.
 * convert looks up the provider, sets its context, and passes it a position adjusted for header
 * rows.
 */
package modules.recycler.core.adapter.base;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import modules.recycler.core.adapter.base.provider.ItemProvider;
import modules.recycler.core.adapter.base.util.ProviderRegistry;

import java.util.List;

public abstract class BaseProviderAdapter<T, V extends QuickViewHolder> extends QuickAdapter<T, V> {

    /**
     * Filled by setupProviders from the registry and keyed by view type; null until that runs.
     */
    public SparseArray<ItemProvider> providers;
    public ProviderRegistry providerRegistry;

    public BaseProviderAdapter(@Nullable List<T> data) {
        super(data);

    }

    @Override
    public void convert(V helper, T item) {
        int viewType = helper.getItemViewType();
        ItemProvider provider = providers.get(viewType);
        // Set on every bind because one provider instance serves all holders of its type.
        provider.context = helper.itemView.getContext();
        // The layout position counts header rows, so subtracting the header count gives the data
        // index; with one header, layout position 3 becomes item 2.
        int realPosition = helper.getLayoutPosition() - getHeaderCount();
        provider.convert(helper, item, realPosition);
        bindListeners(helper, item, realPosition, provider);
    }

    /**
     * Set up providers
     */
    public void setupProviders() {
        providerRegistry = new ProviderRegistry();
        setMultiTypeDelegate(new ProviderTypeDelegate(this));
        registerProviders();
        providers = providerRegistry.getProviders();
        for (int i = 0, len = providers.size(); i < len; i++) {
            int key = providers.keyAt(i);
            ItemProvider provider = providers.get(key);
            // Each provider holds the list object that the data field refers to at this moment.
            provider.data = data;
            getMultiTypeDelegate().addItemType(key, provider.getItemLayoutId());
        }
    }

    public abstract void registerProviders();

    public abstract int getItemType(T data);

    public final void bindListeners(final V helper, final T data, final int positionInData, final ItemProvider provider) {
        final OnItemClickListener mItemClickListener = getOnItemClickListener();
        final OnItemLongClickListener mItemLongClickListener = getOnItemLongClickListener();
        // Provider handlers are attached only for the click kinds that have no adapter-level
        // listener, so an adapter listener takes priority; if both exist, nothing is attached
        // here.
        if (mItemClickListener == null || mItemLongClickListener == null) {
            View holderView = helper.itemView;
            if (mItemClickListener == null) {
                holderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provider.onClick(helper, data, positionInData);
                    }
                });
            }
            if (mItemLongClickListener == null) {
                holderView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return provider.onLongClick(helper, data, positionInData);
                    }
                });
            }
        }
    }
}
