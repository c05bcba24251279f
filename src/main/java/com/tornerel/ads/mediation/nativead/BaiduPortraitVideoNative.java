/*
 * Shows Baidu portrait feed videos in the template layout, using a FeedPortraitVideoView for the
 * media area. Loading follows the buffered pattern: each non-empty batch from the portrait
 * listener replaces mResponseList under mLock, and loadAd only requests when the buffer is empty.
 * getAdView consumes the oldest response and fills the text, icon, media and ad-logo areas. It
 * sends clicks on the interactive views to the response's handleClick. It also uses the impression
 * checker to record the impression and to start or pause the video as the layout becomes visible
 * or hidden. The mediation click event comes from the SDK's onAdClick callback, not from that
 * click handler.
 */
package com.tornerel.ads.mediation.nativead;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.component.FeedPortraitVideoView;
import com.baidu.mobads.component.IFeedPortraitListener;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.base.BaseNative;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.feeds.XAdNativeResponse;

import java.util.ArrayList;
import java.util.List;

public class BaiduPortraitVideoNative extends BaseNative {
   public BaiduNative mBaiduNative;
   public RequestParameters mRequestParameters;
   /**
    * Unconsumed responses, oldest first; overwritten by each new non-empty batch.
    */
   public List<NativeResponse> mResponseList = new ArrayList<>();
   /**
    * Serializes the SDK callback that refills the list against getAdView draining it.
    */
   public final Object mLock = new Object();

   public BaiduPortraitVideoNative(Context context, ILineItem lineItem, final AdListener adListener) {
      super(context, lineItem, adListener);
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      mBaiduNative =
              new BaiduNative(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()), new BaiduNative.PortraitVideoAdListener() {
                 @Override
                 public void onNativeLoad(List<NativeResponse> responseList) {
                    // A null or empty result is reported as no fill.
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

                 // The only path to onAdClicked in this adapter; the click handler in getAdView
                 // does not call it.
                 @Override
                 public void onAdClick() {
                    getAdListener().onAdClicked();
                 }

                 @Override
                 public void onLpClosed() {
                    LogUtil.d(TAG, "onLpClosed");
                 }

                 @Override
                 public void onVideoDownloadFailed() {
                    LogUtil.d(TAG, "onVideoDownloadFailed");
                 }

                 @Override
                 public void onVideoDownloadSuccess() {
                    LogUtil.d(TAG, "onVideoDownloadSuccess");
                 }
              });

      RequestParameters.Builder builder = new RequestParameters.Builder();
      // Full-screen width and height plus up to three ads, so one load can serve three getAdView
      // calls.
      builder.setWidth(ScreenUtil.getScreenWidth(context));
      builder.setHeight(ScreenUtil.getScreenHeight(context));
      builder.setAdsRequestNum(3);
      mRequestParameters = builder.build();
   }

   @Override
   public void loadAd() {
      // Reuses buffered responses instead of requesting again.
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
         // Needs a buffered response; remove(0) throws on an empty list, so check isReady first.
         response = mResponseList.remove(0);
      }
      adLayout.setTitle(response.getTitle());
      adLayout.setBody(response.getDesc());
      adLayout.setAdvertiser(response.getBrandName());
      // The label is chosen by whether the ad installs an app, and handleClick later receives it
      // through getCallToAction.
      final String btnTxt = response.isDownloadApp() ? "下载应用" : "立即查看";
      adLayout.setCallToAction(btnTxt);
      adLayout.setIcon(response.getIconUrl());
      Context context = adLayout.getRootLayout().getContext();
      if (adLayout.hasMediaViewLayout()) {
         FeedPortraitVideoView videoView = new FeedPortraitVideoView(context);
         // The cast requires the SDK response to be an XAdNativeResponse; any other implementation
         // throws ClassCastException here.
         videoView.setAdData((XAdNativeResponse) response);
         // Mute is turned off, so the video plays with sound.
         videoView.setVideoMute(false);
         videoView.setFeedPortraitListener(new IFeedPortraitListener() {
            @Override
            public void playCompletion() {
               LogUtil.d(TAG, "playCompletion");
            }

            @Override
            public void playError() {
               LogUtil.d(TAG, "playError");
            }

            @Override
            public void playRenderingStart() {
               LogUtil.d(TAG, "playRenderingStart");
            }

         });
         adLayout.setMediaView(videoView);
      }
      // 设置广告版权标识
      if (adLayout.hasAdChoicesLayout()) {
         View logoLayout = BaiduHelper.generateLogoLayout(context, response);
         adLayout.setAdChoicesView(logoLayout);
      }
      // Unlike the normal feed adapter, the media view stays among the click targets here.
      List<View> interactiveViewList = adLayout.getInteractiveViewList();
      final InteractionChecker checker = new InteractionChecker(context);
      checker.checkClick(interactiveViewList, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            response.handleClick(adLayout.getCallToAction());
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
            if (mediaView instanceof FeedPortraitVideoView) {
               FeedPortraitVideoView feedPortraitVideoView = (FeedPortraitVideoView) mediaView;
               // The isPlaying check keeps a running video from being restarted each time another
               // visible event arrives.
               if (!feedPortraitVideoView.isPlaying()) {
                  feedPortraitVideoView.play();
                  feedPortraitVideoView.resume();
               }
            }
         }

         @Override
         public void onHiden() {
            //暂停播放
            View mediaView = adLayout.getMediaView();
            if (mediaView instanceof FeedPortraitVideoView) {
               FeedPortraitVideoView feedPortraitVideoView = (FeedPortraitVideoView) mediaView;
               // Pauses whenever the layout is reported hidden; the next visible event calls play
               // and resume again.
               feedPortraitVideoView.pause();
            }
         }

      });

      return adLayout.getRootLayout();
   }

   @Override
   public void destroy() {
      mBaiduNative.destroy();
   }

   @Override
   public FeedType getFeedType() {
      // Always VIDEO, even before any response is loaded, because every ad this adapter renders is
      // a portrait video.
      return FeedType.VIDEO;
   }

   @Override
   public boolean isReady() {
      return !mResponseList.isEmpty();
   }
}
