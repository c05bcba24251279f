package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

import app.config2.AdUnitConfig;

public class AdUnitInfo {
    private final String adUnitId;
    private final int adType;
    private final AdError adError;
    private final AdContentInfo adContentInfo;

    AdUnitInfo(AdUnitConfig adUnit, AdError adError, AdContentInfo adContentInfo) {
        this.adUnitId = adUnit.getAdUnitId();
        this.adType = adUnit.getAdType() != null ? adUnit.getAdType().getId() : 0;
        this.adError = adError;
        this.adContentInfo = adContentInfo != null ? adContentInfo : new AdContentInfo();
    }

    public String getAdUnitId() { return adUnitId; }

    public int getAdType() { return adType; }

    public AdError getAdError() { return adError; }

    public AdContentInfo getAdContentInfo() { return adContentInfo; }
}
