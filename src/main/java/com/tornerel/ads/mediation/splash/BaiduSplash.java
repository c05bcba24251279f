/*
 * Adapts a Baidu splash ad to the CustomSplash contract. The constructor initialises the Baidu
 * helper with the app id from the line item's server extras and, only for an Activity context,
 * builds a listener that turns Baidu callbacks into the base class listener events. loadAd then
 * creates the SplashAd bound to the container and that listener, getAdView hands back the same
 * container, and destroy releases the SplashAd.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;

public class BaiduSplash extends CustomSplash {
    public Context mContext;
    public ILineItem mLineItem;
    public SplashAd mSplashAd;
    public SplashAdListener mAdListener;

    public BaiduSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        this.mContext = context;
        this.mLineItem = lineItem;
        // For a non-Activity context mAdListener stays null, and loadAd reports failure instead of
        // using it.
        if (mContext instanceof Activity) {
            mAdListener = new SplashAdListener() {
                @Override
                public void onAdPresent() {
                    // The present callback is reported as loaded and then shown, in that order.
                    getAdListener().onAdLoaded();
                    getAdListener().onAdShown();
                }

                @Override
                public void onAdClick() {
                    getAdListener().onAdClicked();
                }

                @Override
                public void onAdDismissed() {
                    getAdListener().onAdClosed();
                }

                @Override
                public void onAdFailed(String s) {
                    // The Baidu failure text is appended to an internal error.
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(s));
                }
            };
        }
    }

    @Override
    public void destroy() {
        // mSplashAd is still null if destroy runs before loadAd or after a non-Activity load.
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }

    @Override
    public View getAdView() {
        return getContainer();
    }

    @Override
    public void loadAd() {
        if (mContext instanceof Activity) {
            mSplashAd = new SplashAd(mContext, getContainer(),
                    mAdListener, BaiduHelper.getAdPlaceId(mLineItem.getServerExtras()), true);
        } else {
            // No SplashAd is created here, so destroy later has nothing to release.
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context Is Not Activity"));
        }
    }
}
