/*
 * Renders Baidu feed ads into the mediation layer's template layout, filling the title, body,
 * advertiser, call-to-action, icon, media and ad-logo areas from a buffered response. Loading
 * works like the other feed adapters: each non-empty SDK batch replaces mResponseList under mLock,
 * and loadAd only requests when the buffer is empty. getAdView consumes the oldest response and
 * picks either an image group or an XNativeView for the media area by feed type. It then wires an
 * InteractionChecker so clicks call the response's handleClick and visibility drives impressions
 * and video play and pause. getFeedType peeks at the front response, so it describes the ad the
 * next getAdView will render.
 */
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

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.ArrayList;
import java.util.List;

public class BaiduNormalNative extends BaseNative {
   public BaiduNative mBaiduNative;
   public RequestParameters mRequestParameters;
   /**
    * Unused responses, oldest first; a new batch discards any that were left.
    */
   public List<NativeResponse> mResponseList = new ArrayList<>();
   public final Object mLock = new Object();

   public BaiduNormalNative(Context context, final ILineItem lineItem, final AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      mBaiduNative = new BaiduNative(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
              new BaiduNative.BaiduNativeNetworkListener() {
                 @Override
                 public void onNativeLoad(List<NativeResponse> responseList) {
                    // Null or empty batches become no-fill failures.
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
      // Up to three ads per request, so one successful load can feed three getAdView calls.
      builder.setAdsRequestNum(3);
      mRequestParameters = builder.build();
   }

   @Override
   public void loadAd() {
      if (!mResponseList.isEmpty()) {
         getAdListener().onAdLoaded();
      } else {
         mBaiduNative.makeRequest(mRequestParameters);
      }
   }

   @Override
   public View getAdView(final NativeAdLayout adLayout) {
      NativeResponse response;
      synchronized (mLock) {
         // Consumes one response; remove(0) throws on an empty buffer, so isReady should be
         // checked first.
         response = mResponseList.remove(0);
      }
      LogUtil.d(TAG, "materialType: " + response.getMaterialType().name());
      LogUtil.d(TAG, "AdMaterialType: " + response.getAdMaterialType());
      adLayout.setTitle(response.getTitle());
      adLayout.setBody(response.getDesc());
      adLayout.setAdvertiser(response.getBrandName());
      // The button label depends on whether the ad downloads an app, and the same text is passed
      // back to handleClick on a click.
      final String btnTxt = response.isDownloadApp() ? "下载应用" : "立即查看";
      adLayout.setCallToAction(btnTxt);
      adLayout.setIcon(response.getIconUrl());
      Context context = adLayout.getRootLayout().getContext();

      // The feed type of this consumed response decides both how media is rendered and whether the
      // media area stays clickable.
      FeedType feedType = getFeedType(response);
      // Media is only set when the layout has a place for it; group images get a URL list, and
      // every other type gets an XNativeView bound to the response.
      if (adLayout.hasMediaViewLayout()) {
         if (feedType == FeedType.GROUP_IMAGE) {
            List<String> multiPicUrls = response.getMultiPicUrls();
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
            // The SDK is given the current call-to-action text before the mediation listener is
            // told about the click.
            response.handleClick(adLayout.getCallToAction());
            getAdListener().onAdClicked();
         }
      });

      checker.checkImpression(adLayout.getRootLayout(), new SimpleImpressionListener() {
         @Override
         public void onImpression() {
            // 注册当前view到SDK，当view可见化时调用
            response.recordImpression(adLayout.getRootLayout());
            getAdListener().onAdShown();
         }

         @Override
         public void onVisible() {
            //需要处于可见状态
            View mediaView = adLayout.getMediaView();
            // Only an XNativeView needs rendering; group-image media is left alone.
            if (mediaView instanceof XNativeView) {
               XNativeView xNativeView = (XNativeView) mediaView;
               // Render and resume run on every visible event, so playback picks up again when the
               // layout comes back on screen.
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
         // Peeks without removing, so it matches the response the next getAdView call will
         // consume; get(0) throws on an empty buffer.
         return getFeedType(mResponseList.get(0));
      }
   }

   /**
    * BaiduHelper maps the response's material to a FeedType.
    */
   private FeedType getFeedType(NativeResponse response) {
      return BaiduHelper.getFeedType(response);
   }

   @Override
   public void destroy() {
      mBaiduNative.destroy();
   }

   @Override
   public boolean isReady() {
      return !mResponseList.isEmpty();
   }

}
