/*
 * Wraps a rewarded-video controller around AdController. createLineItem filters the units the
 * waterfall builds, so only CustomRewardedVideo instances remain, and each one gets the shared
 * networkConfigs. The show methods take a loaded RewardedAd from the inherited loaded-ad state and
 * call innerShow on it. Loading and the loaded list live in AdController; this class only decides
 * which ad to show and how.
 */
package app.init;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomRewardedVideo;

import ads.formats.AdUnit;
import ads.formats.RewardedAd;
import app.config2.AdFormat;
import app.config2.LineItem;

import java.util.List;

public class RewardedVideoAdapter extends AdController<RewardedAd> {

    public RewardedVideoAdapter(Context context) {
        super(context);
        logTag = AdFormat.RewardedVideo.getLabel();
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        super.setAdListener(listener);
    }

    @Deprecated
    public void show() {
        // Takes the single ad from getLoadedAd and calls innerShow without an Activity, and does
        // nothing when no ad is loaded.
        RewardedAd innerAdapter = getLoadedAd();
        if (innerAdapter != null) {
            LogUtil.d(logTag, "show");
            innerAdapter.innerShow();
        }
    }

    @Override
    public AdUnit createLineItem(LineItem lineItem) {
        // Returns null both when the parent builds nothing and when it builds a unit of another
        // format, so a mistyped line item drops out of the waterfall; only the wrong-type case is
        // logged.
        AdUnit adUnit = super.createLineItem(lineItem);
        if (adUnit instanceof CustomRewardedVideo) {
            CustomRewardedVideo anyRewardedVideo = (CustomRewardedVideo) adUnit;
            anyRewardedVideo.setNetworkConfigs(networkConfigs);
            return adUnit;
        } else if (adUnit != null) {
            LogUtil.e(logTag, "LineItem AdType Is Not RewardedVideo, Check Your LineItem Config On Web");
        }
        return null;
    }

    public void showInActivity(Activity activity) {
        // Does nothing when no ad is loaded; otherwise the loaded ad is shown inside the given
        // Activity.
        RewardedAd innerAdapter = getLoadedAd();
        if (innerAdapter != null) {
            LogUtil.d(logTag, "show");
            innerAdapter.innerShow(activity);
        }
    }

    /**
     * 显示第一个网络 ID 匹配的已加载广告
     */
    @Deprecated
    public void showForNetworks(int... networkId) {
        LogUtil.d(logTag, "show, networkIds is:");
        for (int e : networkId) {
            LogUtil.d(logTag, "networkId : " + e);
        }

        List<RewardedAd> loadedAdapters = getLoadedAds();
        if (loadedAdapters != null) {
            // The outer loop walks the loaded ads in list order, so the first loaded ad that
            // matches any requested id wins, not the first id given. With ads [A on 5, B on 3] and
            // ids (3, 5), A is shown. Passing no ids, or ids that match nothing, shows nothing.
            for (RewardedAd innerAdapter : loadedAdapters) {
                int currentNetworkId = innerAdapter.getNetworkId();
                for (int nid : networkId) {
                    if (nid == currentNetworkId) {
                        LogUtil.d(logTag, "show with networkId: " + nid);
                        innerAdapter.innerShow();
                        return;
                    }
                }
            }
        }
    }
}
