/*
 * Loads Baidu portrait video feed ads and renders each one full-size in a FeedPortraitVideoView.
 * Loading uses a PortraitVideoAdListener. Successful batches replace mResponseList under mLock and
 * trigger onAdLoaded, and the video download, landing-page and SDK click callbacks are only logged
 * or left empty. getFeedList wraps responses into Feeds kept in mFeedList. getView binds a
 * response into a NativeAdLayout, sends clicks to the SDK, and starts or pauses the video as the
 * layout becomes visible or hidden. Feeds must be obtained from getFeedList before getView so the
 * callbacks can find them by response.
 */
package com.tornerel.ads.mediation.feedlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.baidu.mobads.component.FeedPortraitVideoView;
import com.baidu.mobads.component.IFeedPortraitListener;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.interaction.InteractionChecker;
import com.tornerel.ads.core.api.ad.interaction.SimpleImpressionListener;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;
import com.tornerel.ads.mediation.helper.BaiduHelper;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.feeds.XAdNativeResponse;

import java.util.ArrayList;
import java.util.List;

public class BaiduPortraitVideoFeedList extends BaseFeedList<NativeResponse> {
    public BaiduNative mBaiduNative;
    public RequestParameters mRequestParameters;
    /**
     * Only the most recent batch is kept. The load callback and getFeedList both access it while
     * holding mLock.
     */
    public List<NativeResponse> mResponseList = new ArrayList<>();
    public final Object mLock = new Object();
    /**
     * Grows with every getFeedList call; Feed.findFeed in the click and impression callbacks
     * searches it.
     */
    public List<Feed<NativeResponse>> mFeedList = new ArrayList<>();

    public BaiduPortraitVideoFeedList(Context context, ILineItem lineItem,
                                      FeedAdListener feedAdListener) {
        super(context, lineItem, feedAdListener);
        BaiduHelper.init(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        mBaiduNative = new BaiduNative(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
                new BaiduNative.PortraitVideoAdListener() {
                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        // An empty or null batch is reported as INTERNAL_ERROR instead of a load.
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
                    public void onNativeFail(NativeErrorCode nativeError) {
                        getFeedAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeError));
                    }

                    // Video download, landing-page and click events from the SDK are not forwarded
                    // to the feed listener; only the handlers in getView report clicks and
                    // impressions.
                    @Override
                    public void onVideoDownloadSuccess() {
                        LogUtil.d(TAG, "onVideoDownloadSuccess");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        LogUtil.d(TAG, "onVideoDownloadFailed");
                    }

                    @Override
                    public void onLpClosed() {
                        LogUtil.d(TAG, "onLpClosed");
                    }

                    // Left empty; clicks reach the feed listener only through the checkClick
                    // handler in getView.
                    @Override
                    public void onAdClick() {

                    }
                });
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // width, height and number of ads per request
        builder.setWidth(ScreenUtil.getScreenWidth(context));
        builder.setHeight(ScreenUtil.getScreenHeight(context));
        builder.setAdsRequestNum(3);
        mRequestParameters = builder.build();
    }

    @Override
    public FeedType getFeedType(@NonNull NativeResponse response) {
        // Every response is reported as VIDEO without inspecting it.
        return FeedType.VIDEO;
    }

    @Override
    public View getView(@NonNull final NativeResponse response, FeedType feedType,
                        final NativeAdLayout nativeAdLayout) {
        nativeAdLayout.setTitle(response.getTitle());
        nativeAdLayout.setBody(response.getDesc());
        nativeAdLayout.setAdvertiser(response.getBrandName());
        // The call-to-action text is "Download app" for app downloads and "View now" otherwise,
        // and the same value is passed to handleClick on a click.
        nativeAdLayout.setCallToAction(response.isDownloadApp() ? "下载应用" : "立即查看");
        nativeAdLayout.setIcon(response.getIconUrl());
        Context context = nativeAdLayout.getRootLayout().getContext();
        // The video view is created only when the layout has a media slot.
        if (nativeAdLayout.hasMediaViewLayout()) {
            FeedPortraitVideoView videoView = new FeedPortraitVideoView(context);
            // The cast assumes responses from this loader are XAdNativeResponse instances; any
            // other type throws ClassCastException here.
            videoView.setAdData((XAdNativeResponse) response);
            // Sound is on; the video starts unmuted.
            videoView.setVideoMute(false);
            // Player events are only logged and do not reach the feed listener.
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
            nativeAdLayout.setMediaView(videoView);
        }
        if (nativeAdLayout.hasAdChoicesLayout()) {
            View adLogoView = BaiduHelper.generateLogoLayout(context, response);
            nativeAdLayout.setAdChoicesView(adLogoView);
        }

        // Unlike the standard list, the media area stays in the click targets, so a tap on the
        // video also triggers handleClick and onAdClicked.
        List<View> interactableViews = nativeAdLayout.getInteractiveViewList();
        InteractionChecker interactionChecker = new InteractionChecker(context);
        interactionChecker.checkClick(interactableViews, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // handleClick runs before the listener is told, and the listener receives the Feed
                // from mFeedList that wraps this response.
                response.handleClick(nativeAdLayout.getCallToAction());
                getFeedAdListener().onAdClicked(Feed.findFeed(response, mFeedList));
            }
        });
        interactionChecker.checkImpression(nativeAdLayout.getRootLayout(),
                new SimpleImpressionListener() {
                    @Override
                    public void onVisible() {
                        // The cast assumes any media view set on this layout is the
                        // FeedPortraitVideoView created above; the null check skips playback when
                        // none is present.
                        FeedPortraitVideoView videoView =
                                (FeedPortraitVideoView) nativeAdLayout.getMediaView();
                        if (videoView != null) {
                            // play and then resume start or continue the video each time the
                            // layout becomes visible.
                            videoView.play();
                            videoView.resume();
                        }
                    }

                    @Override
                    public void onHiden() {
                        FeedPortraitVideoView videoView =
                                (FeedPortraitVideoView) nativeAdLayout.getMediaView();
                        // Pausing on hide pairs with the play and resume in onVisible, so the
                        // video does not keep running off screen.
                        if (videoView != null) {
                            videoView.pause();
                        }
                    }

                    @Override
                    public void onImpression() {
                        // report the impression to the SDK
                        response.recordImpression(nativeAdLayout.getRootLayout());
                        // The impression is recorded with the SDK before the feed listener's
                        // onAdShown.
                        getFeedAdListener().onAdShown(Feed.findFeed(response, mFeedList));
                    }
                });
        return nativeAdLayout.getRootLayout();
    }

    @Override
    public void loadAd(int feedList) {
        // The int argument is unused; the fixed full-screen, 3-ad parameters are sent each time.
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
            // Appending under the lock keeps mFeedList consistent with the batch just wrapped.
            mFeedList.addAll(feeds);
            return feeds;
        }
    }

    @Override
    public void destroy() {
        mBaiduNative.destroy();
    }
}
