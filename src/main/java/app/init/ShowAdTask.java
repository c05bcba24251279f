/*
 * Shows a MixFullAdController's loaded ad when posted to the main thread by showAd. An
 * interstitial is shown through its own innerShow. A native, feed-list or banner ad is turned into
 * a View, detached from any parent and handed to MixFullAdActivity together with the closable
 * flag. The close listener logs the line item and calls owner.reloadAfterClose with its med id, so
 * the next ad starts loading once this one is dismissed.
 */
package app.init;

import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.mixfull.MixFullAdActivity;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ViewUtil;

import java.util.List;

import ads.formats.AdUnit;
import ads.formats.BannerAdWrapper;
import ads.formats.FeedListAdWrapper;
import ads.formats.InterstitialAd2;
import ads.formats.NativeAd;
import app.config2.LineItem;

public class ShowAdTask implements Runnable {
    /**
     * Passed unchanged to MixFullAdActivity.
     */
    public final boolean closable;

    public final MixFullAdController owner;
    public ShowAdTask(MixFullAdController owner, boolean closable) {
        this.closable = closable;
        this.owner = owner;
    }

    @Override
    public void run() {
        AdUnit ad = owner.getLoadedAd();
        // Nothing loaded means nothing to show.
        if (ad == null) return;
        // The interstitial shows itself, and no close listener is attached on this path, so this
        // task starts no reload for it.
        if (ad instanceof InterstitialAd2) {
            ((InterstitialAd2) ad).innerShow();
        } else if ((ad instanceof NativeAd)
                || (ad instanceof FeedListAdWrapper)) {
            View adView = null;
            if (ad instanceof NativeAd) {
                adView = ((NativeAd) ad).innerGetAdView();
            } else {
                // Only the first feed is used. A null or empty list, or a null first feed, leaves
                // adView null, and that null is still passed to showNative.
                List<Feed> feedList = ((FeedListAdWrapper) ad).innerGetFeedList();
                if (feedList != null && !feedList.isEmpty()) {
                    Feed feed = feedList.get(0);
                    if (feed != null) {
                        adView = feed.getView();
                    }
                }
            }
            // An Android view can only have one parent, so the ad view is detached before the
            // activity adds it to its own layout.
            ViewUtil.removeFromParent(adView);
            // Captured for the close listener, which runs after the ad may already have changed.
            ILineItem readyLineItem = ad.getReadyLineItem();
            MixFullAdActivity.showNative(owner.context, adView, readyLineItem, closable,
                    new MixFullAdActivity.MixFullAdCloseListener() {
                        @Override
                        public void onClose() {
                            // The cast to LineItem throws ClassCastException if the ready line
                            // item is another ILineItem type.
                            LogUtil.d(owner.logTag, "onAdClosed, LineItem: " + ((LineItem) readyLineItem).getDescription());
                            // reloadAfterClose is used instead of loadAd because loadAd would
                            // return early for Native, FeedList and Banner line items, which are
                            // exactly the types shown here.
                            owner.reloadAfterClose(((LineItem) readyLineItem).getMedId());
                        }
                    });
        } else if (ad instanceof BannerAdWrapper) {
            // A banner supplies its view directly.
            View adView = ((BannerAdWrapper) ad).innerGetAdView();
            ViewUtil.removeFromParent(adView);
            ILineItem readyLineItem = ad.getReadyLineItem();
            MixFullAdActivity.showBanner(owner.context, adView, ad.getReadyLineItem(), closable,
                    new MixFullAdActivity.MixFullAdCloseListener() {
                        @Override
                        public void onClose() {
                            LogUtil.d(owner.logTag, "onAdClosed, LineItem: " + ((LineItem) readyLineItem).getDescription());
                            owner.reloadAfterClose(((LineItem) readyLineItem).getMedId());
                        }
                    });
        }
    }
}
