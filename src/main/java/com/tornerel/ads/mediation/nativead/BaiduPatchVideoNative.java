/*
 * Plays Baidu PatchVideoNative ads inside a RelativeLayout container that this adapter creates.
 * The constructor initializes the SDK, builds the container from the application context and hands
 * it to PatchVideoNative. It also passes a listener that forwards click, failure, load and show
 * events, and prebuilds the request parameters. loadAd sends that request and getAdView returns
 * the container; nothing is buffered here. getFeedType always reports video, and playback
 * completion and errors are only logged.
 */
package com.tornerel.ads.mediation.nativead;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.base.BaseNative;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.patchvideo.PatchVideoNative;

public class BaiduPatchVideoNative extends BaseNative {
   public PatchVideoNative mPatchVideoNative;
   public RequestParameters mRequestParameters;
   /**
    * Passed to the SDK at construction, so the same view object is what getAdView returns after
    * every load.
    */
   public RelativeLayout mContainer;

   public BaiduPatchVideoNative(Context context, ILineItem lineItem, AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      // Built from the application context rather than the context that was passed in.
      mContainer = new RelativeLayout(context.getApplicationContext());
      mPatchVideoNative = new PatchVideoNative(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()), mContainer,
              new PatchVideoNative.IPatchVideoNativeListener() {
                 public void onAdClick() {
                    getAdListener().onAdClicked();
                 }

                 @Override
                 public void onAdFailed(NativeErrorCode nativeError) {
                    getAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
                 }

                 @Override
                 public void onAdLoad(String materialTypeString) {
                    LogUtil.d(TAG, "onAdLoad, MaterialType is: " + materialTypeString);
                    getAdListener().onAdLoaded();
                 }

                 @Override
                 public void onAdShow() {
                    getAdListener().onAdShown();
                 }

                 @Override
                 public void playCompletion() {
                    LogUtil.d(TAG, "playCompletion");
                 }

                 @Override
                 public void playError() {
                    LogUtil.d(TAG, "playError");
                 }

              });

      RequestParameters.Builder builder = new RequestParameters.Builder();
      // Requests are sized to the full screen width and height and ask for up to three ads.
      builder.setWidth(ScreenUtil.getScreenWidth(context));
      builder.setHeight(ScreenUtil.getScreenHeight(context));
      builder.setAdsRequestNum(3);
      mRequestParameters = builder.build();
   }

   @Override
   public void loadAd() {
      mPatchVideoNative.requestAd(mRequestParameters);
   }

   @Override
   public View getAdView(NativeAdLayout adLayout) {
      // The container is returned whether or not onAdLoad has fired yet.
      return mContainer;
   }

   @Override
   public void destroy() {

   }

   @Override
   public FeedType getFeedType() {
      // Fixed to VIDEO regardless of the material type reported in onAdLoad.
      return FeedType.VIDEO;
   }
}
