// Stand-in for the Baidu Mobads SDK interstitial listener (com.baidu.mobads.InterstitialAdListener).
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdClick(InterstitialAd interstitialAd);

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdReady();
}
