package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import ads.formats.NativeAd;

public abstract class CustomNative extends NativeAd {
    public CustomNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public AdListener getAdListener() {
        return getListener();
    }
}
