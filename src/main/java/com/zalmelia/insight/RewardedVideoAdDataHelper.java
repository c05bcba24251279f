package com.zalmelia.insight;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tornerel.ads.core.api.tracker.AdUnitInfo;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.zalmelia.insight.utils.AdPlatformUtils;
import com.zalmelia.insight.utils.FactoryHelper;

/**
 * Holds the tracker info of the last call-show/click of a target network until that network's ad activity is
 * resumed, then lets FactoryHelper read the ad's content from the activity and report the updated info.
 */
public class RewardedVideoAdDataHelper implements Application.ActivityLifecycleCallbacks {
    private static RewardedVideoAdDataHelper sInstance;
    private boolean inited;
    private LineItemTrackInfo pendingTrack;
    private AdUnitTrackInfo pendingAdUnit;

    public static synchronized RewardedVideoAdDataHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RewardedVideoAdDataHelper();
        }
        return sInstance;
    }

    public boolean isTargetNetwork(TrackerInfo trackerInfo) {
        return AdPlatformUtils.supportPlatform(trackerInfo.getNetworkId(), trackerInfo.getAdType());
    }

    public boolean isTargetAdUnit(AdUnitInfo adUnitInfo) {
        return AdPlatformUtils.supportAdType(adUnitInfo.getAdType());
    }

    public boolean hasInited() {
        return inited;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        inited = true;
    }

    public void registerLineItemCallShowListener(LineItemTrackInfo lineItemTrackInfo) {
        pendingTrack = lineItemTrackInfo;
    }

    public void registerAdUnitCallShowListener(AdUnitTrackInfo adUnitTrackInfo) {
        pendingAdUnit = adUnitTrackInfo;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if ((pendingTrack != null || pendingAdUnit != null)
                && FactoryHelper.hasSupported(activity.getClass().getName())) {
            FactoryHelper.updateAdData(activity, pendingTrack, pendingAdUnit);
            pendingTrack = null;
            pendingAdUnit = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
