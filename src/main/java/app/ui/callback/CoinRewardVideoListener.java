/*
 * Rewarded video callback for the coin quiz that acts only on close: it then moves to the next
 * question. Reward, failure and playback events are ignored, so the quiz advances whether or not
 * the video was watched to the end.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class CoinRewardVideoListener implements RewardedVideoAdListener {
    public final CoinDatiActivity activity;

    public CoinRewardVideoListener(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
    }

    @Override
    public void onRewardFailed() {
    }

    @Override
    public void onAdClosed() {
        // The only active hook, so a video that never loads or closes never advances the quiz.
        CoinDatiActivity.showNextQuestion(activity);
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted() {
    }
}
