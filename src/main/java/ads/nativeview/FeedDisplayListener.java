package ads.nativeview;

import android.view.ViewGroup;

public class FeedDisplayListener implements AdManager.FeedLoadCallback {
    public final AdManager manager;
    public final ViewGroup container;
    public final AdManager.FeedListWrapper wrapper;

    public FeedDisplayListener(AdManager manager, ViewGroup container, AdManager.FeedListWrapper wrapper) {
        this.manager = manager;
        this.container = container;
        this.wrapper = wrapper;
    }

    @Override
    public void onComplete(boolean hasFeed) {
        if (hasFeed) wrapper.render(container);
    }
}
