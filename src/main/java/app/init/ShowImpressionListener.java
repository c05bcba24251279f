/*
 * Impression callback for a splash ad: when the interaction checker reports the container as seen,
 * it records a show event with the tracker singleton, using that ad's ready line item, request id
 * and splash data.
 */
package app.init;

import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

import ads.formats.AbstractSplashAd;

public class ShowImpressionListener extends SimpleImpressionListener {
    public final SplashAdapter splashAdapter;
    public final AbstractSplashAd splashAd;

    public ShowImpressionListener(SplashAdapter splashAdapter, AbstractSplashAd splashAd) {
        this.splashAdapter = splashAdapter;
        this.splashAd = splashAd;
    }

    @Override
    public void onImpression() {
        TorneRelAdsTracker.getInstance().
                trackAdCallShow(splashAd.getReadyLineItem(), splashAd.getLineItemRequestId(), splashAd.innerGetSplashData());
    }
}
