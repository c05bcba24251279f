/*
 * Wraps one banner line item: it sizes the banner from the line item's configured size, hands the
 * network's ad view to callers, and turns network callbacks into once-per-load tracking and
 * listener events. Loading and header bidding are gated by a refresh interval, which is reset to
 * the configured value on success and grown by 1.5 up to 150 seconds on failure. notifyAdLoaded
 * clears the once-only flags, so each new creative can report shown, click and close once and gets
 * a new exposure tracker the next time innerGetAdView is called. The deprecated registration
 * methods attach a zero-size watcher view, and a main-thread handler re-checks the container once
 * a second until it counts as on screen.
 */
package ads.formats;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.ImpressionListener;
import com.tornerel.ads.core.api.listener.VisibilityChangeListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.BannerData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;

import app.exposure.ViewExposureTracker;

import java.lang.ref.WeakReference;

public abstract class BannerAdWrapper extends BaseAd {

    /**
     * Message code that ImpressionHandler acts on; it ignores any other code.
     */
    public static final int MSG_AD_CHECK_IMP             = 0x1000;

    /**
     * Upper bound in milliseconds for the backed-off refresh interval, that is 150 seconds.
     */
    public final int MAX_REFRESH_INTERVAL = 150 * 1000;
    /**
     * Multiplier applied to mRefreshInterval on each load failure that follows a non-zero
     * interval.
     */
    public final double BACKOFF_FACTOR = 1.5;

    /**
     * checkImpression uses 100 minus this value, so a view passes vertically while at least about
     * 1% of its height is on screen.
     */
    public static final int MIN_VIEWABILITY_PERCENTAGE = 1;  // 广告在屏幕上显示区域的最小认为可见面积
    /**
     * mHasTrackShown, mHasTrackClick and mHasTrackClose make shown, click and close handling fire
     * once per loaded ad, and notifyAdLoaded resets all of them.
     */
    public boolean mHasTrackShown;
    public boolean mHasTrackClick;
    public boolean mHasTrackClose;
    /**
     * Current refresh gap in milliseconds. It stays 0 until the first load result, then follows
     * the reset and back-off rules in notifyAdLoaded and notifyAdLoadFailed.
     */
    public int mRefreshInterval;
    /**
     * Screen width in pixels, not the ViewGroup.LayoutParams constant; it is used as the
     * full-width banner size.
     */
    public int SIZE_MATCH_PARENT;
    /**
     * True once an exposure tracker has been started for the current load's ad view.
     */
    public boolean mHasTrackCallShow;

    /**
     * Container whose on-screen state checkImpression measures; only registerForImpression sets
     * it.
     */
    @Deprecated public ViewGroup mRegisterImpViewGroup;

    // Listener for what developer want, and is public for developer
    public ImpressionListener mImpressionListener;
    /**
     * Set to true by ImpressionHandler once checkImpression passes, and cleared on each
     * registration.
     */
    @Deprecated public boolean mIsImpressed;
    public VisibilityChangeListener mVisibilityChangeListener;
    public Handler mUIHandler = new ImpressionHandler(this);

    abstract public View getAdView();

    abstract public String getHtml();

    public BannerAdWrapper(Context context, ILineItem ad) {
        super(context, ad);
        // Read once here, so a later rotation or resize does not change SIZE_MATCH_PARENT.
        this.SIZE_MATCH_PARENT = mContext.getResources()
                .getDisplayMetrics().widthPixels;
    }

    public BannerData getBannerData() {
        return new BannerData();
    }

