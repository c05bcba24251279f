/*
 * Places a banner, native or feed-list ad inside a FrameLayout that a UnityLayoutHelper positions
 * on screen. The position can be a position code, an absolute x/y, or a code plus offsets. Each
 * show call runs on the main thread. With an ad loaded, refreshUnityLayout puts the ad's view,
 * centered, as the container's only child, and the helper is told to show it at the size from
 * getAdWidth and getAdHeight. With no ad loaded, the requested position is handed to the helper
 * and the helper is hidden. onAdLoaded asks the helper to update after the base handling. Width
 * defaults to the screen width, and a height of 0 means the child is measured.
 */
package app.init;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.UnityNativeAdLayout;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.CustomNative;

import ads.formats.AdUnit;
import ads.formats.BannerAdWrapper;
import ads.formats.FeedListAdWrapper;
import ads.formats.NativeAd;
import app.config2.AdFormat;
import app.config2.LineItem;

import java.util.List;

public class UnityAdController extends AdController<AdUnit> {
    /**
     * Helper wrapping the container; the local variables named unityView in refreshUnityLayout and
     * getAdHeight are ad views and shadow this field.
     */
    public UnityLayoutHelper unityView;
    public FrameLayout container;
    /**
     * Zero means measure the container's child in getAdHeight; a positive value is used as a fixed
     * height for non-banner ads.
     */
    public int unityHeight;
    /**
     * Starts at the screen width and is used as the width of every non-banner ad.
     */
    public int unityWidth;

    /**
     * The three setters keep only one of these set, but setUnityNativeAdLayout assigns
     * nativeAdLayout without clearing the other two.
     */
    public NativeAdLayout nativeAdLayout;
    public INativeAdLayoutPolicy layoutPolicy;
    public MultiStyleNativeAdLayout multiStyleLayout;

    public UnityAdController(Context context) {
        super(context);
        logTag = AdFormat.MixView.getLabel();
        unityWidth = ScreenUtil.getScreenWidth(context);
        container = new FrameLayout(context);
        // The helper is created with the container, so views added to the container by
        // refreshUnityLayout are what it shows.
        unityView = new UnityLayoutHelper(context, container);
    }

    @Override
    public AdUnit createLineItem(final LineItem lineItem) {
        // The base class builds the unit; a null result passes through to the final return.
        AdUnit adUnit = super.createLineItem(lineItem);
        if (adUnit instanceof CustomBanner
                || adUnit instanceof CustomNative
                || adUnit instanceof CustomFeedList) {
            // A feed-list unit gets a count of 1, because getAdViewWithLayout only reads the first
            // feed.
            if (adUnit instanceof CustomBanner) {
                ((CustomBanner) adUnit).setNetworkConfigs(networkConfigs);
            } else if (adUnit instanceof CustomNative) {
                ((CustomNative) adUnit).setNativeAdLayout(nativeAdLayout);
                ((CustomNative) adUnit).setNativeAdLayout(layoutPolicy);
                ((CustomNative) adUnit).setNativeAdLayout(multiStyleLayout);
                ((CustomNative) adUnit).setNetworkConfigs(networkConfigs);
            } else {
                ((CustomFeedList) adUnit).setCount(1);
                ((CustomFeedList) adUnit).setNativeAdLayout(nativeAdLayout);
                ((CustomFeedList) adUnit).setNativeAdLayout(layoutPolicy);
                ((CustomFeedList) adUnit).setNativeAdLayout(multiStyleLayout);
                ((CustomFeedList) adUnit).setNetworkConfigs(networkConfigs);
            }
        } else {
            // Interstitials and other types are logged and dropped, so this controller returns
            // only the three custom types or null.
            if (adUnit != null) {
                LogUtil.e(logTag, "LineItem AdType Is Not Banner, Native Or FeedList, Check Your LineItem Config On Web");
                adUnit = null;
            }
        }
        return adUnit;
    }

