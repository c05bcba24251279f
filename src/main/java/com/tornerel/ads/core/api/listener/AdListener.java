package com.tornerel.ads.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
