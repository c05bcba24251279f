package com.tornerel.ads.core.custom;

import android.content.Context;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.ILineItem;

import ads.formats.RewardedAd;

public abstract class CustomRewardedVideo extends RewardedAd {
    public CustomRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public RewardedVideoAdListener getAdListener() {
        return getListener();
    }
}
