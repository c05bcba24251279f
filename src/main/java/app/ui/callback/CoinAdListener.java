/*
 * Ad callback for the coin quiz screen that acts only when an ad is closed: it then asks AdLoader
 * to load the reward ad unit again for the same activity.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class CoinAdListener implements AdListener {
    public final CoinDatiActivity activity;

    public CoinAdListener(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
        // The listener passed here comes from the activity's getAdListener, not this instance, so
        // the next ad reports to whatever listener the activity holds at that moment.
        AdLoader.loadAd(activity, AdUnitManager.adUnit.getRewardAdUnit(), CoinDatiActivity.getAdListener(activity));
    }

    @Override
    public void onAdClicked() {
    }
}
