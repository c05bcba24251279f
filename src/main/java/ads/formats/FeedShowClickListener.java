/*
 * Reports an ad-call show to the tracker for one feed item when its view is exposed, using the
 * wrapper's line item, request id and that item's feed data.
 */
package ads.formats;

import android.view.View;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import app.exposure.ViewExposureListener;

public class FeedShowClickListener extends ViewExposureListener {
    public final FeedListAdWrapper owner;
    public final Object feedItem;

    public FeedShowClickListener(FeedListAdWrapper owner, Object feedItem) {
        this.owner = owner;
        this.feedItem = feedItem;
    }

    @Override
    public void onViewExposed(View view) {
        TorneRelAdsTracker.getInstance().trackAdCallShow(this.owner.mLineItem, this.owner.getLineItemRequestId(), this.owner.innerGetFeedData(this.feedItem));
    }
}
