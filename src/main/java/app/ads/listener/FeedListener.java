/*
 * Callbacks for feed ads: a shown, clicked or closed feed, each passing a possibly null Feed,
 * plus plain load and failure events.
 */
package app.ads.listener;

import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;

public interface FeedListener {
    void onFeedShown(String adUnitId, @Nullable Feed feed);

    void onAdFailed(String adUnitId, AdError error);

    void onAdLoaded(String adUnitId);

    void onFeedClosed(String adUnitId, @Nullable Feed feed);

    void onFeedClicked(String adUnitId, @Nullable Feed feed);
}
