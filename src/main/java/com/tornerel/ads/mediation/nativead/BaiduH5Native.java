/*
 * Wraps a Baidu H5 ad view obtained from the SDK's view manager for the line item's placement. The
 * constructor initializes the SDK, builds the placement, fetches the view and routes its fail,
 * data-loaded, click and show events to the shared listener. loadAd issues a request on that same
 * view, and getAdView returns it as is. There is no response buffer, so every loadAd triggers a
 * fresh request.
 */
package com.tornerel.ads.mediation.nativead;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.BaiduNativeH5AdView;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.base.BaseNative;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.BaiduNativeAdPlacement;
import com.baidu.mobads.BaiduNativeH5AdViewManager;

public class BaiduH5Native extends BaseNative {
   public BaiduNativeH5AdView mH5AdView;

   public BaiduH5Native(Context context, ILineItem lineItem, AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      BaiduNativeAdPlacement request = new BaiduNativeAdPlacement();
      request.setApId(BaiduHelper.getAdPlaceId(lineItem.getServerExtras()));
      // The view comes from the SDK manager singleton for this placement request.
      mH5AdView = BaiduNativeH5AdViewManager.getInstance().getBaiduNativeH5AdView(context, request, 0);
      mH5AdView.setEventListener(new BaiduNativeH5AdView.BaiduNativeH5EventListner() {


         @Override
         public void onAdFail(String s) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(s));
         }

         @Override
         public void onAdDataLoaded() {
            getAdListener().onAdLoaded();
         }

         @Override
         public void onAdClick() {
            getAdListener().onAdClicked();
         }

         @Override
         public void onAdShow() {
            // The impression is recorded with the SDK before the mediation layer is told the ad
            // was shown.
            mH5AdView.recordImpression();
            getAdListener().onAdShown();
         }
      });
   }

   @Override
   public View getAdView(NativeAdLayout adLayout) {
      return mH5AdView;
   }

   @Override
   public void loadAd() {
      RequestParameters.Builder builder = new RequestParameters.Builder();
      // A new request for up to three ads is built on every load.
      builder.setAdsRequestNum(3);
      RequestParameters requestParameters = builder.build();
      mH5AdView.makeRequest(requestParameters);
   }

   @Override
   public void destroy() {
   }

}
