/*
 * Rewarded-video listener for DatiActivity that reacts to one event only. When the ad closes, it
 * asks the activity to show its tip. Every other callback has an empty body, so loads, load
 * failures, rewards, clicks and video progress cause nothing.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class DatiActivityAdListener implements RewardedVideoAdListener {
    public final DatiActivity activity;

    public DatiActivityAdListener(DatiActivity datiActivity) {
        this.activity = datiActivity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {

    }

    @Override
    public void onRewardFailed() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoCompleted() {

    }

    /**
     * This runs whether or not a reward was granted, because this class keeps no reward flag.
     */
    @Override
    public void onAdClosed() {
        DatiActivity.triggerShowTip(this.activity);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {

    }

    @Override
    public void onAdClicked() {

    }
}
