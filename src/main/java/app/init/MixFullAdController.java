/*
 * Runs a full-screen ad slot that accepts banner, native, interstitial or feed-list line items.
 * createLineItem keeps only those four custom unit types and hands each one the network configs,
 * and native and feed-list units also get the three layout fields. Each of the three layout
 * setters clears the other two. loadAd skips loading when the line item is a Banner, Native or
 * FeedList type. reloadAfterClose and loadUnityAd always start a load, and ShowAdTask calls
 * reloadAfterClose when the shown ad closes. showAd posts a ShowAdTask to the main thread, and
 * that task reads whatever ad is loaded at that moment.
 */
package app.init;

import android.content.Context;

import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.UnityNativeAdLayout;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.core.custom.CustomNative;

import ads.formats.AdUnit;
import app.config2.AdFormat;
import app.config2.LineItem;

public class MixFullAdController extends AdController<AdUnit> {
    /**
     * Each setter below leaves only the field it sets among these three, but createLineItem passes
     * all three, nulls included, to every native or feed-list unit it builds.
     */
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy layoutPolicy;
    public MultiStyleNativeAdLayout multiStyleLayout;

    public MixFullAdController(Context context) {
        super(context);
        // Every log line from this controller uses the MixFullScreen label as its tag.
        logTag = AdFormat.MixFullScreen.getLabel();
    }

    @Override
    public AdUnit createLineItem(final LineItem lineItem) {
        // The base class builds the unit for the line item and may return null, which falls
        // through to the final return unchanged.
        AdUnit adUnit = super.createLineItem(lineItem);
        if (adUnit instanceof CustomBanner
                || adUnit instanceof CustomNative
                || adUnit instanceof CustomInterstitial
                || adUnit instanceof CustomFeedList) {
            // A feed-list unit gets a count of 1, because ShowAdTask only ever reads the first
            // feed of the list.
            if (adUnit instanceof CustomBanner) {
                ((CustomBanner) adUnit).setNetworkConfigs(networkConfigs);
            } else if (adUnit instanceof CustomNative) {
                ((CustomNative) adUnit).setNativeAdLayout(nativeAdLayout);
                ((CustomNative) adUnit).setNativeAdLayout(layoutPolicy);
                ((CustomNative) adUnit).setNativeAdLayout(multiStyleLayout);
                ((CustomNative) adUnit).setNetworkConfigs(networkConfigs);
            } else if (adUnit instanceof CustomInterstitial) {
                ((CustomInterstitial) adUnit).setNetworkConfigs(networkConfigs);
            } else {
                ((CustomFeedList) adUnit).setCount(1);
                ((CustomFeedList) adUnit).setNativeAdLayout(nativeAdLayout);
                ((CustomFeedList) adUnit).setNativeAdLayout(layoutPolicy);
                ((CustomFeedList) adUnit).setNativeAdLayout(multiStyleLayout);
                ((CustomFeedList) adUnit).setNetworkConfigs(networkConfigs);
            }
        } else {
            // Any other non-null unit type is logged and dropped, so callers get null for
            // unsupported line items as well as for failed creation.
            if (adUnit != null) {
                LogUtil.e(logTag, "LineItem AdType Is Not Banner, Native, FeedList, Interstitial, Check Your LineItem Config On Web");
                adUnit = null;
            }
        }
        return adUnit;
    }

    // Line items shown as a view are not reloaded here.
    public void loadAd(String appLineItemId) {
        // With no loader, lineItem is null, the type check below fails, and the load starts.
        LineItem lineItem = loader != null ? loader.findLineItem(appLineItemId) : null;
        // For example, an id whose line item is a Banner returns here without loading, while an
        // interstitial line item or an unknown id reaches startLoad.
        if ((lineItem != null)
                && (lineItem.getAdType() == AdFormat.Banner
                || lineItem.getAdType() == AdFormat.Native
                || lineItem.getAdType() == AdFormat.FeedList)) {
            return;
        } else {
            startLoad();
        }
    }

    // Runs the base implementation directly, skipping the Banner/Native/FeedList check in loadAd
    void reloadAfterClose(String appLineItemId) {
        startLoad();
    }

    /**
     * Exposes the loaded ad as a plain Object.
     */
    public Object getAd() {
        return getLoadedAd();
    }

    /**
     * Setting a fixed layout drops any policy or multi-style layout set earlier and logs each
     * override, so only the most recent setter call takes effect.
     */
    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        if (layoutPolicy != null) {
            layoutPolicy = null;
            LogUtil.e(logTag, "NativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        if (multiStyleLayout != null) {
            multiStyleLayout = null;
            LogUtil.e(logTag, "NativeAdLayout Will Override MultiStyleNativeAdLayout");
        }
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setLayoutPolicy(INativeAdLayoutPolicy layoutPolicy) {
        if (nativeAdLayout != null) {
            nativeAdLayout = null;
            LogUtil.e(logTag, "NativeAdLayoutPolicy Will Override NativeAdLayout");
        }
        if (multiStyleLayout != null) {
            multiStyleLayout = null;
            LogUtil.e(logTag, "NativeAdLayoutPolicy Will Override MultiStyleNativeAdLayout");
        }
        this.layoutPolicy = layoutPolicy;
    }

    public void setMultiStyleLayout(MultiStyleNativeAdLayout multiStyleLayout) {
        if (nativeAdLayout != null) {
            nativeAdLayout = null;
            LogUtil.e(logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayout");
        }
        if (layoutPolicy != null) {
            layoutPolicy = null;
            LogUtil.e(logTag, "MultiStyleNativeAdLayout Will Override NativeAdLayoutPolicy");
        }
        this.multiStyleLayout = multiStyleLayout;
    }

    /**
     * A null argument is ignored. Otherwise the Unity layout is converted with the controller's
     * context and goes through setNativeAdLayout, so it also clears the policy and multi-style
     * layouts.
     */
    public void setUnityNativeAdLayout(UnityNativeAdLayout nativeAdLayout) {
        if (nativeAdLayout != null) {
            LogUtil.d(logTag, "setUnityNativeAdLayout: " + nativeAdLayout);
            setNativeAdLayout(nativeAdLayout.toNativeAdLayout(context));
        }
    }

    /**
     * Unlike loadAd, this starts a load without looking at the line item type.
     */
    public void loadUnityAd() {
        LogUtil.d(logTag, "loadAdUnity");
        startLoad();
    }
    /**
     * The task runs on the main thread, where views can be built and an activity started; if
     * nothing is loaded by then, it does nothing.
     */
    public void showAd(boolean closable) {
        runOnMainThread(new ShowAdTask(this, closable));
    }
}
