// Stand-in for the Baidu Mobads SDK splash listener (com.baidu.mobads.SplashAdListener).
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);
}
