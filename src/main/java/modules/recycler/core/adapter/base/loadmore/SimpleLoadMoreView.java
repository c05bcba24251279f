/*
 * Supplies the stock load-more footer, a fixed layout and its three view ids, with no behavior
 * added to the base class.
 */
package modules.recycler.core.adapter.base.loadmore;

import modules.recycler.core.Ids;
import modules.recycler.core.Layouts;

/**
 * SimpleLoadMoreView displays different LoadMoreView depends on loadmore's state.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return Layouts.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return Ids.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return Ids.load_more_load_fail_view;
    }

    /**
     * Because this id is nonzero, isLoadEndEnabled follows the loadEndEnabled flag for this view.
     */
    @Override
    public int getLoadEndViewId() {
        return Ids.load_more_load_end_view;
    }
}
