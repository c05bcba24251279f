/*
 * Adapts the Baidu SDK interstitial ad to the mediation layer's CustomInterstitial contract. The
 * constructor initializes the SDK with the line item's app id, creates an InterstitialAd for its
 * placement id and maps each SDK callback onto the shared ad listener. loadAd, isReady, show and
 * destroy then all work on that one InterstitialAd. An Activity context is required: with any
 * other context no ad object is created, loadAd reports an invalid request and show does nothing.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

public class BaiduInterstitial extends CustomInterstitial {
   /**
    * Stays null when the context is not an Activity, which is why destroy and isReady null-check
    * it.
    */
   public InterstitialAd mInterstitialAd;
   public Context mContext;

   public BaiduInterstitial(Context context, ILineItem lineItem) {
      super(context, lineItem);
      mContext = context;
      // 初始化id为百度 appId
      BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
      // Returning here leaves mInterstitialAd null and skips listener registration; loadAd later
      // reports this case as a failed load.
      if (!(mContext instanceof Activity)) {
         LogUtil.e(TAG, "Must Use Activity Context.");
         return;
      }
      mInterstitialAd = new InterstitialAd(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()));
      mInterstitialAd.setListener(new InterstitialAdListener() {

         @Override
         public void onAdClick(InterstitialAd interstitialAd) {
            // Only clicks that come from this adapter's own ad object are forwarded.
            if (mInterstitialAd == interstitialAd) {
               getAdListener().onAdClicked();
            }
         }

         @Override
         public void onAdDismissed() {
            // 全屏广告结束了
            getAdListener().onAdClosed();
         }

         @Override
         public void onAdFailed(String reason) {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(reason));
         }

         @Override
         // 广告展示成功，曝光
         public void onAdPresent() {
            getAdListener().onAdShown();
         }

         @Override
         public void onAdReady() {
            getAdListener().onAdLoaded();
         }
      });
   }

   @Override
   public void loadAd() {
      if (mContext instanceof Activity) {
         mInterstitialAd.loadAd();
      } else {
         getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context is Not Activity"));
      }
   }

   @Override
   public void destroy() {
      if (mInterstitialAd != null) {
         mInterstitialAd.destroy();
      }
   }

   @Override
   public boolean isReady() {
      return mInterstitialAd != null && mInterstitialAd.isAdReady();
   }

   @Override
   public void show() {
      // For a non-Activity context nothing happens, because showAd needs an Activity to present
      // from.
      if (mContext instanceof Activity) {
         mInterstitialAd.showAd((Activity)mContext);
      }
   }
}
