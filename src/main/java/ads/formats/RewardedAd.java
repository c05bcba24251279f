/*
 * Base class for rewarded video adapters. Network callbacks arrive through
 * RewardedAdListenerBridge, which the constructor sets as mAdListener, and are turned into status
 * changes, once-per-load tracker events and inner-listener calls. innerShow posts a
 * RewardedShowTask onto a main-looper handler, and that task sends MSG_SET_CLOSED after the max
 * show time. The handler then closes the ad unless a real close removed the message first. Reward
 * and video callbacks are forwarded to the inner listener, which must implement
 * InnerRewardedListener for those casts to succeed.
 */
package ads.formats;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.RewardedVideoData;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.ads.listener.InnerRewardedListener;

import java.lang.ref.WeakReference;

public abstract class RewardedAd extends BaseAd {

    /**
     * Measured in seconds; RewardedShowTask multiplies it by 1000, so 90 gives a 90000 ms timeout.
     */
    public static final int MAX_SHOW_TIME = 90;

    public static final int MSG_SET_CLOSED = 4098;

    public Handler mUIHandler;
    public boolean mHasTrackClick;
    public boolean mHasTrackShown;
    public boolean mHasTrackClose;
    /**
     * True from the first shown callback until the first close; innerShow refuses to show while it
     * is set.
     */
    public boolean mIsShown;

    public RewardedAd(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // The bridge forwards every network callback into this class's notify methods; getListener
        // casts it back to RewardedVideoAdListener.
        this.mAdListener = new RewardedAdListenerBridge(this);
        this.mUIHandler = new RewardedTimeoutHandler(this);
    }

    /**
     * 已废弃，不做任何处理
     */
    @Deprecated
    public void setRewardData(RewardedVideoAd.RewardInData rewardData) {

    }

    /**
     * 获取 RewardedVideoData 对象
     */
    public RewardedVideoData getRewardedVideoData() {
        return new RewardedVideoData();
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        mHasTrackShown = false;
        mHasTrackClick = false;
        mHasTrackClose = false;
        // With no prior request, this is an auto load, so a request id is created and the request
        // tracked here; later events then carry an id.
        if (!getStatus().isRequested()) {
            LogUtil.d(TAG, "ad auto request loaded");
            getStatus().onAutoLoaded();
            generateLineItemRequestId();
            TorneRelAdsTracker.getInstance().trackAdRequest(mLineItem, getLineItemRequestId());
        } else {
            LogUtil.d(TAG, "ad loaded");
            getStatus().onLoaded();
        }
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
    public void notifyAdShown() {
        super.notifyAdShown();
        if (!mHasTrackShown) {
            mHasTrackShown = true;
            LogUtil.d(TAG, "ad shown");
            mIsShown = true;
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
        // The click is tracked once per load, but the listener below still hears every click.
        if (!mHasTrackClick) {
            mHasTrackClick = true;
            LogUtil.d(TAG, "ad clicked");
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem,
                    getLineItemRequestId(),
                    innerGetRewardedVideoData());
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
        // Removed before the guard, so even a repeated close cancels a pending timeout.
        mUIHandler.removeMessages(MSG_SET_CLOSED);
        if (!mHasTrackClose) {
            mHasTrackClose = true;
            LogUtil.d(TAG, "ad closed");
            mIsShown = false;
            // Only the first close after a load clears mIsShown and marks the ad consumed.
            setConsumed();
            if (mInnerAdListener != null) {
                mInnerAdListener.onAdClosed(mLineItem.getMedId());
            }
        } else {
            LogUtil.d(TAG, "ad closed again");
        }
    }

    final void notifyRewardFailed() {
        LogUtil.d(TAG, "reward failed");
        // The cast requires the inner listener to implement InnerRewardedListener; any other
        // listener type throws ClassCastException here.
        if (mInnerAdListener != null) {
            ((InnerRewardedListener) mInnerAdListener).onRewardFailed(mLineItem.getMedId());
        }
    }

    final void notifyRewarded(RewardedVideoAd.RewardItem rewardItem) {
        LogUtil.d(TAG, "rewarded");
        if (mInnerAdListener != null) {
            ((InnerRewardedListener) mInnerAdListener).onUserRewarded(mLineItem.getMedId(), rewardItem);
        }
    }

    final void notifyVideoCompleted() {
        LogUtil.d(TAG, "video completed");
        if (mInnerAdListener != null) {
            ((InnerRewardedListener) mInnerAdListener).onVideoCompleted(mLineItem.getMedId());
        }
    }

    final void notifyVideoStart() {
        LogUtil.d(TAG, "video start");
        if (mInnerAdListener != null) {
            ((InnerRewardedListener) mInnerAdListener).onVideoStarted(mLineItem.getMedId());
        }
    }

    @Override
    public RewardedVideoAdListener getListener() {
        return (RewardedVideoAdListener) mAdListener;
    }

    final RewardedVideoData innerGetRewardedVideoData() {
        // Subclass failures are printed and an empty RewardedVideoData is returned so tracking
        // still runs.
        try {
            return getRewardedVideoData();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return new RewardedVideoData();
    }

    /**
     * 显示广告
     */
    @Deprecated
    public abstract void show();

    /**
     * 显示广告
     */
    public abstract void show(@Nullable Activity activity);

    @Deprecated
    public void innerShow() {
        innerShow(null);
    }

    public void innerShow(@Nullable Activity activity) {
        // Does nothing unless the ad is ready and not already shown; the show runs later on the
        // main looper.
        if (!innerIsReady()) {
            return;
        }
        if (mIsShown) {
            return;
        }
        // RewardedShowTask tracks the call-show, schedules the timeout and then calls
        // show(activity).
        mUIHandler.post(new RewardedShowTask(this, activity));
    }

    public int getMaxShowTime() {
        return MAX_SHOW_TIME;
    }

    @Override
    public int getMaxLoadTime() {
        return 60;
    }

    // 展示超过最长时间后按关闭处理
    private static class RewardedTimeoutHandler extends Handler {

        /**
         * Weak reference so a queued 90 s timeout does not keep the ad alive; if the ad has been
         * collected, the message is dropped.
         */
        public WeakReference<RewardedAd> owner;

        public RewardedTimeoutHandler(RewardedAd adapter) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RewardedAd adapter = owner.get();
            if (adapter == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SET_CLOSED:
                    LogUtil.d(adapter.TAG, "Set Closed After MaxShowTime: "
                            + adapter.getMaxShowTime() + "s"
                    );
                    // Timeout expiry goes through the same once-only close path as a network
                    // close.
                    adapter.notifyAdClosed();
                    break;
                default:
                    break;
            }
        }
    }
}
