/*
 * Controls the footer row that shows load-more progress. Subclasses supply a layout and the ids of
 * its loading, failure and end views. updateLoadMoreView shows one of these views, or none,
 * according to the status field. The status is set through setStatus and read only at bind time,
 * so a change appears on screen only after the footer is bound again.
 */
package modules.recycler.core.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import modules.recycler.core.adapter.base.QuickViewHolder;

/**
 * LoadMoreView displays different layout when loading data state changed.
 *
 * 数据加载状态布局的显示控制
 */

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;
    /**
     * Starts at STATUS_DEFAULT, which hides all three views.
     */
    public int status = STATUS_DEFAULT;
    public boolean loadEndEnabled = false;

    @IdRes
    public abstract int getLoadFailViewId();

    @IdRes
    public abstract int getLoadEndViewId();

    @IdRes
    public abstract int getLoadingViewId();

    @LayoutRes
    public abstract int getLayoutId();

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A load-end view id of 0 means the layout has no end view, and in that case this returns true
     * whatever loadEndEnabled holds.
     */
    public final boolean isLoadEndEnabled() {
        if (getLoadEndViewId() == 0){
            return true;
        }
        return loadEndEnabled;
    }

    /**
     * 根据当前数据获取状态改变布局显示
     * @param holder
     */
    public void updateLoadMoreView(QuickViewHolder holder) {

        // A status other than the four constants matches no case, so the views keep their current
        // visibility.
        switch (status) {
            case STATUS_FAIL:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_END:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, true);
                break;
            case STATUS_DEFAULT:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_LOADING:
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
        }
    }

    public final void setLoadingVisible(QuickViewHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }

    public final void setLoadFailVisible(QuickViewHolder holder, boolean visible) {
        holder.setVisible(getLoadFailViewId(), visible);
    }

    /**
     * An id of 0 is skipped, so a layout without an end view is never asked for one; the loading
     * and failure ids have no such guard.
     */
    public final void setLoadEndVisible(QuickViewHolder holder, boolean visible) {
        int loadEndViewId = getLoadEndViewId();
        if (loadEndViewId != 0) {
            holder.setVisible(loadEndViewId, visible);
        }
    }
}
