/*
 * Runs a native-only ad slot. createLineItem keeps only CustomNative units and gives each one the
 * layout fields and network configs. The three layout setters clear one another so that only the
 * latest choice stays set. The view getters build a view from the currently loaded ad and remember
 * that ad in cachedNativeAd. When nothing is loaded, they reuse the remembered ad, so a view can
 * still be produced after the loaded ad is gone. A null context is replaced by the controller's
 * own context.
 */
package app.init;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomNative;

import ads.formats.AdUnit;
import ads.formats.NativeAd;
import app.config2.AdFormat;
import app.config2.LineItem;

public class NativeAdController extends AdController<NativeAd> {
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy layoutPolicy;
    public MultiStyleNativeAdLayout multiStyleLayout;
    /**
     * Within this class, only getAdView and getAdViewWithLayout assign this field: each assigns it
     * the ad it just built a view from.
     */
    public NativeAd cachedNativeAd;

    public NativeAdController(Context context) {
        super(context);
        logTag = AdFormat.Native.getLabel();
    }

    @Override
    public AdUnit createLineItem(final LineItem lineItem) {
        AdUnit nativeAd = super.createLineItem(lineItem);
        // All three layout fields are passed, nulls included; only one is non-null after any
        // setter call.
        if (nativeAd instanceof CustomNative) {
            ((CustomNative) nativeAd).setNativeAdLayout(nativeAdLayout);
            ((CustomNative) nativeAd).setNativeAdLayout(layoutPolicy);
            ((CustomNative) nativeAd).setNativeAdLayout(multiStyleLayout);
            ((CustomNative) nativeAd).setNetworkConfigs(networkConfigs);
        } else {
            // A non-native unit is logged and discarded, so this controller returns either a
            // CustomNative or null.
            if (nativeAd != null) {
                LogUtil.e(logTag, "LineItem AdType Is Not Native, Check Your LineItem Config On Web");
                nativeAd = null;
            }
        }
        return nativeAd;
    }

    /**
     * Assigning a fixed layout drops a previously set policy or multi-style layout and logs each
     * override.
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

    /**
     * Assigning a policy drops a fixed or multi-style layout set earlier.
     */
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

    /**
     * Assigning a multi-style layout drops a fixed layout or policy set earlier.
     */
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
     * Builds the view with the controller's own context and the unit's configured layout.
     */
    public View getDefaultAdView() {
        return getAdView(context);
    }

    /**
     * Order of precedence: loaded ad, then cached ad, then null. For example, after one successful
     * call, a later call with nothing loaded rebuilds the view from cachedNativeAd instead of
     * returning null.
     */
    public View getAdView(Context context) {
        if (context == null) {
            context = this.context;
        }
        NativeAd currentAd = getLoadedAd();
        if (currentAd != null) {
            cachedNativeAd = currentAd;
            return currentAd.innerGetAdView(context);
        } else if (cachedNativeAd != null) {
            return cachedNativeAd.innerGetAdView(context);
        } else {
            return null;
        }
    }

    /**
     * Same precedence as getAdView, but the given layout is passed to the ad for this one view.
     */
    public View getAdViewWithLayout(Context context, NativeAdLayout layout) {
        if (context == null) {
            context = this.context;
        }
        NativeAd currentAd = getLoadedAd();
        if (currentAd != null) {
            cachedNativeAd = currentAd;
            return currentAd.innerGetAdView(context, layout);
        } else if (cachedNativeAd != null) {
            // use cachedNativeAd if currentAd is null.
            return cachedNativeAd.innerGetAdView(context, layout);
        } else {
            return null;
        }
    }

    /**
     * Shortcut that uses the controller's context.
     */
    public View getLayoutAdView(NativeAdLayout layout) {
        return getAdViewWithLayout(context, layout);
    }
}
