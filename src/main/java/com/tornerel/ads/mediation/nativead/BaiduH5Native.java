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

import g.d.c.f_2;
import g.d.c.g_2;

public class BaiduH5Native extends BaseNative {
   public BaiduNativeH5AdView mH5AdView;

   public BaiduH5Native(Context context, ILineItem lineItem, AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      f_2 request = new f_2();
      request.a(BaiduHelper.getAdPlaceId(lineItem.getServerExtras()));
      mH5AdView = g_2.a().a(context, request, 0);
      mH5AdView.setEventListener(new BaiduNativeH5AdView.a_2() {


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
            mH5AdView.c();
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
      g.d.b.a.g_2.a_2 builder = new g.d.b.a.g_2.a_2();
      builder.a(3);
      g.d.b.a.g_2 requestParameters = builder.a();
      mH5AdView.a(requestParameters);
   }

   @Override
   public void destroy() {
   }

}
