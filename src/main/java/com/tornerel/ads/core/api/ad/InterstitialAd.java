package com.tornerel.ads.core.api.ad;

import android.app.Activity;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import sdk.ads.core.impl.app.init.InterstitialController;

public class InterstitialAd {
    private final InterstitialController controller;

    public InterstitialAd(Activity activity) {
        controller = new InterstitialController(activity);
    }

    public void setAdUnitId(String adUnitId) {
        controller.initAdUnit(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        controller.setAdListener(listener);
    }

    public void loadAd() {
        controller.startLoad();
    }

    public boolean isReady() {
        return controller.hasAvailable();
    }

    public ILineItem getReadyLineItem() {
        return controller.getReadyLineItem();
    }

    public void show(Activity activity) {
        controller.showAd(activity);
    }
}
