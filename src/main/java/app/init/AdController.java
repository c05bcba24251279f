/*
 * Drives one ad unit from request to app callbacks. startLoad checks the id and the SDK state, and
 * loadAd fetches the unit config through ConfigRequest. AdUnitRequestCallback stores the config
 * and calls validateAndLoad, and startLoading then picks a loader and binds this controller as its
 * listener. Loader events come back through the listener methods, and each is turned into a
 * notifier run on the main thread. Some failures reschedule startLoad through RetryHandler.
 */
package app.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.CLConfig;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import ads.formats.AdUnit;
import app.ads.listener.FeedListener;
import app.ads.listener.InnerRewardedListener;
import app.ads.waterfall.AdLoaderBase;
import app.ads.waterfall.ParallelCacheLoader;
import app.ads.waterfall.SequentialLoader;
import app.ads.waterfall.WaterfallMediator;
import app.config2.AdUnitConfig;
import app.config2.ConfigRequest;
import app.config2.LineItem;
import app.factory.LineItemFactory;
import app.util.NetworkUtil;

import java.util.List;

public abstract class AdController<T extends AdUnit> implements FeedListener, InnerRewardedListener {
  public Context context;
  /**
   * Set by initAdUnit; startLoad fails with INVALID_REQUEST while this is null or empty.
   */
  public String adUnitId;
  /**
   * Starts as "Base" or a format label; initAdUnit appends "_" and the unit id, so "Base" with id
   * "abc" gives "Base_abc".
   */
  public String logTag;
  /**
   * Null until the first config arrives; it is replaced when a later fetch returns a different
   * config.
   */
  public AdUnitConfig adUnit;
  /**
   * True while a config request is in flight; loadAd sends no second request then, and
   * AdUnitRequestCallback clears it.
   */
  public boolean loading;
  public Handler mainHandler;
  /**
   * Copied into the ad unit through setEnabled each time a fetched config passes validation.
   */
  public boolean preloadEnabled;
  /**
   * When non-null, the first startLoading picks ParallelCacheLoader, and isRetryable returns true.
   */
  public CLConfig clConfig;
  public final int retryCount = 0;
  /**
   * Created on the first startLoading and reused by every later load.
   */
  public AdLoaderBase<T> loader;
  @Deprecated public boolean legacyLoaderDisabled;
  public NetworkConfigs networkConfigs;
  public AdListener adListener;
  public FeedAdListener feedAdListener;

  public AdController(Context context) {
    this.preloadEnabled = false;
    this.logTag = "Base";
    this.context = context;
    // Bound to the main looper; it both delivers notifiers posted from other threads and holds the
    // delayed retry message.
    this.mainHandler = new RetryHandler(this, Looper.getMainLooper());
  }

  // Static accessors used by the callback and notifier classes.
  public static void reportLoadFailure(AdController controller, AdError adError, String str) {
    controller.notifyLoadFailed(adError, str);
  }

  public static void retryLoad(AdController controller) {
    controller.postRetryMessage();
  }

  public static void onAdUnitReady(AdController controller) {
    controller.validateAndLoad();
  }

  public static AdListener getAdListenerOf(AdController controller) {
    return controller.adListener;
  }

  public static FeedAdListener getFeedListenerOf(AdController controller) {
    return controller.feedAdListener;
  }

  public static boolean shouldRetry(AdController controller) {
    return controller.isRetryable();
  }

  public static boolean setLoading(AdController controller, boolean loading) {
    controller.loading = loading;
    return loading;
  }

  /**
   * Sends a config request unless one is in flight. A running loader only gets this controller
   * rebound as its listener, so a second call joins the current load. With no network it reports
   * NETWORK_ERROR and retries when retryable.
   */
  private void loadAd() {
    AdLoaderBase<T> adLoaderBase = this.loader;
    if (adLoaderBase == null || !adLoaderBase.isRunning()) {
      if (this.loading) {
        LogUtil.d(this.logTag, "Is Fetching AdUnit Config");
      } else if (!NetworkUtil.isConnected(this.context.getApplicationContext())) {
        notifyLoadFailed(AdError.NETWORK_ERROR(), "Network is Not Connected");
        if (isRetryable()) {
          postRetryMessage();
        }
      } else {
        // Set before the request, so a call made before the callback arrives logs and returns
        // instead of requesting twice.
        this.loading = true;
        LogUtil.d(this.logTag, "LoadAd");
        LogUtil.d(this.logTag, "Request AdUnit Config");
        ConfigRequest.getInstance().requestAdUnit(this.context.getApplicationContext(), this.adUnitId, new AdUnitRequestCallback(this));
      }
    } else {
      LogUtil.d(this.logTag, "Is Loading");
      bindListener();
    }
  }

