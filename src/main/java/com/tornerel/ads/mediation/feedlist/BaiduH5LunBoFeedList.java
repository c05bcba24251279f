/*
 * Loads Baidu native feed ads whose creative is the response's own WebView. The constructor
 * initialises the SDK and creates a BaiduNative with a listener; each successful load replaces
 * mResponseList under mLock and then signals onAdLoaded. getFeedList wraps the stored responses in
 * Feed objects and keeps them in mFeedList, which the impression callback in getView searches with
 * Feed.findFeed. The working order is loadAd, then onAdLoaded, then getFeedList, then getView.
 */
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

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.ArrayList;
import java.util.List;

public class BaiduH5LunBoFeedList extends BaseFeedList<NativeResponse> {
    public BaiduNative mBaiduNative;
    public RequestParameters mRequestParameters;
    /**
     * Holds the latest batch only. The load callback and getFeedList share it, and both touch it
     * only while holding mLock.
     */
    public List<NativeResponse> mResponseList = new ArrayList<>();
    public final Object mLock = new Object();
    /**
     * Every Feed handed out is appended here and none is removed in this class, so feeds from
     * earlier batches stay findable.
     */
    public List<Feed<NativeResponse>> mFeedList = new ArrayList<>();

    public BaiduH5LunBoFeedList(Context context, ILineItem lineItem,
                                FeedAdListener feedAdListener) {
        super(context, lineItem, feedAdListener);
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        mBaiduNative = new BaiduNative(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
                new BaiduNative.BaiduNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        // A null or empty list is reported as a failure, so onAdLoaded is raised
                        // only when there is at least one response to show.
                        if (list == null || list.isEmpty()) {
                            getFeedAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                                    .appendError("onNativeLoad() But List<NativeResponse> Is Null Or Empty"));
                            return;
                        }
                        synchronized (mLock) {
                            // Clearing first means a second load of 3 ads replaces the first 3
                            // rather than giving 6.
                            mResponseList.clear();
                            mResponseList.addAll(list);
                        }
                        LogUtil.d(TAG, "onNativeLoad, NativeResponse Size is:" + list.size());
                        getFeedAdListener().onAdLoaded();
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode nativeError) {
                        getFeedAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
                    }
                });
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // number of ads per request
        builder.setAdsRequestNum(3);
        mRequestParameters = builder.build();
    }

    @Override
    public FeedType getFeedType(@NonNull final NativeResponse response) {
        return BaiduHelper.getFeedType(response);
    }

    @Override
    public View getView(@NonNull final NativeResponse response, FeedType feedType,
                        NativeAdLayout nativeAdLayout) {
        // The SDK's WebView is the whole ad view. The layout supplies only a Context, and no
        // title, body or click wiring is set here.
        final WebView mediaView = response.getWebView();
        InteractionChecker interactionChecker = new InteractionChecker(
                nativeAdLayout.getRootLayout().getContext());
        interactionChecker.checkImpression(mediaView, new SimpleImpressionListener() {
            @Override
            public void onImpression() {
                // findFeed searches mFeedList, so this response must already have gone through
                // getFeedList to be reported as a Feed.
                getFeedAdListener().onAdShown(Feed.findFeed(response, mFeedList));
            }
        });
        return mediaView;
    }

    @Override
    public void loadAd(int feedList) {
        // The int argument is not used; size and count come from the parameters built in the
        // constructor.
        mBaiduNative.makeRequest(mRequestParameters);
    }

    @Override
    public List<Feed<NativeResponse>> getFeedList(CustomFeedList<NativeResponse> feedList) {
        List<Feed<NativeResponse>> feeds = new ArrayList<>();
        synchronized (mLock) {
            for (NativeResponse response : mResponseList) {
                Feed feed = new Feed(feedList, response);
                feed.setFeedData(BaiduHelper.getFeedData(response));
                feeds.add(feed);
            }
            // The new feeds are recorded inside the same lock as the read, so mFeedList matches
            // the batch just returned.
            mFeedList.addAll(feeds);
            return feeds;
        }
    }

    @Override
    public void destroy() {
        mBaiduNative.destroy();
    }
}
