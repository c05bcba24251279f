package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.InterstitialAd;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

import ads.nativeview.AdConfigHelper2;
import ads.nativeview.AdManager;
import app.init.BannerAdapter;

public class AdLoader {
    private static final Map<String, InterstitialAd> interstitials = new HashMap<>();

    public static void loadRewardedVideo(Context context, String unit, RewardedVideoAdListener listener) {
        RewardedVideoAd ad = TorneRelAdLoader.getRewardedVideo(context, unit);
        if (listener != null) ad.setAdListener(listener);
        ad.loadAd();
    }

    public static void showRewardedVideo(Context context, String unit, RewardedVideoAdListener listener) {
        RewardedVideoAd ad = TorneRelAdLoader.getRewardedVideo(context, unit);
        if (listener != null) ad.setAdListener(listener);
        Activity activity = activityOf(context);
        if (ad.isReady() && activity != null) ad.show(activity);
        else ad.loadAd();
    }

    // A dialog's getContext() is a ContextThemeWrapper around its activity.
    static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    public static void loadInterstitial(Context context, String unit, AdListener listener) {
        Activity activity = activityOf(context);
        if (activity == null) return;
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(unit);
        ad.setAdListener(listener);
        interstitials.put(unit, ad);
        ad.loadAd();
    }

    public static void showInterstitial(Context context, String unit, AdListener listener) {
        InterstitialAd ad = interstitials.get(unit);
        Activity activity = activityOf(context);
        if (ad != null && ad.isReady() && activity != null) {
            if (listener != null) ad.setAdListener(listener);
            ad.show(activity);
        } else {
            loadInterstitial(context, unit, listener);
        }
    }

    public static boolean isReady(String unit) {
        InterstitialAd ad = interstitials.get(unit);
        return TorneRelAdLoader.isRewardedVideoReady(unit) || ad != null && ad.isReady();
    }

    public static void loadAd(Context context, String unit, AdListener listener) {
        if (listener instanceof RewardedVideoAdListener) loadRewardedVideo(context, unit, (RewardedVideoAdListener) listener);
        else loadInterstitial(context, unit, listener);
    }

    public static void showAd(Context context, String unit, AdListener listener) {
        if (listener instanceof RewardedVideoAdListener) showRewardedVideo(context, unit, (RewardedVideoAdListener) listener);
        else showInterstitial(context, unit, listener);
    }

    public static void loadAdIntoContainer(Context context, String unit, ViewGroup container) {
        AdManager.getInstance().showFeedList(context, unit, container, AdConfigHelper2.buildFeedConfig(context, unit));
    }

    public static void loadBanner(Context context, String unit, ViewGroup container) {
        FrameLayout bannerContainer = new FrameLayout(context);
        container.removeAllViews();
        container.addView(bannerContainer);
        BannerAdapter banner = new BannerAdapter(context, bannerContainer);
        banner.initAdUnit(unit);
        // startLoad, not loadAd: the banner fills the given container instead of a popup over it.
        banner.startLoad();
    }

    public static void preload(Context context, String unit) { loadRewardedVideo(context, unit, null); }

    public static void requestRewardedVideo(Context c, String unit, RewardedVideoAdListener l) { loadRewardedVideo(c, unit, l); }
    public static void loadRewardAd(Context c, String unit, RewardedVideoAdListener l) { loadRewardedVideo(c, unit, l); }
    public static void loadRewardAd(Context c, String unit) { preload(c, unit); }
    public static void loadRewardedAd(Context c, String unit) { preload(c, unit); }
    public static void loadRewarded(Context c, String unit) { preload(c, unit); }
    public static void preloadReward(Context c, String unit) { preload(c, unit); }
    public static void preloadAd(Context c, String unit) { preload(c, unit); }
    public static void prepareAd(Context c, String unit) { preload(c, unit); }
    public static void loadAd(Context c, String unit) { preload(c, unit); }
    public static void load(Context c, String unit) { preload(c, unit); }
    public static void handleVideoRewarded(Context c, String unit) { preload(c, unit); }
    public static void handleVideoClosed(Context c, String unit) { preload(c, unit); }
    public static void reportAdClosed(Context c, String unit) { preload(c, unit); }
    public static void showRewardAd(Context c, String unit, RewardedVideoAdListener l) { showRewardedVideo(c, unit, l); }
    public static void showRewardedAd(Context c, String unit, RewardedVideoAdListener l) { showRewardedVideo(c, unit, l); }
    public static void showRewarded(Context c, String unit, RewardedVideoAdListener l) { showRewardedVideo(c, unit, l); }
    public static void loadAndShowRewardedAd(Context c, String unit, RewardedVideoAdListener l) { showRewardedVideo(c, unit, l); }
    public static void load(Context c, String unit, AdListener l) { loadAd(c, unit, l); }
    public static void show(Context c, String unit, AdListener l) { showAd(c, unit, l); }
    public static void showInterstitialAd(Context c, String unit, AdListener l) { showInterstitial(c, unit, l); }
    public static void loadAd(Context c, String unit, ViewGroup container) { loadAdIntoContainer(c, unit, container); }
    public static void showBanner(Context c, String unit, ViewGroup container) { loadBanner(c, unit, container); }
    public static void showBannerAd(Context c, String unit, ViewGroup container) { loadBanner(c, unit, container); }
    public static boolean isRewardedVideoReady(String unit) { return isReady(unit); }
    public static boolean isRewardReady(String unit) { return isReady(unit); }
    public static boolean isRewardedAdReady(String unit) { return isReady(unit); }
    public static boolean isRewardedReady(String unit) { return isReady(unit); }
    public static boolean isAdReady(String unit) { return isReady(unit); }
    public static boolean isLoaded(String unit) { return isReady(unit); }
}
