package com.zalmelia.insight;

import com.tornerel.ads.core.api.tracker.AdUnitInfo;

public class AdUnitTrackInfo {
    private final AdUnitInfo adUnitInfo;
    private final AdUnitInfoUpdateListener listener;

    public AdUnitTrackInfo(AdUnitInfo adUnitInfo, AdUnitInfoUpdateListener listener) {
        this.adUnitInfo = adUnitInfo;
        this.listener = listener;
    }

    public AdUnitInfo getAdUnitInfo() {
        return adUnitInfo;
    }

    public AdUnitInfoUpdateListener getListener() {
        return listener;
    }
}
