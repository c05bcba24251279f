/*
 * Collects item providers keyed by the view type each provider reports, for the adapter to read
 * once registration is finished.
 */
package modules.recycler.core.adapter.base.util;

import android.util.SparseArray;

import modules.recycler.core.adapter.base.provider.ItemProvider;

public class ProviderRegistry {

    public SparseArray<ItemProvider> providers;

    public ProviderRegistry() {
        this.providers = new SparseArray<>();
    }

    public void register(ItemProvider provider) {
        if (provider == null) {
            throw new ProviderNullException("ItemProvider can not be null");
        }
        int viewType = provider.getItemViewType();
        // The first provider for a view type wins; a later provider with the same type is dropped
        // without any error.
        if (this.providers.get(viewType) == null) {
            this.providers.put(viewType, provider);
        }
    }

    public SparseArray<ItemProvider> getProviders() {
        return providers;
    }
}
