package com.zalmelia.insight.factory;

import android.app.Activity;

import com.zalmelia.insight.AdUnitTrackInfo;
import com.zalmelia.insight.BaseDataUpdate;
import com.zalmelia.insight.LineItemTrackInfo;
import com.zalmelia.insight.is.KISUpdate;

public class ISFactory {
    public static BaseDataUpdate make(Activity activity, LineItemTrackInfo lineItemTrackInfo, AdUnitTrackInfo adUnitTrackInfo) {

        if (activity.getClass().getName().equals("com.kwad.sdk.fullscreen.KsFullScreenVideoActivity")) {
            return new KISUpdate(activity, lineItemTrackInfo, adUnitTrackInfo);
        }

        return null;
    }
}
