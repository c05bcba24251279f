/*
 * Keeps one shared map from unit id to an Item that bundles the TMS ad manager, download info,
 * config, coin manager, coin task and listener for a rewarded video unit. Callers store an Item
 * with putItem and fetch it later by the same unit id from the single lazily created instance.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.mediation.networkconfig.TMSRewardedVideoConfig;

import vendor.tms.sdk.coin.TmsCoinManager;
import vendor.tms.sdk.coin.TmsCoinTask;
import vendor.tms.sdk.ad.TmsAdManager;
import vendor.tms.sdk.ad.TmsDownloadInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the rewarded video state of each unit, looked up by key.
 */
public class TMSRewardedVideoHolder {
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile TMSRewardedVideoHolder sInstance;
    /**
     * A plain HashMap, so a second putItem with the same unit id replaces the earlier Item.
     */
    public Map<String, Item> mItemMap = new HashMap<>();

    public static TMSRewardedVideoHolder getInstance() {
        if (sInstance == null) {
            synchronized (TMSRewardedVideoHolder.class) {
                // Rechecked under the lock so two threads that both saw null do not each create an
                // instance.
                if (sInstance == null) {
                    sInstance = new TMSRewardedVideoHolder();
                }
            }
        }
        return sInstance;
    }

    public Item getItem(String unitId) {
        // Returns null when nothing was stored for this unit id.
        return mItemMap.get(unitId);
    }

    public void putItem(String unitId, Item item) {
        mItemMap.put(unitId, item);
    }

    public static class Item {
        public TmsAdManager mAdManager;
        public TmsDownloadInfo mStyleAdEntity;
        public TMSRewardedVideoConfig mConfig;
        public TmsCoinManager mCoinManager;
        public TmsCoinTask mCoinTask;
        public RewardedVideoAdListener mAdListener;

        public Item(TmsAdManager adManager, TmsDownloadInfo styleAdEntity, TMSRewardedVideoConfig config, TmsCoinManager coinManager, TmsCoinTask coinTask, RewardedVideoAdListener listener) {
            mAdManager = adManager;
            mStyleAdEntity = styleAdEntity;
            mConfig = config;
            mCoinManager = coinManager;
            mCoinTask = coinTask;
            mAdListener = listener;
        }
    }
}
