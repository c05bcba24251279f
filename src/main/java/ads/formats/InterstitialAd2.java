/*
 * Base class for interstitial ad adapters. It turns network callbacks (load, fail, show, click,
 * close) into status changes, tracker events and inner-listener calls, with show, click tracking
 * and close handled once per load. notifyAdLoaded resets the once-only flags and clears any
 * pending close message. innerShow posts the show onto a handler bound to the main looper, and
 * that handler treats a MSG_SET_CLOSED message as a close. mIsShown is set by the first shown
 * callback and cleared by the first close, so innerShow refuses a second show in between.
 */
package ads.formats;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.lang.ref.WeakReference;

public abstract class InterstitialAd2 extends BaseAd {

    /**
     * Longest display time in seconds before a timeout is treated as a close; getMaxShowTime
     * returns it and the timeout log prints it with an "s".
     */
    public static final int MAX_SHOW_TIME = 90;

    /**
     * The timeout handler reacts to this message code; removing it on load and on close keeps a
     * stale timeout from closing a later showing.
     */
    public static final int MSG_SET_CLOSED = 4098;

    public Handler mUIHandler;

    /**
     * Once-per-load guards for shown, click tracking and close; notifyAdLoaded resets all three.
     */
    public boolean mHasTrackShown;

    public boolean mHasTrackClick;

    public boolean mHasTrackClose;

    /**
     * True from the first shown callback until the first close; innerShow ignores calls while it
     * is set.
     */
    public boolean mIsShown;

    public InterstitialAd2(Context context,
                          ILineItem lineItem) {
        super(context, lineItem);
        this.mUIHandler = new InterstitialTimeoutHandler(this);
    }

    /**
     * 获取 InterstitialData 对象
     */
    public InterstitialData getInterstitialData() {
        return new InterstitialData();
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        mUIHandler.removeMessages(MSG_SET_CLOSED);
        mHasTrackShown = false;
        mHasTrackClick = false;
        mHasTrackClose = false;
        // When the status was never requested, the network loaded on its own, so a request id is
        // generated and the request tracked here; later click tracking then carries an id.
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
        // Click tracking is sent once per load, but the inner listener below is told about every
        // click.
        if (!mHasTrackClick) {
            mHasTrackClick = true;
            LogUtil.d(TAG, "ad clicked");
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem,
                    getLineItemRequestId(),
                    innerGetInterstitialData());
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
            // Only the first close after a load marks the ad consumed and clears mIsShown.
            setConsumed();
            mIsShown = false;
            if (mInnerAdListener != null) {
                mInnerAdListener.onAdClosed(mLineItem.getMedId());
            }
        } else {
            LogUtil.d(TAG, "ad closed again");
        }
    }

    final InterstitialData innerGetInterstitialData() {
        // A subclass override may throw; any Exception or Error is printed and an empty
        // InterstitialData is returned so click tracking still goes out.
        try {
            return getInterstitialData();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return new InterstitialData();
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
        // Does nothing unless the ad is ready and not already on screen; the show itself runs
        // later on the main looper through the posted runnable.
        if (!innerIsReady()) {
            return;
        }
        if (mIsShown) {
            return;
        }
        mUIHandler.post(new InterstitialShowRunnable(this, activity));
    }

    /**
     * 广告是否显示
     */
    @Deprecated
    public boolean isShown() {
        return mIsShown;
    }

    @Override
    public int getMaxLoadTime() {
        return 60;
    }

    public int getMaxShowTime() {
        return MAX_SHOW_TIME;
    }

    // 展示超过最长时间后按关闭处理
    private static class InterstitialTimeoutHandler extends Handler {

        /**
         * Weak reference so a queued delayed message does not keep the ad alive; if the ad has
         * been collected, the message is dropped.
         */
        public WeakReference<InterstitialAd2> owner;

        public InterstitialTimeoutHandler(InterstitialAd2 adapter) {
            super(Looper.getMainLooper());
            owner = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InterstitialAd2 adapter = owner.get();
            if (adapter == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SET_CLOSED:
                    LogUtil.d(adapter.TAG, "Set Closed After MaxShowTime: "
                            + adapter.getMaxShowTime() + "s"
                    );
                    adapter.notifyAdClosed();
                    break;
                default:
                    break;
            }
        }
    }
}