  // RetryHandler restarts the load when this message arrives.
  private void postRetryMessage() {
    // Clearing pending retries first keeps at most one queued; for example, three failures within
    // five seconds lead to one startLoad, five seconds after the last failure.
    this.mainHandler.removeMessages(0);
    this.mainHandler.sendEmptyMessageDelayed(0, 5000);
  }

  private void validateAndLoad() {
    AdUnitConfig adUnitConfig = this.adUnit;
    // This path reports INVALID_REQUEST but schedules no retry, even for retryable controllers.
    if (adUnitConfig == null || !adUnitConfig.hasAvailableLineItems()) {
      LogUtil.d(this.logTag, "AdUnit Is Null Or Has No LineItem");
      notifyLoadFailed(AdError.INVALID_REQUEST(), "AdUnit Is Null Or Has No LineItem.");
      return;
    }
    this.adUnit.setEnabled(this.preloadEnabled);
    LogUtil.d(this.logTag, "AdUnit is valid, name is " + this.adUnit.getName());
    startLoading();
  }

  public AdListener getAdListener() {
    return this.adListener;
  }

  public FeedAdListener getFeedAdListener() {
    return this.feedAdListener;
  }

  // Only cached loads and banners retry after a failure.
  public final boolean isRetryable() {
    return this.clConfig != null || this instanceof BannerAdapter;
  }

  public final boolean isRewardedListener() {
    AdListener adListener = this.adListener;
    return adListener != null && (adListener instanceof RewardedVideoAdListener);
  }

  public final void notifyAdClicked(String str, Feed feed) {
    runOnMainThread(new AdClickedNotifier(this, feed));
  }

  public final void notifyAdClosed(String str, Feed feed) {
    runOnMainThread(new AdClosedNotifier(this, feed));
    // The close is tracked on the calling thread right after queuing, so tracking may happen
    // before the listener runs.
    TorneRelAdsTracker.getInstance().trackAdUnitClosed(this.adUnit);
  }

  public final void notifyLoadFailed(AdError adError, String str) {
    // Logged on the calling thread, while LoadFailedTrackingNotifier runs on the main thread.
    LogUtil.d(this.logTag, "onAdFailedToLoad: " + str);
    runOnMainThread(new LoadFailedTrackingNotifier(this, adError, str));
  }

  public final void startLoading() {
    // The loader is chosen once: a cache config wins; otherwise SequentialLoader is used when the
    // legacy loader is disabled or the unit does not use cache for priority, and WaterfallMediator
    // in all other cases. Config changes made later do not swap it.
    if (this.loader == null) {
      CLConfig cLConfig = this.clConfig;
      if (cLConfig != null) {
        this.loader = new ParallelCacheLoader<T>(this.adUnit, cLConfig, new LineItemAdapterLookup(this));
      } else if (this.legacyLoaderDisabled || !this.adUnit.isAdPriorityUseCache()) {
        this.loader = new SequentialLoader<T>(this.adUnit, new LineItemAdapterLookupAlt(this));
      } else {
        this.loader = new WaterfallMediator<T>(this.adUnit, new LoaderFactoryBridge(this));
      }
    }
    // Binding before load makes sure events from the very first request reach this controller.
    bindListener();
    this.loader.load();
  }

  /**
   * Needs a loader already created; the controller registers for feed events when a feed listener
   * is set, and for plain events otherwise.
   */
  public final void bindListener() {
    if (this.feedAdListener != null) {
      this.loader.setFeedListener(this);
    } else {
      this.loader.setListener(this);
    }
  }

  @Override
  public void onAdClicked(String str) {
    notifyAdClicked(str, null);
  }

  @Override
  public void onAdClosed(String str) {
    notifyAdClosed(str, null);
  }

  @Override
  public void onAdFailed(String str, AdError adError) {
    runOnMainThread(new LoadFailedNotifier(this, adError));
  }

  @Override
  public void onAdLoaded(String str) {
    runOnMainThread(new AdLoadedNotifier(this));
  }

  @Override
  public void onAdShown(String str) {
    notifyAdShown(str, null);
  }

  @Override
  public void onVideoCompleted(String str) {
    // Video and reward events are dropped unless the ad listener is a RewardedVideoAdListener;
    // with a feed listener set, they never reach the app.
    if (isRewardedListener()) {
      runOnMainThread(new VideoCompletedNotifier(this));
    }
  }

  @Override
  public void onVideoStarted(String str) {
    if (isRewardedListener()) {
      runOnMainThread(new VideoStartedNotifier(this));
    }
  }

  @Override
  public void onRewardFailed(String str) {
    if (isRewardedListener()) {
      runOnMainThread(new RewardFailedNotifier(this));
    }
  }

