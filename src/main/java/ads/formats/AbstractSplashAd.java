/*
 * Handles the life of a splash ad: a subclass supplies the ad view, and this class turns the ad's
 * load, show, click, close and failure notifications into inner listener callbacks. Three flags,
 * cleared on every load, make the shown callback, the click tracking and the close callback fire
 * once per loaded ad, and repeats are only logged. Clicks still reach the listener every time. The
 * inner wrappers keep exceptions thrown by subclass code from reaching callers.
 */
package ads.formats;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.SplashData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;

public abstract class AbstractSplashAd extends BaseAd {
    /**
     * These once-per-load guards are cleared in notifyAdLoaded, so a reloaded ad can report shown,
     * clicked and closed again.
     */
    public boolean adShown;
    public boolean adClicked;
    public boolean adClosed;

    /**
     * The shown code only stores and returns this container and never reads it itself.
     */
    public ViewGroup container;

    public AbstractSplashAd(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public int getMaxLoadTime() {
        return 10;
    }

    public abstract View getAdView();

    @Deprecated
    public View getBottomArea() {
        return null;
    }

    @Deprecated
    public int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Deprecated
    public int getHeight() {
        return ScreenUtil.getScreenHeight(mContext);
    }

    public SplashData getSplashData() {
        // The default is an empty SplashData; a subclass overrides it to supply the content that
        // click tracking reports.
        return new SplashData();
    }

    /**
     * An Exception from getAdView becomes null here, but an Error still propagates, unlike
     * innerGetSplashData, which also catches Errors.
     */
    public View innerGetAdView() {
        try {
            return getAdView();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public SplashData innerGetSplashData() {
        try {
            return getSplashData();
        } catch (Exception | Error e) {
            e.printStackTrace();
            // The fallback keeps trackAdClicked from losing its content argument when the subclass
            // throws.
            return new SplashData();
        }
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();

        // The flags are reset before markLoaded and before onAdLoaded, so a show or click that
        // follows the loaded callback sees a fresh ad.
        adShown = false;
        adClicked = false;
        adClosed = false;

        LogUtil.d(TAG, "ad loaded");
        getStatus().markLoaded();
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdLoaded(mLineItem.getMedId());
        }
    }

    @Override
    public void notifyAdShown() {
        super.notifyAdShown();

        if (!adShown) {
            adShown = true;
            LogUtil.d(TAG, "ad shown");
            if (mInnerAdListener != null) {
                mInnerAdListener.onAdShown(mLineItem.getMedId());
            }
            // Marking the ad consumed happens here and again on close, so an ad closed without
            // ever being shown is still consumed.
            setConsumed();
        } else {
            LogUtil.d(TAG, "ad shown again");
        }
    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();

        if (!adClicked) {
            adClicked = true;
            LogUtil.d(TAG, "ad clicked");
            // Only the first click per load is tracked, while the listener below is told about
            // every click.
            TorneRelAdsTracker.getInstance().trackAdClicked(mLineItem, getLineItemRequestId(), innerGetSplashData());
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

        if (!adClosed) {
            adClosed = true;
            LogUtil.d(TAG, "ad closed");
            setConsumed();
            if (mInnerAdListener != null) {
                mInnerAdListener.onAdClosed(mLineItem.getMedId());
            }
        } else {
            LogUtil.d(TAG, "ad closed again");
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError errorCode) {
        super.notifyAdLoadFailed(errorCode);

        if (mInnerAdListener != null) {
            mInnerAdListener.onAdFailed(mLineItem.getMedId(), errorCode);
        }
    }
}
