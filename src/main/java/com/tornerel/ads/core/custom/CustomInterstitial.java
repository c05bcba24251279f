package com.tornerel.ads.core.custom;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import ads.formats.InterstitialAd2;

public abstract class CustomInterstitial extends InterstitialAd2 {
    public CustomInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public AdListener getAdListener() {
        return getListener();
    }

    @Override
    public void show(Activity activity) {
        show();
    }
}
