package com.tornerel.ads.core.api.ad.feedlist;

import android.content.Context;

import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.List;

import app.init.FeedListAdController;

public class FeedList {
    private final FeedListAdController controller;

    public FeedList(Context context) {
        controller = new FeedListAdController(context);
    }

    public void setAdUnitId(String adUnitId) {
        controller.initAdUnit(adUnitId);
    }

    public void setCount(int count) {
        controller.setCount(count);
    }

    public void setAdListener(FeedAdListener listener) {
        controller.setFeedAdListener(listener);
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy policy) {
        controller.setLayoutPolicy(policy);
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        controller.setNetworkConfigs(networkConfigs);
    }

    public void loadAd() {
        controller.startLoad();
    }

    public ILineItem getReadyLineItem() {
        return controller.getReadyLineItem();
    }

    public List<Feed> getFeedList() {
        return controller.getFeedList();
    }
}