  public void setAdListener(AdListener adListener) {
    // Clearing the other listener makes the notifiers' if/else reach exactly one listener.
    if (this.feedAdListener != null) {
      LogUtil.e(this.logTag, "You Have setFeedAdListener Already, AdListener Will Override FeedAdListener.");
      this.feedAdListener = null;
    }
    this.adListener = adListener;
  }

  public void setCacheCount(int i2) {
    // Zero or negative counts are ignored; a positive count creates a CLConfig on demand, which
    // makes the first startLoading use ParallelCacheLoader.
    if (i2 > 0) {
      if (this.clConfig == null) {
        this.clConfig = new CLConfig();
      }
      this.clConfig.setCacheCount(i2);
    }
  }

  public void setClConfig(CLConfig cLConfig) {
    this.clConfig = cLConfig;
  }

  public void setFeedAdListener(FeedAdListener feedAdListener) {
    if (this.adListener != null) {
      LogUtil.e(this.logTag, "You Have setAdListener Already, FeedAdListener Will Override AdListener.");
      this.adListener = null;
    }
    this.feedAdListener = feedAdListener;
  }

  public void setNetworkConfigs(NetworkConfigs networkConfigs) {
    this.networkConfigs = networkConfigs;
  }

  public void setPreloadEnabled(boolean z) {
    this.preloadEnabled = z;
  }

  public void destroy() {
    LogUtil.d(this.logTag, "destroy");
    AdLoaderBase<T> adLoaderBase = this.loader;
    // The loader is released, but the field keeps pointing at it.
    if (adLoaderBase != null) {
      adLoaderBase.release();
    }
  }

  @Deprecated public void disableLegacyLoader() {
    this.legacyLoaderDisabled = true;
  }

  @Nullable public T getLoadedAd() {
    AdLoaderBase<T> adLoaderBase = this.loader;
    // Null before the first startLoading has created a loader.
    if (adLoaderBase != null) {
      return adLoaderBase.getAdapter();
    }
    return null;
  }

  @Nullable public List<T> getLoadedAds() {
    AdLoaderBase<T> adLoaderBase = this.loader;
    if (adLoaderBase != null) {
      return adLoaderBase.getAdapters();
    }
    return null;
  }

  public ILineItem getReadyLineItem() {
    T loadedAd = getLoadedAd();
    if (loadedAd != null) {
      return loadedAd.getReadyLineItem();
    }
    return null;
  }

  public boolean hasAvailable() {
    AdLoaderBase<T> adLoaderBase = this.loader;
    return adLoaderBase != null && adLoaderBase.hasAvailable();
  }

  public void initAdUnit(String str) {
    this.adUnitId = str;
    // Each call appends again, so calling it twice with "abc" gives "Base_abc_abc".
    this.logTag = this.logTag.concat("_").concat(str);
    LogUtil.d(this.logTag, "InitAd");
  }

  /**
   * Entry point, and also what RetryHandler calls. An empty id fails without retry; an SDK that is
   * not initialized fails and, for retryable controllers, is retried every five seconds until it
   * is ready.
   */
  public void startLoad() {
    if (TextUtils.isEmpty(this.adUnitId)) {
      notifyLoadFailed(AdError.INVALID_REQUEST(), "AdUnit ID Is Null Or Empty.");
    } else if (!TorneRelAds.getDefault().isInited()) {
      notifyLoadFailed(AdError.INVALID_REQUEST(), "Sdk Is Not Initialized.");
      if (isRetryable()) {
        postRetryMessage();
      }
    } else {
      loadAd();
    }
  }

  public AdUnit createLineItem(LineItem lineItem) {
    // Subclasses override this to configure or reject each adapter before the loader uses it.
    return LineItemFactory.create(this.context, lineItem);
  }

  /**
   * Empty hook, run on the main thread before the listeners are told of a failure.
   */
  public void onLoadFailed(AdError adError) {
  }

  /**
   * Empty hook, run on the main thread before the listeners are told of a load.
   */
  public void onLoaded() {
  }

  @Override
  public void onFeedClicked(String str, @Nullable Feed feed) {
    notifyAdClicked(str, feed);
  }

  @Override
  public void onFeedShown(String str, @Nullable Feed feed) {
    notifyAdShown(str, feed);
  }

  public void notifyAdShown(String str, Feed feed) {
    runOnMainThread(new AdShownNotifier(this, feed));
  }

  @Override
  public void onFeedClosed(String str, @Nullable Feed feed) {
    notifyAdClosed(str, feed);
  }

  @Override
  public void onUserRewarded(String str, RewardedVideoAd.RewardItem rewardItem) {
    if (isRewardedListener()) {
      runOnMainThread(new RewardedNotifier(this, rewardItem));
    }
  }

  public void runOnMainThread(Runnable runnable) {
    // On the main thread the notifier runs inline and synchronously; from any other thread it is
    // posted and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      this.mainHandler.post(new RunnableWrapper(this, runnable));
    }
  }
}
