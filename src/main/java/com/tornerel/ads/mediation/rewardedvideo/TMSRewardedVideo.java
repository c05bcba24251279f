package com.tornerel.ads.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.RewardedVideoData;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.mediation.networkconfig.TMSRewardedVideoConfig;

import vendor.tms.sdk.ad.TmsAdManager;
import vendor.tms.sdk.ad.TmsDownloadInfo;
import vendor.tms.sdk.coin.TmsCoinManager;

public class TMSRewardedVideo extends CustomRewardedVideo {
    public static final String KEY_POS_ID = "unit_id";
    public final String mPosId;

    public TMSRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mPosId = lineItem.getServerExtras().get(KEY_POS_ID);
    }

    @Override
    public void loadAd() {
        final TmsAdManager adManager = new TmsAdManager(mContext);
        adManager.loadAd(mPosId, new TmsAdManager.LoadListener() {
            @Override
            public void onLoaded(TmsDownloadInfo info) {
                TmsCoinManager coinManager = new TmsCoinManager(mContext);
                TMSRewardedVideoHolder.getInstance().putItem(mPosId, new TMSRewardedVideoHolder.Item(adManager, info,
                        getNetworkConfigOrGlobal(TMSRewardedVideoConfig.class), coinManager,
                        coinManager.getTask(mPosId), getAdListener()));
                getAdListener().onAdLoaded();
            }

            @Override
            public void onFailed(int code, String message) {
                getAdListener().onAdFailedToLoad(AdError.NO_FILL().appendError(code + " " + message));
            }
        });
    }

    @Override
    public boolean isReady() {
        return TMSRewardedVideoHolder.getInstance().getItem(mPosId) != null;
    }

    @Override
    public RewardedVideoData getRewardedVideoData() {
        RewardedVideoData data = new RewardedVideoData();
        TMSRewardedVideoHolder.Item item = TMSRewardedVideoHolder.getInstance().getItem(mPosId);
        if (item != null) {
            data.setTitle(item.mStyleAdEntity.getTitle());
        }
        return data;
    }

    @Override
    public void show() {
        show(mContext instanceof Activity ? (Activity) mContext : null);
    }

    @Override
    public void show(Activity activity) {
        final TMSRewardedVideoHolder.Item item = TMSRewardedVideoHolder.getInstance().getItem(mPosId);
        if (item == null || activity == null) {
            return;
        }
        item.mAdManager.showAd(activity, item.mStyleAdEntity, new TmsAdManager.ShowListener() {
            @Override
            public void onShow() {
                item.mAdListener.onAdShown();
                item.mAdListener.onVideoStarted();
            }

            @Override
            public void onClick() {
                item.mAdListener.onAdClicked();
            }

            @Override
            public void onVideoComplete() {
                item.mAdListener.onVideoCompleted();
                if (item.mCoinManager.submitTask(item.mCoinTask)) {
                    item.mAdListener.onRewarded(new RewardedVideoAd.RewardItem("coin", item.mCoinTask.getCoin()));
                } else {
                    item.mAdListener.onRewardFailed();
                }
            }

            @Override
            public void onClose() {
                TMSRewardedVideoHolder.getInstance().putItem(mPosId, null);
                item.mAdListener.onAdClosed();
            }
        }, item.mConfig != null ? item.mConfig.getAppDownloadListener() : null);
    }

    @Override
    public void destroy() {
        TMSRewardedVideoHolder.getInstance().putItem(mPosId, null);
    }
}
