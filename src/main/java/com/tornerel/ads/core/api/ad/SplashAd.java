package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdListener;

import app.init.SplashAdapter;

public class SplashAd {
    private final SplashAdapter controller;

    public SplashAd(Context context) {
        controller = new SplashAdapter(context);
    }

    public void setAdUnitId(String adUnitId) {
        controller.initAdUnit(adUnitId);
    }

    public void setContainer(ViewGroup container) {
        controller.setContainer(container);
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
}
