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

import g.d.b.a.d_2;
import g.d.b.a.g_2;
import g.d.b.b.a_2;

public class BaiduPatchVideoNative extends BaseNative {
   public a_2 mPatchVideoNative;
   public g_2 mRequestParameters;
   public RelativeLayout mContainer;

   public BaiduPatchVideoNative(Context context, ILineItem lineItem, AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      mContainer = new RelativeLayout(context.getApplicationContext());
      mPatchVideoNative = new a_2(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()), mContainer,
              new a_2.a_3() {
                 public void onAdClick() {
                    getAdListener().onAdClicked();
                 }

                 @Override
                 public void onAdFailed(d_2 nativeError) {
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

      g_2.a_2 builder = new g_2.a_2();
      builder.c(ScreenUtil.getScreenWidth(context));
      builder.b(ScreenUtil.getScreenHeight(context));
      builder.a(3);
      mRequestParameters = builder.a();
   }

   @Override
   public void loadAd() {
      mPatchVideoNative.a(mRequestParameters);
   }

   @Override
   public View getAdView(NativeAdLayout adLayout) {
      return mContainer;
   }

   @Override
   public void destroy() {

   }

   @Override
   public FeedType getFeedType() {
      return FeedType.VIDEO;
   }
}
