package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

import app.config2.LineItem;

public class TrackerInfo {
    private final LineItem lineItem;
    private final String lineItemRequestId;
    private final AdError adError;
    private final AdContentInfo adContentInfo;

    TrackerInfo(LineItem lineItem, String lineItemRequestId, AdError adError, AdContentInfo adContentInfo) {
        this.lineItem = lineItem;
        this.lineItemRequestId = lineItemRequestId;
        this.adError = adError;
        this.adContentInfo = adContentInfo != null ? adContentInfo : new AdContentInfo();
    }

    public int getAdType() { return lineItem.getAdUnit().getAdType().getId(); }

    public String getAdUnitId() { return lineItem.getAdUnitId(); }

    public int getNetworkId() { return lineItem.getNetwork().getNetworkId(); }

    public String getNetworkAdUnitId() { return lineItem.getParams(); }

    public String getLineItemId() { return lineItem.getMedId(); }

    public String getLineItemRequestId() { return lineItemRequestId; }

    public AdError getAdError() { return adError; }

    public AdContentInfo getAdContentInfo() { return adContentInfo; }
}
