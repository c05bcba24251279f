/*
 * Resolves each data item to a view type, and each view type to a layout id. Subclasses map an
 * item to its type, and addItemType fills the type-to-layout table that getLayoutId reads.
 */
package modules.recycler.core.adapter.base.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * Maps item view types to their layout ids.
 */
public abstract class MultiTypeDelegate<T> {

    public SparseIntArray layoutIds;

    public boolean singleMode;

    public boolean multiMode;


    public final int getViewType(List<T> data, int position) {
        T item = data.get(position);
        // A null item is not passed to getItemType; it gets the fixed type -255.
        if (item != null) {
            return getItemType(item);
        } else {
            return -255;
        }
    }

    /**
     * get the viewType by current entity data type
     *
     * @param t data item
     * @return item type
     */
    public abstract int getItemType(T t);

    /**
     * bind the viewType and layoutId
     *
     * @param type viewType
     * @param layoutId layout id res
     * @return MultiTypeDelegate for convenient method chaining
     */
    public MultiTypeDelegate addItemType(int type, @LayoutRes int layoutId) {
        // Marks this registration style as used, then fails if singleMode was already set.
        multiMode = true;
        checkRegisterMode(singleMode);
        putLayoutId(type, layoutId);
        return this;
    }

    public final int getLayoutId(int viewType) {
        // A type that was never added gives -404 rather than 0.
        int result = layoutIds.get(viewType, -404);
        return result;
    }

    public final void putLayoutId(int type, @LayoutRes int layoutId) {
        // The table is created on the first registration.
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(type, layoutId);
    }

    public final void checkRegisterMode(boolean register) {
        if (register) {
            throw new IllegalArgumentException("Don't mess two register mode");
        }
    }
}
