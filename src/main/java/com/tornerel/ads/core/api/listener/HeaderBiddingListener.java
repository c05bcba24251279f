package com.tornerel.ads.core.api.listener;

public interface HeaderBiddingListener {
    void onBidSuccess(HeaderBiddingResponse response);

    void onBidFailed(AdError error);
}
