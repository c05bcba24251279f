package com.zalmelia.insight.factory;

import android.app.Activity;

import com.zalmelia.insight.AdUnitTrackInfo;
import com.zalmelia.insight.BaseDataUpdate;
import com.zalmelia.insight.LineItemTrackInfo;
import com.zalmelia.insight.rv.CRVUpdate;
import com.zalmelia.insight.rv.KRVUpdate;
import com.zalmelia.insight.rv.YRVUpdate;

public class RVFactory {
    public static BaseDataUpdate make(Activity activity, LineItemTrackInfo lineItemTrackInfo, AdUnitTrackInfo adUnitTrackInfo) {

        if (activity.getClass().getName().equals("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity") ||
            activity.getClass().getName().equals("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity")) {
            return new CRVUpdate(activity, lineItemTrackInfo, adUnitTrackInfo);
        } else if(activity.getClass().getName().equals("com.kwad.sdk.reward.KSRewardVideoActivity")) {
            return new KRVUpdate(activity, lineItemTrackInfo, adUnitTrackInfo);
        } else if (activity.getClass().getName().equals("com.qq.e.ads.PortraitADActivity") ||
                activity.getClass().getName().equals("com.qq.e.ads.LandscapeADActivity")) {
            return new YRVUpdate(activity, lineItemTrackInfo, adUnitTrackInfo);
        }

        return null;
    }
}