    /**
     * Falls back to an empty BannerData when the overridable getBannerData throws, so a failing
     * subclass does not break click tracking.
     */
    final BannerData innerGetBannerData() {
        BannerData bannerData = new BannerData();
        try {
            bannerData = getBannerData();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return bannerData;
    }

    @Override
    public boolean canHeaderBidding() {
        // Header bidding is refused until the refresh interval has passed since the last load, and
        // only after the base class agrees.
        return super.canHeaderBidding() && hasPassBannerRefreshInterval();
    }

    @Override
    public boolean canLoad() {
        // Here the interval check runs before the base check, so its debug log appears even when
        // the base class would refuse.
        return hasPassBannerRefreshInterval() && super.canLoad();
    }

    /**
     * Fixed sizes go through ScreenUtil.dp2px. SMART_BANNER, unknown sizes and the three smaller
     * sizes on Network.FACEBOOK use the full screen width instead.
     */
    public int getWidth() {
        switch (mLineItem.getBannerAdSize()) {
            case BANNER_320_50:
                if (mLineItem.getNetwork() == Network.FACEBOOK) {
                    return SIZE_MATCH_PARENT;
                } else {
                    return ScreenUtil.dp2px(mContext, 320);
                }
            case BANNER_300_250:
                if (mLineItem.getNetwork() == Network.FACEBOOK) {
                    return SIZE_MATCH_PARENT;
                } else {
                    return ScreenUtil.dp2px(mContext, 300);
                }
            case BANNER_320_100:
                if (mLineItem.getNetwork() == Network.FACEBOOK) {
                    return SIZE_MATCH_PARENT;
                } else {
                    return ScreenUtil.dp2px(mContext, 320);
                }
            case BANNER_728_90:
                return ScreenUtil.dp2px(mContext, 728);
            case BANNER_468_60:
                return ScreenUtil.dp2px(mContext, 468);
            case SMART_BANNER:
                return SIZE_MATCH_PARENT;
            default:
                return SIZE_MATCH_PARENT;
        }
    }

    /**
     * Heights follow the size name in dp, with these exceptions: BANNER_320_100 on
     * Network.FACEBOOK uses 90 dp, SMART_BANNER asks getSmartBannerHeight, and unknown sizes fall
     * back to 50 dp.
     */
    public int getHeight() {
        switch (mLineItem.getBannerAdSize()) {
            case BANNER_320_50:
                return ScreenUtil.dp2px(mContext, 50);
            case BANNER_300_250:
                return ScreenUtil.dp2px(mContext, 250);
            case BANNER_320_100:
                if (mLineItem.getNetwork() == Network.FACEBOOK) {
                    return ScreenUtil.dp2px(mContext, 90);
                } else {
                    return ScreenUtil.dp2px(mContext, 100);
                }
            case BANNER_728_90:
                return ScreenUtil.dp2px(mContext, 90);
            case BANNER_468_60:
                return ScreenUtil.dp2px(mContext, 60);
            case SMART_BANNER:
                return getSmartBannerHeight(mContext);
            default:
                return ScreenUtil.dp2px(mContext, 50);
        }
    }

    /**
     * Fixed at 50 dp here; because the method is public and not final, subclasses can override it
     * to vary the smart banner height.
     */
    public int getSmartBannerHeight(Context context) {
        return ScreenUtil.dp2px(context, 50);
    }

    /**
     * Returns null when getAdView throws or returns null, and in that case no exposure tracking
     * starts.
     */
    public View innerGetAdView() {
        View adView;
        try {
            adView = getAdView();
        } catch (Exception | Error e) {
            e.printStackTrace();
            adView = null;
        }
        // Start watching the first returned view for its exposure.
        if (!mHasTrackCallShow && adView != null) {
            // The flag is set before tracking begins, so later calls during the same load return
            // the view without adding a second tracker.
            mHasTrackCallShow = true;
            new ViewExposureTracker(mContext).observe(adView, new BannerExposureCallback(this));
        }
        return adView;
    }

    /**
     * Only logs; nothing is forwarded to the network.
     */
    @Deprecated
    public void pause() {
        LogUtil.d(TAG, "pause Unity");
    }

    @Deprecated
    public void resume() {
        LogUtil.d(TAG, "resume Unity");
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        mHasTrackCallShow = false;
        mHasTrackShown = false;
        mHasTrackClick = false;
        mHasTrackClose = false;
        // A load that arrives while the status is not loading counts as the network's own refresh.
        // A new request id is made, the request, unit-request and unit-loaded events are tracked
        // here, and the status is marked auto-refresh loaded, which hasPassBannerRefreshInterval
        // then measures from.
        if (!getStatus().isLoading()) {
            LogUtil.d(TAG, "ad auto request loaded");
            getStatus().setAutoRefreshLoaded();
            generateLineItemRequestId();
            TorneRelAdsTracker.getInstance().trackAdRequest(mLineItem, getLineItemRequestId());
            TorneRelAdsTracker.getInstance().trackAdUnitRequest(mLineItem.getAdUnit());
            TorneRelAdsTracker.getInstance().trackAdUnitLoaded(mLineItem.getAdUnit());
        } else {
            LogUtil.d(TAG, "ad loaded");
            getStatus().setLoaded();
        }
        // 广告成功后将广告刷新时间置为原始配置的刷新时间;
        // Set ad refresh interval to original.
        mRefreshInterval = mLineItem.getBannerRefreshInterval();
        LogUtil.d(TAG, "reset refresh interval: " + mRefreshInterval + "ms");
        // The inner listener is told last, after status and interval are updated, so it sees the
        // loaded state.
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdLoaded(mLineItem.getMedId());
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        String msg = "ad failed";
        // A failure outside a requested load is likewise treated as an auto refresh, so request
        // events are tracked with a fresh id; unlike success, no unit-loaded event follows.
        if (!getStatus().isLoading()) {
            msg = "ad auto request failed";
            generateLineItemRequestId();
            TorneRelAdsTracker.getInstance().trackAdRequest(mLineItem, getLineItemRequestId());
            TorneRelAdsTracker.getInstance().trackAdUnitRequest(mLineItem.getAdUnit());
        }
        LogUtil.d(TAG, msg);
        super.notifyAdLoadFailed(error);
        // 广告失败后，将广告刷新时间增加为原来的1.5倍，直到上限为止
        // Increase ad refresh interval to original's 1.5, until the maximum
        if (mRefreshInterval == 0) {
            mRefreshInterval = mLineItem.getBannerRefreshInterval();
        } else {
            // The product is a double, so a large value set through setRefreshInterval saturates
            // at the int maximum on the cast and is still capped to MAX_REFRESH_INTERVAL.
            int interval = (int)(mRefreshInterval * BACKOFF_FACTOR);
            mRefreshInterval = Math.min(MAX_REFRESH_INTERVAL, interval);
        }
        LogUtil.d(TAG, "update refresh interval: " + mRefreshInterval + "ms");

        if (mInnerAdListener != null) {
            mInnerAdListener.onAdFailed(mLineItem.getMedId(), error);
        }
    }


    @Override
    public synchronized void notifyAdShown() {
        super.notifyAdShown();
        if (!mHasTrackShown) {
            mHasTrackShown = true;
            LogUtil.d(TAG, "ad shown");
            setConsumed();
            if (mInnerAdListener != null) {
                mInnerAdListener.onAdShown(mLineItem.getMedId());
            }
        } else {
            LogUtil.d(TAG, "ad shown again");
        }
    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();
        // Tracking and setConsumed happen on the first click only, but the listener below hears
        // every click.
        if (!mHasTrackClick) {
            mHasTrackClick = true;
            LogUtil.d(TAG, "ad clicked");
            setConsumed();
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem, getLineItemRequestId(), innerGetBannerData());
        } else {
            LogUtil.d(TAG, "ad clicked again");
        }

        if (mInnerAdListener != null) {
            mInnerAdListener.onAdClicked(mLineItem.getMedId());
        }
    }

