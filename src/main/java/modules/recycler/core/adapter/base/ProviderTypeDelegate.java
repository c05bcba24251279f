package modules.recycler.core.adapter.base;

import modules.recycler.core.adapter.base.util.MultiTypeDelegate;

public class ProviderTypeDelegate<T> extends MultiTypeDelegate<T> {

    public final BaseProviderAdapter<T, ?> adapter;

    public ProviderTypeDelegate(BaseProviderAdapter<T, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemType(T t) {
        return adapter.getItemType(t);
    }
}
