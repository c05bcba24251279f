package ads.nativeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import ads.nativeview.NativeAdLayouts.LayoutProvider;
import app.analytics.AdShowTracker;
import app.analytics.AnalyticsManager;
import app.util.DimenUtil;
import app.util.Scheduler;
import app.util.StringUtil;
import com.quateto.money.billionaire.App;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.mediation.networkconfig.TMSFeedListConfig;
import com.tornerel.ads.mediation.networkconfig.TikTokExpressFeedListConfig;
import modules.guard.base.ConfigGate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdManager {

    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    // ===== Splash =====

    public com.tornerel.ads.core.api.ad.SplashAd loadSplash(Context context, String unitId, ViewGroup container, SplashCallback callback) {
        final boolean[] completed = {false};
        com.tornerel.ads.core.api.ad.SplashAd splashAd = new com.tornerel.ads.core.api.ad.SplashAd(context);
        splashAd.setAdUnitId(unitId);
        splashAd.setContainer(container);
        splashAd.setAdListener(new SplashAdListener(this, completed, callback, unitId, context, container, splashAd));
        splashAd.loadAd();

        // 超时处理
        Scheduler.runDelayed(() -> {
            if (!splashAd.isReady() && !completed[0]) {
                splashAd.setAdListener(null);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }, 5000L);

        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("unit", unitId);
            AnalyticsManager.getInstance().trackEventWithParams("ad_splash_load_req", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return splashAd;
    }

    // ===== FeedList =====

    public FeedListWrapper loadFeedList(Context context, String unitId, LayoutProvider layoutProvider) {
        return buildFeedList(context, unitId, null, layoutProvider, 1);
    }

    public FeedListWrapper createFeedList(Context context, String unitId, ViewGroup container, LayoutProvider layoutProvider) {
        return buildFeedList(context, unitId, container, layoutProvider, 1);
    }

    public void showFeedList(Context context, String unitId, ViewGroup container, LayoutProvider layoutProvider) {
        FeedListWrapper wrapper = createFeedList(context, unitId, container, layoutProvider);
        wrapper.setLoadCallback(new FeedDisplayListener(this, container, wrapper));
    }

    public final FeedListWrapper buildFeedList(Context context, String unitId, ViewGroup container, LayoutProvider layoutProvider, int count) {
        FeedListWrapper wrapper = new FeedListWrapper();
        if (container != null) {
            int width = container.getWidth();
            int dp = width > 0 ? DimenUtil.pxToDp(context, width) : 292;
            wrapper.setExpressSize(dp, 0);
        }
        wrapper.load(context, unitId, count, layoutProvider);
        return wrapper;
    }

    // ===== Interstitial =====

    public InterstitialWrapper loadInterstitial(Activity activity, String unitId) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(unitId);
        InterstitialWrapper wrapper = new InterstitialWrapper();
        wrapper.load(unitId, interstitialAd);
        return wrapper;
    }

    // ===== Helpers =====

    public final void guardClicks(Context context, String unitId, ViewGroup container) {
        try {
            if (ConfigGate.getInstance().isBlocked(true)) return;
            String skipId = CloudPolicyManager.getInstance().getSplashSkipValue();
            if (StringUtil.isEmpty(skipId)) return;

            boolean enabled = CloudPolicyManager.getInstance().isSplashSkipEnabled(unitId, App.getChannel());
            if (!enabled) return;

            int viewId = context.getResources().getIdentifier(skipId, "id", context.getPackageName());
            if (viewId > 0) {
                View skipView = container.findViewById(viewId);
                skipView.setClickable(false);
                skipView.setOnTouchListener(new ClickGuardListener(this, skipView));
            }
        } catch (Exception ignored) {
        }
    }

    // ===== Callback Interfaces =====

    public interface SplashCallback {
        void onShown();
        void onFailed();
        void onClick();
        void onClose();
    }

    public interface FeedLoadCallback {
        void onComplete(boolean hasFeed);
    }

    public interface FeedClickCallback {
        void onClicked();
    }

    public interface FeedStateCallback {
        void onAdLoaded2();
        void onAdShown2();
        void onAdClicked2();
        void onAdClosed2();
    }

    public interface LoadCallback {
        void onComplete(boolean ready);
    }

    public interface CloseCallback {
        void onClose();
    }

    // ===== FeedListWrapper =====

    public static class FeedListWrapper implements FeedAdListener {

        public FeedList feedList;
        public List<Feed> feeds;
        public String unitId;
        public int networkId = Network.UNKNOWN.getNetworkId();
        public AdContentInfo.IsApp isAppType = AdContentInfo.IsApp.UNkNOWN;
        public int adMode = -1;
        public FeedLoadCallback loadCallback;
        public FeedClickCallback clickCallback;
        public FeedStateCallback feedCallback;
        public int expressWidth = -1;
        public int expressHeight = -1;
        // 是否加载失败
        public boolean loadFailed = false;
        public boolean loaded = false;

        public boolean hasFeeds() {
            return feeds != null && feeds.size() > 0;
        }

        public final void setExpressSize(int width, int height) {
            expressWidth = width;
            expressHeight = height;
        }

        public final void load(Context context, String unitId, int count, LayoutProvider layoutProvider) {
            this.unitId = unitId;
            feedList = TorneRelAdLoader.getFeedList(context, unitId);
            feedList.setCount(count);
            feedList.setAdListener(this);
            feedList.setNativeAdLayout(item -> {
                if (item.getNetwork() == Network.TMS && layoutProvider.getTmsLayout() != null) {
                    return layoutProvider.getTmsLayout();
                }
                return layoutProvider.getDefaultLayout();
            });

            DownloadCallbacks callbacks = new AdEventBridgeListener(this, unitId);

            NetworkConfigs.Builder builder = NetworkConfigs.Builder();
            builder.addConfig(TMSFeedListConfig.Builder()
                    .setAppDownloadListener(callbacks.tmsListener)
                    .build());

            if (expressWidth > 0 || expressHeight > 0) {
                builder.addConfig(TikTokExpressFeedListConfig.Builder()
                        .setExpressViewAcceptedSize(expressWidth, expressHeight)
                        .build());
            }

            feedList.setNetworkConfigs(builder.build());
            feedList.loadAd();

            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", this.unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_feedlist_load_req", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public boolean isExpressAd() {
            boolean isTT = networkId == Network.TOUTIAO.getNetworkId();
            boolean isExpressMode = getAdMode2() == 2 || getAdMode2() == 3;
            return isTT && isExpressMode;
        }

        public void setLoadCallback(FeedLoadCallback callback) {
            this.loadCallback = callback;
        }

        public void setClickCallback(FeedClickCallback callback) {
            this.clickCallback = callback;
        }

        public void setFeedCallback(FeedStateCallback callback) {
            this.feedCallback = callback;
        }

        public boolean render(ViewGroup container) {
            return render(container, null);
        }

        public boolean render(ViewGroup container, LayoutProvider layoutProvider) {
            if (feeds == null || feeds.size() == 0) return false;

            Feed feed = feeds.get(0);
            View adView;
            if (layoutProvider != null) {
                adView = feed.getView(layoutProvider.getDefaultLayout());
            } else {
                adView = feed.getView();
            }

            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.removeAllViews();
            container.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            AdContentInfo info = feed.getFeedData();
            if (info != null && info.getRenderType() == AdContentInfo.RenderType.CUSTOM) {
                container.setBackgroundColor(Color.TRANSPARENT);
            }
            return true;
        }

        @Override
        public void onAdLoaded() {
            ILineItem lineItem = feedList.getReadyLineItem();
            if (lineItem != null) {
                networkId = lineItem.getNetwork().getNetworkId();
            }

            feeds = feedList.getFeedList();
            if (feeds == null) feeds = new ArrayList<>();

            if (feeds.size() > 0) {
                try {
                    isAppType = feeds.get(0).getFeedData().getIsApp();
                    adMode = feeds.get(0).getFeedData().getAdMode();
                } catch (Exception ignored) {
                }
            }

            if (feeds.size() == 0) {
                loadFailed = true;
            }
            if (loadCallback != null) {
                loadCallback.onComplete(hasFeeds());
            }

            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_feedlist_load_success", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(AdError error) {
            loadFailed = true;
            if (loadCallback != null) {
                loadCallback.onComplete(false);
            }
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                params.put("code", "" + error.getCode());
                params.put("msg", "" + error.getMessage());
                AnalyticsManager.getInstance().trackEventWithParams("ad_feedlist_load_failed", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdShown(Feed feed) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_feedlist_show", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                AdContentInfo contentInfo = feed.getFeedData();
                String advertiser = contentInfo.getAdvertiser();
                String title = contentInfo.getTitle();
                String body = contentInfo.getBody();
                String subTitle = contentInfo.getSubTitle();
                AdContentInfo.IsApp isApp = contentInfo.getIsApp();

                HashMap<String, String> params = new HashMap<>();
                params.put("advertiser", StringUtil.isEmpty(advertiser) ? "未知" : advertiser);
                params.put("title", StringUtil.isEmpty(title) ? "未知" : title);
                params.put("body", StringUtil.isEmpty(body) ? "未知" : body);
                params.put("subTitle", StringUtil.isEmpty(subTitle) ? "未知" : subTitle);
                params.put("isApp", isApp == AdContentInfo.IsApp.YES ? "yes" : "no");
                AnalyticsManager.getInstance().trackEventWithParams("fl_ad_show_report", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (getNetworkId2() == Network.TOUTIAO.getNetworkId()) {
                    String title = feed != null ? feed.getFeedData() != null ? feed.getFeedData().getTitle() : null : null;
                    AdShowTracker.reportAdShowInterval();
                    AdShowTracker.reportShowInterval(title);
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onAdClicked(Feed feed) {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_feedlist_click", params);

                if (clickCallback != null) {
                    clickCallback.onClicked();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClosed(Feed feed) {
        }

        public int getNetworkId2() {
            return networkId;
        }

        public int getAdMode2() {
            return adMode;
        }

        public AdContentInfo.IsApp getIsAppType() {
            return isAppType;
        }

        public FeedStateCallback getFeedCallback() {
            return feedCallback;
        }

        public String getUnitId() {
            return unitId;
        }
    }

    // ===== InterstitialWrapper =====

    public static class InterstitialWrapper implements AdListener {

        public InterstitialAd ad;
        public LoadCallback loadCallback;
        public CloseCallback closeCallback;
        public String unitId;
        // 是否加载失败
        public boolean loadFailed = false;

        public boolean isReady() {
            return ad.isReady();
        }

        public final void load(String unitId, InterstitialAd interstitialAd) {
            this.ad = interstitialAd;
            this.unitId = unitId;
            this.ad.setAdListener(this);
            this.ad.loadAd();

            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_interstitial_load_req", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 是否加载失败
        public boolean hasLoadFailed() {
            return loadFailed;
        }

        public boolean show(Activity activity) {
            if (!ad.isReady()) return false;
            ad.show(activity);
            return true;
        }

        public void setCloseCallback(CloseCallback callback) {
            this.closeCallback = callback;
        }

        @Override
        public void onAdLoaded() {
            if (this.loadCallback != null) {
                this.loadCallback.onComplete(isReady());
            }

            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_interstitial_load_success", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdShown() {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_interstitial_show", params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (ad.getReadyLineItem().getNetwork() == Network.TOUTIAO) {
                    AdShowTracker.reportAdShowInterval();
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onAdClicked() {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                AnalyticsManager.getInstance().trackEventWithParams("ad_interstitial_click", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdFailedToLoad(AdError error) {
            loadFailed = true;
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("unit", unitId);
                params.put("code", "" + error.getCode());
                params.put("msg", "" + error.getMessage());
                AnalyticsManager.getInstance().trackEventWithParams("ad_interstitial_load_failed", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAdClosed() {
            if (closeCallback != null) {
                closeCallback.onClose();
            }
        }
    }
}
