package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import ads.formats.BannerAdWrapper;

public abstract class CustomBanner extends BannerAdWrapper {
    public CustomBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public AdListener getAdListener() {
        return getListener();
    }

    @Override
    public String getHtml() {
        return null;
    }
}
