package com.tornerel.ads.core.api.model;

import java.util.Map;

public interface ILineItem {
    BannerAdSize getBannerAdSize();

    int getBannerRefreshInterval();

    float getEcpm();

    int getHeaderBiddingTimeOut();

    String getName();

    Network getNetwork();

    int getPriority();

    int getRequestTimeOut();

    Map<String, String> getServerExtras();

    boolean isHeaderBidding();
}
