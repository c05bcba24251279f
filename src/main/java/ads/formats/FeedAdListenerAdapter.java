/*
 * Adapts the public FeedAdListener callbacks onto a FeedListAdWrapper. Per-feed show, click and
 * close go through the wrapper's static dispatch helpers, which reach its private tracking
 * methods, while load success and failure go to its notify methods.
 */
package ads.formats;

import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;

public class FeedAdListenerAdapter implements FeedAdListener {
    public final FeedListAdWrapper owner;

    public FeedAdListenerAdapter(FeedListAdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(@Nullable Feed feed) {
        FeedListAdWrapper.dispatchClicked(this.owner, feed);
    }

    @Override
    public void onAdClosed(@Nullable Feed feed) {
        FeedListAdWrapper.dispatchClosed(this.owner, feed);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        // The error is passed through unchanged; the wrapper tags it.
        this.owner.notifyAdLoadFailed(error);
    }

    @Override
    public void onAdLoaded() {
        this.owner.notifyAdLoaded();
    }

    @Override
    public void onAdShown(@Nullable Feed feed) {
        FeedListAdWrapper.dispatchShown(this.owner, feed);
    }
}
