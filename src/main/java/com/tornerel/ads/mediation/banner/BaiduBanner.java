/*
 * Serves a Baidu banner through the CustomBanner contract. The constructor initialises the Baidu
 * SDK with the line item's app id. The first loadAd builds the SDK AdView for the ad place id and
 * attaches a listener that turns SDK callbacks into getAdListener() events. The view exists only
 * after a loadAd call made with an Activity context, so getAdView and destroy depend on that
 * order.
 */
package com.tornerel.ads.mediation.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

public class BaiduBanner extends CustomBanner {
    public AdView mAdView;
    public Context mContext;
    public ILineItem mLineItem;

    public BaiduBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mLineItem = lineItem;
        // SDK initialisation runs once per banner here, ahead of the AdView creation in loadAd.
        BaiduHelper.init(mContext, BaiduHelper.getAppId(lineItem.getServerExtras()));
    }

    @Override
    public void loadAd() {
        // Only the first call builds the view, and building it is the whole request step; results
        // arrive through the listener. Later calls find mAdView set and do nothing.
        if (mAdView == null) {
            // The SDK view is built only for an Activity context. Any other context reports
            // INVALID_REQUEST and leaves mAdView null.
            if (mContext instanceof Activity) {
                mAdView = new AdView(mContext, BaiduHelper.getAdPlaceId(mLineItem.getServerExtras()));
                mAdView.setListener(new AdViewListener() {
                    @Override
                    public void onAdReady(AdView adView) {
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
        // mAdView is still null if loadAd never ran or failed the Activity check.
        if (mAdView != null) {
            // SDK destroy call
            mAdView.destroy();
        }
    }

    @Override
    public View getAdView() {
        // Returns null until loadAd has created the view.
        return mAdView;
    }
}
