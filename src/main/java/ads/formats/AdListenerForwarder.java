/*
 * Adapts the network-facing AdListener callbacks onto a BaseAd. Load, load failure, shown, click
 * and close each map one to one onto the matching notify method, so the once-only and back-off
 * rules stay in BaseAd and its subclasses.
 */
package ads.formats;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

public class AdListenerForwarder implements AdListener {

    public final BaseAd adapter;

    public AdListenerForwarder(BaseAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        adapter.notifyAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError errorCode) {
        adapter.notifyAdLoadFailed(errorCode);
    }

    @Override
    public void onAdShown() {
        adapter.notifyAdShown();
    }

    @Override
    public void onAdClicked() {
        adapter.notifyAdClicked();
    }

    @Override
    public void onAdClosed() {
        adapter.notifyAdClosed();
    }

}
