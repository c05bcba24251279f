/*
 * Recognises ad-display activities from several ad SDKs by their fully qualified class name, and
 * routes each one to a builder that updates tracking data. updateAdData chooses RVFactory for
 * rewarded-video classes and ISFactory for the interstitial class. It then calls updateAdData on
 * the result only when a builder was returned.
 */
package com.zalmelia.insight.utils;

import android.app.Activity;

import com.zalmelia.insight.AdUnitTrackInfo;
import com.zalmelia.insight.BaseDataUpdate;
import com.zalmelia.insight.LineItemTrackInfo;
import com.zalmelia.insight.factory.ISFactory;
import com.zalmelia.insight.factory.RVFactory;

import java.util.ArrayList;

public class FactoryHelper {

    /**
     * Names are compared as plain strings, so each must exactly equal what getClass().getName()
     * reports at runtime.
     */
    public static final String C_PLATFORM_REWARDED_FORMER = "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity";

    public static final String C_PLATFORM_REWARDED = "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity";
    public static final String K_PLATFORM_REWARDED = "com.kwad.sdk.reward.KSRewardVideoActivity";
    public static final String K_PLATFORM_INTERSTITIAL = "com.kwad.sdk.fullscreen.KsFullScreenVideoActivity";
    public static final String Y_PLATFORM_REWARDED_PORT = "com.qq.e.ads.PortraitADActivity";
    public static final String Y_PLATFORM_REWARDED_LAND = "com.qq.e.ads.LandscapeADActivity";

    /**
     * These are public, mutable static lists built with double-brace initialisation.
     * mSupportedTotals must stay the union of mSupportedRV and mSupportedIS, because a name added
     * only to one of those is invisible to hasSupported.
     */
    public static ArrayList<String> mSupportedRV = new ArrayList<String>() {{
        add(C_PLATFORM_REWARDED_FORMER);
        add(C_PLATFORM_REWARDED);
        add(K_PLATFORM_REWARDED);
        add(Y_PLATFORM_REWARDED_PORT);
        add(Y_PLATFORM_REWARDED_LAND);
    }};

    public static ArrayList<String> mSupportedIS = new ArrayList<String>() {{
        add(K_PLATFORM_INTERSTITIAL);
    }};

    public static ArrayList<String> mSupportedTotals = new ArrayList<String>() {{
        add(C_PLATFORM_REWARDED_FORMER);
        add(C_PLATFORM_REWARDED);
        add(K_PLATFORM_REWARDED);
        add(Y_PLATFORM_REWARDED_PORT);
        add(Y_PLATFORM_REWARDED_LAND);

        add(K_PLATFORM_INTERSTITIAL);
    }};

    // 是否是我们关注的广告
    public static boolean hasSupported( String clazz) {
        // This is a linear lookup in the union list; null or unknown names return false.
        if (mSupportedTotals.contains(clazz)) {
            return true;
        }
        return false;
    }

    public static void updateAdData(Activity activity, LineItemTrackInfo currLineItemInfo, AdUnitTrackInfo currAdUnitInfo) {
        BaseDataUpdate baseDataUpdate = null;
        // The rewarded list is checked first. No name appears in both lists, so the order does not
        // change the outcome.
        if (mSupportedRV.contains(activity.getClass().getName())) {
            baseDataUpdate = RVFactory.make(activity, currLineItemInfo, currAdUnitInfo);
        } else if (mSupportedIS.contains(activity.getClass().getName())) {
            baseDataUpdate = ISFactory.make(activity, currLineItemInfo, currAdUnitInfo);
        }
        // A class in neither list, or a factory returning null, leaves tracking data untouched.
        if (baseDataUpdate != null) {
            baseDataUpdate.updateAdData();
        }
    }

}
