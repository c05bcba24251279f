/*
 * Adds rewarded video events to the basic ad callbacks: video start, completion, reward failure, and the
 * reward item granted.
 */
package app.ads.listener;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;

public interface InnerRewardedListener extends InnerAdListener {

    void onVideoStarted(String adUnitId);

    void onUserRewarded(String adUnitId, RewardedVideoAd.RewardItem reward);

    void onVideoCompleted(String adUnitId);

    void onRewardFailed(String adUnitId);
}