    @Override
    public void notifyAdClosed() {
        super.notifyAdClosed();
        // Unlike clicks, repeated closes are not forwarded to the listener.
        if (!mHasTrackClose) {
            mHasTrackClose = true;
            LogUtil.d(TAG, "ad closed");

            if (mInnerAdListener != null) {
                mInnerAdListener.onAdClosed(mLineItem.getMedId());
            }
        } else {
            LogUtil.d(TAG, "ad closed again");
        }
    }

    /**
     * A configured interval of 0 turns the gate off. Otherwise elapsed time is measured from the
     * auto-refresh load time when one is recorded, else from the last requested load. With
     * mRefreshInterval 30000, a load 20000 ms ago gives false and one 31000 ms ago gives true.
     */
    private boolean hasPassBannerRefreshInterval() {
        if (mLineItem.getBannerRefreshInterval() == 0) {
            LogUtil.d(TAG, "Don't Has Refresh Interval");
            return true;
        }
        long lastTimestamp;
        if (getStatus().getAutoRefreshLoadedTime() > 0) {
            lastTimestamp = getStatus().getAutoRefreshLoadedTime();
        } else {
            lastTimestamp = getStatus().getLoadedTime();
        }
        // Strict comparison: an elapsed time exactly equal to the interval does not pass. While
        // mRefreshInterval is still 0, any positive elapsed time passes.
        boolean hasPass = System.currentTimeMillis() - lastTimestamp > mRefreshInterval;
        LogUtil.d(TAG, "hasPassBannerRefreshInterval: " + hasPass);
        return hasPass;
    }

    @Deprecated
    public void registerForImpression(ViewGroup container, ImpressionListener listener) {
        // A null container or listener makes the call a no-op and leaves any earlier registration
        // in place.
        if (container == null || listener == null) {
            return;
        }
        this.mImpressionListener = listener;
        registerForImpression(container);
    }

    @Deprecated
    public void registerVisibilityChangeListener(ViewGroup container, VisibilityChangeListener listener) {
        if (container == null || listener == null) {
            return;
        }
        this.mVisibilityChangeListener = listener;
        // Uses the same watcher path as registerForImpression, so registering either listener
        // replaces the watcher view in that container.
        registerForImpression(container);
    }

