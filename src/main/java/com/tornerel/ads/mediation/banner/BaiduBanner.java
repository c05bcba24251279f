package com.tornerel.ads.mediation.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import g.d.c.c_2;
import g.d.c.d_2;

import org.json.JSONObject;

public class BaiduBanner extends CustomBanner {
    public c_2 mAdView;
    public Context mContext;
    public ILineItem mLineItem;

    public BaiduBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mLineItem = lineItem;
        BaiduHelper.init(mContext, BaiduHelper.getAppId(lineItem.getServerExtras()));
    }

    @Override
    public void loadAd() {
        if (mAdView == null) {
            if (mContext instanceof Activity) {
                mAdView = new c_2(mContext, BaiduHelper.getAdPlaceId(mLineItem.getServerExtras()));
                mAdView.setListener(new d_2() {
                    @Override
                    public void onAdReady(c_2 adView) {
                        LogUtil.d(TAG, "onAdReady");
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdShow(JSONObject jsonObject) {
                        getAdListener().onAdShown();
                        LogUtil.d(TAG, "onAdShow: " + jsonObject);
                    }

                    @Override
                    public void onAdClick(JSONObject jsonObject) {
                        getAdListener().onAdClicked();
                        LogUtil.d(TAG, "onAdClicked: " + jsonObject);
                    }

                    @Override
                    public void onAdFailed(String s) {
                        LogUtil.d(TAG, "onAdFailed: " + s);
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(s));
                    }

                    @Override
                    public void onAdClose(JSONObject jsonObject) {
                        getAdListener().onAdClosed();
                        LogUtil.d(TAG, "onAdClose: " + jsonObject);
                    }

                    @Override
                    public void onAdSwitch() {
                        LogUtil.d(TAG, "onAdSwitch");
                        getAdListener().onAdLoaded();
                    }
                });
            } else {
                getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST()
                        .appendError("Context Is Not Activity"));
            }
        }

    }

    @Override
    public void destroy() {
        if (mAdView != null) {
            // SDK destroy call
            mAdView.b();
        }
    }

    @Override
    public View getAdView() {
        return mAdView;
    }
}