    /**
     * Any Exception or Error from building the view is printed and swallowed. The view then stays
     * null, and the container keeps its previous child.
     */
    private void refreshUnityLayout() {
        View unityView = null;
        try {
            unityView = getUnityView();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (unityView != null) {
            // Clearing first keeps exactly one child, which getAdHeight reads back as child 0.
            container.removeAllViews();
            container.addView(unityView);
            // The cast relies on addView having given the child FrameLayout.LayoutParams,
            // converting any other params type. Centering then places the view in the middle of
            // the container.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) unityView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            unityView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Positive width or height becomes an EXACTLY spec. Zero, MATCH_PARENT (-1) and WRAP_CONTENT
     * (-2) become UNSPECIFIED, so the view reports its natural size. For example, a height of 150
     * measures to exactly 150, while WRAP_CONTENT measures to the content's height. Without layout
     * params, nothing is measured.
     */
    public final void measureUnityView(View unityView) {
        ViewGroup.LayoutParams lp = unityView.getLayoutParams();
        if (lp == null) return;
        int widthMeasureSpec;
        int heightMeasureSpec;
        if (lp.width > 0) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        if (lp.height > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        unityView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Value in pixels; banners ignore it and use their own width.
     */
    public void setUnityWidth(int width) {
        LogUtil.d(logTag, "setUnityWidth: " + width + "px");
        unityWidth = width;
    }

    /**
     * Value in pixels; a positive value skips measuring in getAdHeight, while banners ignore it.
     */
    public void setUnityHeight(int height) {
        LogUtil.d(logTag, "setUnityHeight: " + height + "px");
        unityHeight = height;
    }

    /**
     * Also called from showUnityAt when no ad is loaded, so the position is handed to the helper
     * even though nothing is shown.
     */
    public void setUnityPosition(int x, int y) {
        LogUtil.d(logTag, "setPositionUnity, Position, X: " + x + ", Y: " + y);
        unityView.setCustomPosition(x, y);
    }

    public void setUnityRelativePosition(final int position, final int dx, final int dy) {
        LogUtil.d(logTag, "setPositionUnity, Position Code: " + position + ", X: " + dx + ", Y: " + dy);
        unityView.setRelativePosition(position, dx, dy);
    }

    /**
     * With an ad loaded, the view is placed in the container before the size is read, because
     * getAdHeight may measure that child. Without an ad, the code goes to the helper's
     * showAtPositionCode and then the helper is hidden.
     */
    public void showUnity(final int position) {
        LogUtil.d(logTag, "showUnity, PositionCode: " + position);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdUnit ad = getLoadedAd();
                if (ad != null) {
                    refreshUnityLayout();
                    unityView.showAtCode(position, getAdWidth(ad), getAdHeight(ad));
                } else {
                    showUnityFallback(position);
                    unityView.hide();
                }
            }
        });
    }

    /**
     * Same pattern as showUnity, with an absolute position; with no ad loaded, the position is
     * stored through setUnityPosition and the helper is hidden.
     */
    public void showUnityAt(final int x, final int y) {
        LogUtil.d(logTag, "showUnity, Position, X: " + x + ", Y: " + y);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdUnit ad = getLoadedAd();
                if (ad != null) {
                    refreshUnityLayout();
                    unityView.showCustomAt(x, y, getAdWidth(ad), getAdHeight(ad));
                } else {
                    setUnityPosition(x, y);
                    unityView.hide();
                }
            }
        });
    }

    /**
     * Same pattern with a position code plus offsets; with no ad loaded, they are stored through
     * setUnityRelativePosition and the helper is hidden.
     */
    public void showUnityRelative(final int position, final int dx, final int dy) {
        LogUtil.d(logTag, "showUnityRelative, PositionCode: " + position + ", X: " + dx + ", Y: " + dy);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdUnit ad = getLoadedAd();
                if (ad != null) {
                    refreshUnityLayout();
                    unityView.showRelativeAt(position, dx, dy, getAdWidth(ad), getAdHeight(ad));
                } else {
                    setUnityRelativePosition(position, dx, dy);
                    unityView.hide();
                }
            }
        });
    }

    /**
     * Called from showUnity's no-ad branch on the main thread.
     */
    public void showUnityFallback(final int position) {
        LogUtil.d(logTag, "showUnity, PositionCode: " + position);
        unityView.showAtPositionCode(position);
    }

    /**
     * Goes through getAdView and getAdViewWithLayout with no layout override, using the
     * controller's context.
     */
    public View getUnityView() {
        return getAdView(context);
    }

    /**
     * Starts a load without checking the line item type.
     */
    public void loadUnityAd() {
        LogUtil.d(logTag, "loadAdUnity");
        startLoad();
    }

    public void removeUnity() {
        unityView.removeView2();
    }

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

    public View getNativeAdView(NativeAdLayout nativeAdLayout) {
        return getAdViewWithLayout(context, nativeAdLayout);
    }

    /**
     * Base handling runs first, so the helper is only asked to update once the base class has
     * processed the newly loaded ad.
     */
    @Override
    public void onAdLoaded(final String appLineItemId) {
        super.onAdLoaded(appLineItemId);
        unityView.postUpdate();
    }

    /**
     * A null argument is ignored. Unlike setNativeAdLayout, this does not clear layoutPolicy or
     * multiStyleLayout, so those stay passed to new units as well.
     */
    public void setUnityNativeAdLayout(UnityNativeAdLayout nativeAdLayout) {
        if (nativeAdLayout != null) {
            LogUtil.d(logTag, "setUnityNativeAdLayout: " + nativeAdLayout);
            this.nativeAdLayout = nativeAdLayout.toNativeAdLayout(context);
        }
    }

    public Object getAdObject() {
        return getLoadedAd();
    }

    public View getAdView(Context context) {
        return getAdViewWithLayout(context, null);
    }

    /**
     * A banner returns its own view and ignores context and layout. A native ad picks one of four
     * innerGetAdView overloads depending on whether context and layout are null. A feed list uses
     * only its first feed. Anything else, or nothing loaded, gives null.
     */
    public View getAdViewWithLayout(Context context, NativeAdLayout layout) {
        AdUnit ad = getLoadedAd();
        if (ad != null) {
            if (ad instanceof BannerAdWrapper) {
                return ((BannerAdWrapper) ad).innerGetAdView();
            } else if (ad instanceof NativeAd) {
                if (context != null) {
                    if (layout != null) {
                        return ((NativeAd) ad).innerGetAdView(context, layout);
                    } else {
                        return ((NativeAd) ad).innerGetAdView(context);
                    }
                } else {
                    if (layout != null) {
                        return ((NativeAd) ad).innerGetAdView(layout);
                    } else {
                        return ((NativeAd) ad).innerGetAdView();
                    }
                }
            } else if (ad instanceof FeedListAdWrapper) {
                List<Feed> feedList = ((FeedListAdWrapper) ad).innerGetFeedList();
                if (feedList != null && !feedList.isEmpty()) {
                    Feed feed = feedList.get(0);
                    if (feed != null) {
                        if (layout != null) {
                            return feed.getView(layout);
                        } else {
                            return feed.getView();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Height order: a banner's own height, then a positive unityHeight, then the measured height
     * of the container's first child. For example, with unityHeight 0 and a child whose height is
     * WRAP_CONTENT, the child is measured unspecified and its natural height is returned. With no
     * child, the result is 0.
     */
    public final int getAdHeight(AdUnit ad) {
        if (ad instanceof BannerAdWrapper) {
            return ((BannerAdWrapper) ad).getHeight();
        } else if (unityHeight > 0) {
            return unityHeight;
        } else {
            int height = 0;
            View unityView = container.getChildAt(0);
            if (unityView != null) {
                measureUnityView(unityView);
                height = unityView.getMeasuredHeight();
                LogUtil.d(logTag, "getUnityHeight: " + height);
            }
            return height;
        }
    }

    /**
     * A banner uses its own width; every other ad uses unityWidth, which is the screen width
     * unless setUnityWidth changed it.
     */
    public final int getAdWidth(AdUnit ad) {
        if (ad instanceof BannerAdWrapper) {
            return ((BannerAdWrapper) ad).getWidth();
        } else {
            return unityWidth;
        }
    }
}
