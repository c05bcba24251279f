/*
 * Serves Baidu H5 ads that arrive as WebViews inside feed responses, buffering a batch so one
 * request can supply several views. The SDK listener replaces mResponseList with each non-empty
 * batch under mLock and reports a load. getAdView takes the oldest response, returns its WebView
 * and reports a shown event once the impression checker fires. loadAd only goes to the network
 * when the buffer is empty, and isReady reports whether any response is left.
 */
package com.tornerel.ads.mediation.nativead;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.base.BaseNative;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.ArrayList;
import java.util.List;

public class BaiduH5LunBoNative extends BaseNative {
   public BaiduNative mBaiduNative;
   public RequestParameters mRequestParameters;
   /**
    * Queue of unused responses; getAdView consumes from the front, and each new batch overwrites
    * whatever was left.
    */
   public List<NativeResponse> mResponseList = new ArrayList<>();
   /**
    * Guards mResponseList between the SDK callback that fills it and the caller that drains it.
    */
   public final Object mLock = new Object();

   public BaiduH5LunBoNative(Context context, ILineItem lineItem, AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      mBaiduNative = new BaiduNative(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
              new BaiduNative.BaiduNativeNetworkListener() {
                 @Override
                 public void onNativeLoad(List<NativeResponse> responseList) {
                    // A null or empty list counts as no fill rather than a load.
                    if (responseList != null && !responseList.isEmpty()) {
                       synchronized (mLock) {
                          mResponseList.clear();
                          mResponseList.addAll(responseList);
                       }
                       LogUtil.d(TAG, "onNativeLoad, NativeResponse Size is:" + responseList.size());
                       getAdListener().onAdLoaded();
                    } else {
                       getAdListener().onAdFailedToLoad(AdError.NO_FILL()
                               .appendError("onNativeLoad() But List<NativeResponse> Is Null Or Empty"));
                    }
                 }

                 @Override
                 public void onNativeFail(NativeErrorCode nativeError) {
                    getAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
                 }
              });
      RequestParameters.Builder builder = new RequestParameters.Builder();
      // Asks for up to three ads per request; if three come back, three getAdView calls can be
      // served before loadAd has to request again.
      builder.setAdsRequestNum(3);
      mRequestParameters = builder.build();
   }

   @Override
   public void loadAd() {
      // A buffered response lets the load succeed immediately without a new request.
      if (!mResponseList.isEmpty()) {
         getAdListener().onAdLoaded();
      } else {
         mBaiduNative.makeRequest(mRequestParameters);
      }

   }

   @Override
   public View getAdView(NativeAdLayout adLayout) {
      NativeResponse response;
      synchronized (mLock) {
         // Requires at least one buffered response, since remove(0) on an empty list throws
         // IndexOutOfBoundsException, so callers check isReady first.
         response = mResponseList.remove(0);
      }
      WebView webView = response.getWebView();
      // The impression is tracked on the WebView itself, using the layout's context.
      new InteractionChecker(adLayout.getRootLayout().getContext())
              .checkImpression(webView, new SimpleImpressionListener() {
                 @Override
                 public void onImpression() {
                    getAdListener().onAdShown();
                 }
              });
      return webView;
   }

   @Override
   public void destroy() {
      mBaiduNative.destroy();
   }

   @Override
   public boolean isReady() {
      boolean isReady = !mResponseList.isEmpty();
      return isReady;
   }
}
