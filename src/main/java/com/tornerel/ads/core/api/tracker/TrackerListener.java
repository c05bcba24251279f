package com.tornerel.ads.core.api.tracker;

public interface TrackerListener {
    void onAdUnitRequest(AdUnitInfo adUnitInfo);

    void onAdUnitLoaded(AdUnitInfo adUnitInfo);

    void onAdUnitFailedToLoad(AdUnitInfo adUnitInfo);

    void onAdUnitCallShow(AdUnitInfo adUnitInfo);

    void onAdUnitShown(AdUnitInfo adUnitInfo);

    void onAdUnitClicked(AdUnitInfo adUnitInfo);

    void onAdUnitClosed(AdUnitInfo adUnitInfo);

    void onAdUnitVideoStarted(AdUnitInfo adUnitInfo);

    void onAdUnitVideoCompleted(AdUnitInfo adUnitInfo);

    void onAdUnitRewarded(AdUnitInfo adUnitInfo);

    void onAdUnitRewardFailed(AdUnitInfo adUnitInfo);

    void onAdRequest(TrackerInfo trackerInfo);

    void onAdLoaded(TrackerInfo trackerInfo);

    void onAdFailedToLoad(TrackerInfo trackerInfo);

    void onAdCallShow(TrackerInfo trackerInfo);

    void onAdShown(TrackerInfo trackerInfo);

    void onAdClicked(TrackerInfo trackerInfo);

    void onAdClosed(TrackerInfo trackerInfo);

    void onVideoStarted(TrackerInfo trackerInfo);

    void onVideoCompleted(TrackerInfo trackerInfo);

    void onRewarded(TrackerInfo trackerInfo);

    void onRewardFailed(TrackerInfo trackerInfo);
}
