package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.HashMap;
import java.util.Map;

public class TorneRelAdLoader {
    private static final Map<String, RewardedVideoAd> rewardedVideos = new HashMap<>();
    private static final Map<String, FeedList> feedLists = new HashMap<>();

    public static RewardedVideoAd getRewardedVideo(Context context, String adUnitId) {
        RewardedVideoAd ad = rewardedVideos.get(adUnitId);
        if (ad == null) {
            ad = new RewardedVideoAd(context);
            ad.setAdUnitId(adUnitId);
            rewardedVideos.put(adUnitId, ad);
        }
        return ad;
    }

    public static boolean isRewardedVideoReady(String adUnitId) {
        RewardedVideoAd ad = rewardedVideos.get(adUnitId);
        return ad != null && ad.isReady();
    }

    public static ILineItem getRewardedVideoReadyLineItem(String adUnitId) {
        RewardedVideoAd ad = rewardedVideos.get(adUnitId);
        return ad != null ? ad.getReadyLineItem() : null;
    }

    public static FeedList getFeedList(Context context, String adUnitId) {
        FeedList feedList = feedLists.get(adUnitId);
        if (feedList == null) {
            feedList = new FeedList(context);
            feedList.setAdUnitId(adUnitId);
            feedLists.put(adUnitId, feedList);
        }
        return feedList;
    }
}
