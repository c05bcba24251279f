package com.tornerel.ads.core.api;

import android.content.Context;

import sdk.ads.core.impl.app.init.AdSdk;

public class TorneRelAds extends AdSdk {
    private static final TorneRelAds DEFAULT = new TorneRelAds();

    public static TorneRelAds getDefault() {
        return DEFAULT;
    }

    public void initialize(Context context, TorneRelAdsConfiguration configuration) {
        init3(context, configuration.getAppId());
    }

    public boolean isInited() {
        return isInitialized();
    }

    public void setLogEnable(boolean enable) {
        setLogEnabled(enable);
    }

    public void setGdprConsent(boolean consent) {
        setConsentGiven(consent);
    }

    public String getTestServer() {
        return "";
    }

    public int getVersionCode() {
        return 13;
    }
}
