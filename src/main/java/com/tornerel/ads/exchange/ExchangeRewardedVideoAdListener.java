package com.tornerel.ads.exchange;

public interface ExchangeRewardedVideoAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(ExchangeAdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoCompleted();

    void onRewarded(ExchangeRewardedVideoAd.RewardItem rewardItem);
}
