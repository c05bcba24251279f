/*
 * Adapter from the network-facing RewardedVideoAdListener to RewardedAd. Each callback calls the
 * matching notify method on the ad with the same argument, so all status, tracking and listener
 * logic stays in RewardedAd. RewardedAd creates it in its constructor and stores it as
 * mAdListener.
 */
package ads.formats;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class RewardedAdListenerBridge implements RewardedVideoAdListener {

    public final RewardedAd adapter;

    public RewardedAdListenerBridge(RewardedAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        adapter.notifyAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        adapter.notifyAdLoadFailed(adError);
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

    @Override
    public void onVideoStarted() {
        adapter.notifyVideoStart();
    }

    @Override
    public void onVideoCompleted() {
        adapter.notifyVideoCompleted();
    }

    /**
     * The reward item is passed through unchanged.
     */
    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        adapter.notifyRewarded(rewardItem);
    }

    @Override
    public void onRewardFailed() {
        adapter.notifyRewardFailed();
    }
}
