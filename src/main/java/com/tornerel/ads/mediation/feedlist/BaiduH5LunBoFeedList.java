package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import g.d.b.a.a_2;
import g.d.b.a.d_2;
import g.d.b.a.e_2;
import g.d.b.a.g_2;

import java.util.ArrayList;
import java.util.List;

public class BaiduH5LunBoFeedList extends BaseFeedList<e_2> {
    public a_2 mBaiduNative;
    public g_2 mRequestParameters;
    public List<e_2> mResponseList = new ArrayList<>();
    public final Object mLock = new Object();
    public List<Feed<e_2>> mFeedList = new ArrayList<>();

    public BaiduH5LunBoFeedList(Context context, ILineItem lineItem,
                                FeedAdListener feedAdListener) {
        super(context, lineItem, feedAdListener);
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        mBaiduNative = new a_2(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
                new a_2.a_3() {
                    @Override
                    public void onNativeLoad(List<e_2> list) {
                        if (list == null || list.isEmpty()) {
                            getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                                    .appendError("onNativeLoad() But List<NativeResponse> Is Null Or Empty"));
                            return;
                        }
                        synchronized (mLock) {
                            mResponseList.clear();
                            mResponseList.addAll(list);
                        }
                        LogUtil.d(TAG, "onNativeLoad, NativeResponse Size is:" + list.size());
                        getFeedAdListener().onAdLoaded();
                    }

                    @Override
                    public void onNativeFail(d_2 nativeError) {
                        getFeedAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
                    }
                });
        g_2.a_2 builder = new g_2.a_2();
        // number of ads per request
        builder.a(3);
        mRequestParameters = builder.a();
    }

    @Override
    public FeedType getFeedType(@NonNull final e_2 response) {
        return BaiduHelper.getFeedType(response);
    }

    @Override
    public View getView(@NonNull final e_2 response, FeedType feedType,
                        NativeAdLayout nativeAdLayout) {
        final WebView mediaView = response.getWebView();
        InteractionChecker interactionChecker = new InteractionChecker(
                nativeAdLayout.getRootLayout().getContext());
        interactionChecker.checkImpression(mediaView, new SimpleImpressionListener() {
            @Override
            public void onImpression() {
                getFeedAdListener().onAdShown(Feed.findFeed(response, mFeedList));
            }
        });
        return mediaView;
    }

    @Override
    public void loadAd(int feedList) {
        mBaiduNative.a(mRequestParameters);
    }

    @Override
    public List<Feed<e_2>> getFeedList(CustomFeedList<e_2> feedList) {
        List<Feed<e_2>> feeds = new ArrayList<>();
        synchronized (mLock) {
            for (e_2 response : mResponseList) {
                Feed feed = new Feed(feedList, response);
                feed.setFeedData(BaiduHelper.getFeedData(response));
                feeds.add(feed);
            }
            mFeedList.addAll(feeds);
            return feeds;
        }
    }

    @Override
    public void destroy() {
        mBaiduNative.a();
    }
}
