package com.zalmelia.insight;

import android.app.Activity;

public abstract class BaseDataUpdate {
    private final Activity activity;
    private final LineItemTrackInfo lineItemTrackInfo;
    private final AdUnitTrackInfo adUnitTrackInfo;

    public BaseDataUpdate(Activity activity, LineItemTrackInfo lineItemTrackInfo, AdUnitTrackInfo adUnitTrackInfo) {
        this.activity = activity;
        this.lineItemTrackInfo = lineItemTrackInfo;
        this.adUnitTrackInfo = adUnitTrackInfo;
    }

    public Activity getActivity() {
        return activity;
    }

    public LineItemTrackInfo getLineItemTrackInfo() {
        return lineItemTrackInfo;
    }

    public AdUnitTrackInfo getAdUnitTrackInfo() {
        return adUnitTrackInfo;
    }

    public abstract void updateAdData();
}
