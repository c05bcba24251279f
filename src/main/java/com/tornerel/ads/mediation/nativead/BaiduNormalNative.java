package com.tornerel.ads.mediation.nativead;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.component.XNativeView;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.base.BaseNative;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import g.d.b.a.a_2;
import g.d.b.a.d_2;
import g.d.b.a.e_2;
import g.d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

public class BaiduNormalNative extends BaseNative {
   public a_2 mBaiduNative;
   public g_2 mRequestParameters;
   public List<e_2> mResponseList = new ArrayList<>();
   public final Object mLock = new Object();

   public BaiduNormalNative(Context context, final ILineItem lineItem, final AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      mBaiduNative = new a_2(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
              new a_2.a_3() {
                 @Override
                 public void onNativeLoad(List<e_2> responseList) {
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
                 public void onNativeFail(d_2 nativeError) {
                    getAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
                 }
              });
      g_2.a_2 builder = new g_2.a_2();
      builder.a(3);
      mRequestParameters = builder.a();
   }

   @Override
   public void loadAd() {
      if (!mResponseList.isEmpty()) {
         getAdListener().onAdLoaded();
      } else {
         mBaiduNative.a(mRequestParameters);
      }
   }

   @Override
   public View getAdView(final NativeAdLayout adLayout) {
      e_2 response;
      synchronized (mLock) {
         response = mResponseList.remove(0);
      }
      LogUtil.d(TAG, "materialType: " + response.getMaterialType().name());
      LogUtil.d(TAG, "AdMaterialType: " + response.c());
      adLayout.setTitle(response.getTitle());
      adLayout.setBody(response.getDesc());
      adLayout.setAdvertiser(response.d());
      final String btnTxt = response.isDownloadApp() ? "下载应用" : "立即查看";
      adLayout.setCallToAction(btnTxt);
      adLayout.setIcon(response.getIconUrl());
      Context context = adLayout.getRootLayout().getContext();

      FeedType feedType = getFeedType(response);
      if (adLayout.hasMediaViewLayout()) {
         if (feedType == FeedType.GROUP_IMAGE) {
            List<String> multiPicUrls = response.a();
            adLayout.setMediaGroupImageList(multiPicUrls);
         } else {
            XNativeView xNativeView = new XNativeView(context);
            xNativeView.setNativeItem(response);
            adLayout.setMediaView(xNativeView);
         }
      }

      // 设置广告版权标识
      if (adLayout.hasAdChoicesLayout()) {
         View logoLayout = BaiduHelper.generateLogoLayout(context, response);
         adLayout.setAdChoicesView(logoLayout);
      }
      List<View> interactiveViewList = adLayout.getInteractiveViewList();

      // 视频类型时媒体区域不作为点击区域
      if (feedType == FeedType.VIDEO) {
         interactiveViewList.remove(adLayout.getMediaViewLayout());
      }
      final InteractionChecker checker = new InteractionChecker(context);
      checker.checkClick(interactiveViewList, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            response.handleClick(adLayout.getCallToAction());
            getAdListener().onAdClicked();
         }
      });

      checker.checkImpression(adLayout.getRootLayout(), new SimpleImpressionListener() {
         @Override
         public void onImpression() {
            // 注册当前view到SDK，当view可见化时调用
            response.a(adLayout.getRootLayout());
            getAdListener().onAdShown();
         }

         @Override
         public void onVisible() {
            //需要处于可见状态
            View mediaView = adLayout.getMediaView();
            if (mediaView instanceof XNativeView) {
               XNativeView xNativeView = (XNativeView) mediaView;
               xNativeView.render();
               xNativeView.resume();
            }
         }

         @Override
         public void onHiden() {
            //暂停播放
            View mediaView = adLayout.getMediaView();
            if (mediaView instanceof XNativeView) {
               XNativeView xNativeView = (XNativeView) mediaView;
               xNativeView.pause();
            }
         }

      });

      return adLayout.getRootLayout();
   }

   @Override
   public FeedType getFeedType() {
      synchronized (mLock) {
         return getFeedType(mResponseList.get(0));
      }
   }

   private FeedType getFeedType(e_2 response) {
      e_2.a_2 materialType = response.getMaterialType();
      switch (materialType) {
         case VIDEO:
            return FeedType.VIDEO;
         case NORMAL:
            List<String> multiPicUrls = response.a();
            if (multiPicUrls != null && !multiPicUrls.isEmpty()
                    && multiPicUrls.size() >= 3) {
               return FeedType.GROUP_IMAGE;
            } else {
               return FeedType.LARGE_IMAGE;
            }
         default:
            return FeedType.LARGE_IMAGE;
      }
   }

   @Override
   public void destroy() {
      mBaiduNative.a();
   }

   @Override
   public boolean isReady() {
      return !mResponseList.isEmpty();
   }

}
