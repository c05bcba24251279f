/*
 * Interstitial callback for the quiz screen. Only the close event is handled: it loads a fresh
 * interstitial with the same listener that DatiActivity hands out, so each shown ad is followed by
 * another load.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

// Dati 插页广告回调 → 关闭后预载下一个插页。
public class DatiAdCloseListener implements AdListener {
    public final DatiActivity activity;
    public DatiAdCloseListener(DatiActivity a) { this.activity = a; }

    @Override public void onAdLoaded() {}
    @Override public void onAdFailedToLoad(AdError error) {}
    @Override public void onAdShown() {}
    @Override public void onAdClicked() {}

    @Override
    public void onAdClosed() {
        // The listener comes from getInterstitialListener rather than this, so the next load
        // reports to whatever listener the activity holds.
        AdLoader.loadInterstitial(activity, AdUnitManager.adUnit.getInterstitialUnitId(), DatiActivity.getInterstitialListener(activity));
    }
}
