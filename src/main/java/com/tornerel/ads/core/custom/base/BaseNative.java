package com.tornerel.ads.core.custom.base;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomNative;

public abstract class BaseNative extends CustomNative {
    public BaseNative(Context context, ILineItem lineItem, AdListener adListener) {
        super(context, lineItem);
    }
}