    @Deprecated
    public void registerForClick(View target, View.OnClickListener clickListener) {
        if (target == null || clickListener == null) {
            return;
        }
        if (target instanceof ViewGroup) {
            target.setOnClickListener(clickListener);
            ViewGroup viewGroup = (ViewGroup)target;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                registerForClick(viewGroup.getChildAt(i), clickListener);
            }
        } else {
            target.setOnClickListener(clickListener);
        }
    }

    @Deprecated
    private void registerForImpression(ViewGroup container) {
        // Reset so the newly registered container is judged afresh.
        mIsImpressed = false;
        mRegisterImpViewGroup = container;
        Context context = container.getContext();
        View visibilityWatcherView = new VisibilityWatcherView(context, new
                VisibilityCallbackAdapter(this));
        // Replace a watcher left from an earlier registration.
        View old = null;
        // old is cleared at the end of each non-matching pass, so after the loop it holds the
        // first existing watcher or null; only that first watcher is removed.
        for (int i = 0; i < container.getChildCount(); i++) {
            old = container.getChildAt(i);
            if (old instanceof VisibilityWatcherView) {
                break;
            }
            old = null;
        }
        if (old != null) {
            container.removeView(old);
        }
        // The zero-size layout keeps the watcher from taking space while it still receives window
        // visibility changes.
        container.addView(visibilityWatcherView, new ViewGroup.LayoutParams(0, 0));
    }

    @Deprecated
    private class VisibilityWatcherView extends View {
        public VisibilityCallback callback;

        public VisibilityWatcherView(Context context, VisibilityCallback callback) {
            super(context);
            this.callback = callback;
        }

        @Override
        public void onWindowVisibilityChanged(int visibility) {
            LogUtil.d(TAG, "visibility Changed: " + visibility);
            super.onWindowVisibilityChanged(visibility);
            if (callback != null) {
                callback.onVisibilityChanged(visibility);
            }
        }
    }

    @Deprecated
    private static class ImpressionHandler extends Handler {
        public WeakReference<BannerAdWrapper> owner;

        public ImpressionHandler(BannerAdWrapper bannerAdWrapper) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(bannerAdWrapper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BannerAdWrapper bannerAdWrapper = owner.get();
            if (bannerAdWrapper == null) {
                return;
            }
            if (msg.what == MSG_AD_CHECK_IMP && !bannerAdWrapper.mIsDestroyed) {
                LogUtil.d(bannerAdWrapper.TAG, "check ad impression");
                // Polling stops on success; otherwise it re-checks after 1000 ms, so it runs until
                // the view qualifies or the wrapper is destroyed or collected.
                if (bannerAdWrapper.checkImpression()) {
                    LogUtil.d(bannerAdWrapper.TAG, "ad impressed");
                    bannerAdWrapper.mIsImpressed = true;
                    if (bannerAdWrapper.mImpressionListener != null) {
                        bannerAdWrapper.mImpressionListener.onImpression();
                    }
                } else {
                    sendEmptyMessageDelayed(MSG_AD_CHECK_IMP, 1000);
                }
            }
        }
    }

    @Deprecated
    private boolean checkImpression() {
        if (mContext == null) {
            return false;
        }

        if (mRegisterImpViewGroup == null) {
            return false;
        }
        if (mRegisterImpViewGroup.getParent() == null) {
            return false;
        }
        if (mRegisterImpViewGroup.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (mRegisterImpViewGroup.getAlpha() < 0.9f) {
                return false;
            }
        }

        final int width = mRegisterImpViewGroup.getWidth();
        final int height = mRegisterImpViewGroup.getHeight();
        int[] viewCoords = new int[2];
        try {
            mRegisterImpViewGroup.getLocationOnScreen(viewCoords);
        } catch (NullPointerException e) {
            return false;
        }
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

        // The whole width must fit: on a 1080 px screen, a 320 px view at x 800 fails because 280
        // < 320.
        if (viewCoords[0] < 0 || displayMetrics.widthPixels - viewCoords[0] < width) {
            return false;
        }

        // For a 100 px tall view this is (int)(100*99/100) = 99, so up to 99 px may be clipped
        // above or below, leaving at least 1 px visible.
        int minimumHeightForImp = (int) (height * (100.0 - MIN_VIEWABILITY_PERCENTAGE) / 100.0);
        if (viewCoords[1] < 0 && Math.abs(viewCoords[1]) > minimumHeightForImp) {
            return false;
        }

        // The same limit applies to the part hanging below the screen's bottom edge.
        if (viewCoords[1] + height - displayMetrics.heightPixels > minimumHeightForImp) {
            return false;
        }

        return checkScreenStatus();
    }

    @Deprecated
    private boolean checkScreenStatus() {
        boolean ret = false;
        try {
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                return false;
            }

            KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            if (km.inKeyguardRestrictedInputMode()) {
                return false;
            }
            ret = true;
        } catch (Exception | Error e) {
            // Screen state unknown: treated as not visible.
        }

        return ret;
    }

    @Deprecated
    interface VisibilityCallback {
        public void onVisibilityChanged(int visibility);
    }

    /**
     * Values are in milliseconds. A value set here is what the next failure multiplies or the next
     * success overwrites.
     */
    public int getRefreshInterval() {
        return mRefreshInterval;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.mRefreshInterval = refreshInterval;
    }
}
