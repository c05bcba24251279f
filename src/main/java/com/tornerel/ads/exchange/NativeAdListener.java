package com.tornerel.ads.exchange;

public interface NativeAdListener {
    void onAdLoaded(ExchangeNativeAd.NativeAdData adData);

    void onAdFailedToLoad(ExchangeAdError error);
}
