package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import ads.formats.AbstractSplashAd;

public abstract class CustomSplash extends AbstractSplashAd {
    public CustomSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public AdListener getAdListener() {
        return getListener();
    }
}
