package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.model.ILineItem;

import ads.formats.FeedListAdWrapper;

public abstract class CustomFeedList<T> extends FeedListAdWrapper<T> {
    public CustomFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }
}
