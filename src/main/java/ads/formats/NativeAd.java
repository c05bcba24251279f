/*
 * Base class for native ad adapters. It turns network callbacks into tracker events and
 * inner-listener calls once per load, and builds the ad view from a layout. innerGetAdView picks a
 * layout (multi-style by feed type, then the single layout, then the policy), inflates it, asks
 * the subclass's getAdView for the view, caches it, and attaches an exposure tracker that reports
 * the call-show event. notifyAdLoaded resets the once-only flags and the cached view, so each load
 * gets fresh tracking and a fresh view. The first shown callback, the first click, or a failed
 * view build marks the ad consumed.
 */
package ads.formats;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.ad.nativeinteraction.InteractionArea;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.exposure.ViewExposureTracker;

public abstract class NativeAd extends BaseAd {

    /**
     * Three layout sources, tried in order by innerGetAdView; each is set by one setNativeAdLayout
     * overload.
     */
    public NativeAdLayout mNativeAdLayout;
    public INativeAdLayoutPolicy mNativeAdLayoutPolicy;
    public MultiStyleNativeAdLayout mMultiStyleNativeAdLayout;
    public Toast mToast;
    public BaseAdHandler mUIHandler;
    /**
     * Holds the view from the last successful innerGetAdView(Context). Later calls return it as-is
     * until the next load clears it.
     */
    public View mAdView;
    /**
     * Set once the exposure tracker is attached, so each load registers only one.
     */
    public boolean mHasTrackCallShow;
    public boolean mHasTrackShown;
    public boolean mHasTrackClick;
    public boolean mHasTrackClose;

    public NativeAd(Context context, ILineItem lineItem) {
        super(context, lineItem);
        this.mUIHandler = new BaseAdHandler(this);
    }

    /**
     * 获取 NativeData 对象
     */
    public NativeData getNativeData() {
        return new NativeData();
    }

    /**
     * 获取广告类型
     */
    public FeedType getFeedType() {
        return FeedType.LARGE_IMAGE;
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        mHasTrackCallShow = false;
        mHasTrackShown = false;
        mHasTrackClick = false;
        mHasTrackClose = false;
        mAdView = null;
        LogUtil.d(TAG, "ad loaded");
        getStatus().onLoaded();
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdLoaded(mLineItem.getMedId());
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        super.notifyAdLoadFailed(error);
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
            if (mInnerAdListener != null) {
                mInnerAdListener.onAdShown(mLineItem.getMedId());
            }
            // A native ad counts as consumed once it has been shown.
            setConsumed();
        } else {
            LogUtil.d(TAG, "ad shown again");
        }
    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();
        // Tracking and consuming happen on the first click only, but the listener below hears
        // every click.
        if (!mHasTrackClick) {
            mHasTrackClick = true;
            LogUtil.d(TAG, "ad clicked");
            setConsumed();
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem,
                    getLineItemRequestId(),
                    innerGetNativeData());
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
     * 设置 NativeAdLayout
     */
    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        mNativeAdLayout = nativeAdLayout;
    }

    /**
     * 设置 NativeAdLayout 选择策略
     */
    public void setNativeAdLayout(INativeAdLayoutPolicy nativeAdLayoutPolicy) {
        mNativeAdLayoutPolicy = nativeAdLayoutPolicy;
    }

    /**
     * 设置多样式 NativeAdLayout
     */
    public void setNativeAdLayout(MultiStyleNativeAdLayout multiStyleNativeAdLayout) {
        mMultiStyleNativeAdLayout = multiStyleNativeAdLayout;
    }

    /**
     * 返回广告 View
     */
    public abstract View getAdView(NativeAdLayout nativeAdLayout);

    final NativeData innerGetNativeData() {
        try {
            return getNativeData();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return new NativeData();
    }

    public View innerGetAdView() {
        return innerGetAdView(mContext);
    }

    public View innerGetAdView(Context context) {
        // The cached view is returned even if a different context is passed this time.
        if (mAdView != null) {
            LogUtil.d(TAG, "Has Call getAdView(), Return Last Getted View");
            return mAdView;
        }
        FeedType feedType = getFeedType();
        LogUtil.d(TAG, "FeedType: " + feedType.name());
        NativeAdLayout adLayout = null;
        // The multi-style layout may return null for this feed type; in that case the single
        // layout is tried, then the policy.
        if (mMultiStyleNativeAdLayout != null) {
            adLayout = mMultiStyleNativeAdLayout.getLayout(feedType, mLineItem);
        }
        if (adLayout == null) {
            adLayout = mNativeAdLayout;
        }
        if (adLayout == null && mNativeAdLayoutPolicy != null) {
            adLayout = mNativeAdLayoutPolicy.getNativeAdLayout(mLineItem);
        }
        if (adLayout == null) {
            LogUtil.d(TAG, "getAdView() Return Null, "
                    + "Please setNativeAdLayout() Or use getAdView(NativeAdLayout)");
            return null;
        }
        // Inflation happens on the result of copy(), not on the configured layout.
        adLayout = adLayout.copy();
        // A null result is not cached, so the next call tries again.
        mAdView = innerGetAdViewImpl(context, adLayout);
        return mAdView;
    }

    public View innerGetAdView(@NonNull NativeAdLayout nativeAdLayout) {
        return innerGetAdView(mContext, nativeAdLayout);
    }

    /**
     * Calls with an explicit layout skip the cache and inflate the given layout directly, without
     * copying it.
     */
    public View innerGetAdView(Context context, @NonNull NativeAdLayout nativeAdLayout) {
        return innerGetAdViewImpl(context, nativeAdLayout);
    }

    private View innerGetAdViewImpl(Context context, @NonNull NativeAdLayout nativeAdLayout) {
        // A null context falls back to the ad's own context.
        nativeAdLayout.inflate(context == null ? mContext : context);
        if (nativeAdLayout.getInteractiveArea() == null) {
            // If no interactive area is set, the whole layout is made interactive.
            nativeAdLayout.setInteractiveArea(InteractiveArea.All());
        }
        View view = null;
        try {
            // Subclass failures are printed and treated as a null view.
            view = getAdView(nativeAdLayout);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (view == null) {
            LogUtil.d(TAG, "getAdView() Return Null, May Encounter Some Exception Or Error");
            // A null view marks the ad consumed and sets the status to failed with an internal
            // error.
            setConsumed();
            getStatus().onFailed(AdError.INTERNAL_ERROR()
                    .appendError("Network getAdView() Return Null")
            );
        }
        // Exposure tracking is attached only to the first non-null view of this load.
        if (!mHasTrackCallShow && view != null) {
            mHasTrackCallShow = true;
            new ViewExposureTracker(mContext).observe(view, new NativeShowTracker(this));
        }
        return view;
    }

    @Deprecated
    public InteractionArea getInteractionArea() {
        return InteractionArea.ALL;
    }

    public void showToast(String toastWord) {
        if (mContext == null) {
            return;
        }
        // Reuses one Toast: the current one is cancelled and its text replaced instead of creating
        // a new one.
        if (mToast != null) {
            mToast.cancel();
            mToast.setText(toastWord);
        } else {
            mToast = Toast.makeText(mContext, toastWord, Toast.LENGTH_LONG);
        }
        // The toast is shown 20 ms later by ToastShowTask, which re-checks the context and the
        // toast before showing.
        mUIHandler.postDelayed(new ToastShowTask(this), 20);
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
