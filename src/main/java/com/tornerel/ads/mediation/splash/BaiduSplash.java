package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import vendor.baidu.splash.BaiduSplashAd;
import vendor.baidu.splash.BaiduSplashListener;

public class BaiduSplash extends CustomSplash {
    public Context mContext;
    public ILineItem mLineItem;
    public BaiduSplashAd mSplashAd;
    public BaiduSplashListener mAdListener;

    public BaiduSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        this.mContext = context;
        this.mLineItem = lineItem;
        if (mContext instanceof Activity) {
            mAdListener = new BaiduSplashListener() {
                @Override
                public void onAdPresent() {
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
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(s));
                }
            };
        }
    }

    @Override
    public void destroy() {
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
            mSplashAd = new BaiduSplashAd(mContext, getContainer(),
                    mAdListener, BaiduHelper.getAdPlaceId(mLineItem.getServerExtras()), true);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context Is Not Activity"));
        }
    }
}
