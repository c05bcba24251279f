/*
 * Holds the ad SDK's global settings and runs its start-up. init3 stores the application context
 * and app id and sets up storage, keys, downloads and the image loader. It then starts a
 * background init task, the config request, a periodic flush timer and activity lifecycle
 * forwarding. Each of these helpers receives this instance, so they share its state through the
 * getters and setters. The setters for test mode, logging, consent, user id, network configs and
 * segment simply overwrite their fields, and release stops the manager and image fetcher and
 * resets the timer.
 */
package sdk.ads.core.impl.app.init;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.ad.networkconfig.NetworkConfigs;
import com.tornerel.ads.core.api.segment.Segment;
import com.tornerel.ads.core.internal.utils.SpUtil;
import com.tornerel.ads.core.libs.download.DownloadManager;
import com.tornerel.ads.exchange.DspMob;

import app.config2.ConfigRequest;
import app.init.ActivityLifecycleForwarder;
import app.init.BackgroundInitTask;
import app.init.ConfigUpdateListener;
import app.init.PeriodicFlushTask;
import sdk.ads.core.impl.app.manager.SdkManager;
import sdk.ads.core.impl.app.util.ContextUtil;
import sdk.ads.core.impl.app.util.KeyProvider;
import sdk.ads.core.impl.libs.image.loader.DisplayOptions;
import sdk.ads.core.impl.libs.image.loader.ImageFetcher;
import sdk.ads.core.impl.libs.image.loader.ImageTypes;
import sdk.ads.core.impl.libs.image.loader.LoaderSettings;

import java.util.Timer;
import java.util.concurrent.Executors;

public class AdSdk {
    /**
     * Period of the flush timer in milliseconds: 1000 * 60 * 5 = 300000, i.e. five minutes.
     */
    public final int refreshInterval = 1000 * 60 * 5;

    /**
     * Set only as the last step of init3, so it stays false if any earlier step throws.
     */
    private boolean initialized;
    private boolean testMode;
    private boolean logEnabled;
    private boolean consentGiven;
    private String appId;
    private String userId;
    private NetworkConfigs networkConfigs;
    private Segment segment;

    /**
     * Application context from init3; it is null until init3 runs.
     */
    private Context context;

    public boolean isInitialized() {
        return initialized;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    public String getUserId() {
        return userId;
    }

    @Nullable
    public NetworkConfigs getNetworkConfigs() {
        return networkConfigs;
    }

    @Nullable
    public Segment getSegment() {
        return segment;
    }

    public void release() {
        SdkManager.getInstance().release();
        ImageFetcher.getInstance().stop();
        // A cancelled Timer rejects new tasks, so a fresh one replaces it and startRefreshTimer
        // still works after release.
        timer.cancel();
        timer = new Timer();
    }

    private Timer timer = new Timer();

    public final void startInitTask() {
        // Each call creates a new cached thread pool and runs one BackgroundInitTask on it.
        Executors.newCachedThreadPool().execute(new BackgroundInitTask(this));
    }

    public final void startAdLoading() {
        ConfigRequest.getInstance().requestGlobal(context, new ConfigUpdateListener(this));
    }

    /**
     * Relies on context being the application context stored by init3; while context is still null
     * this call throws NullPointerException.
     */
    public final void registerLifecycleCallbacks() {
        ((Application) context).
                registerActivityLifecycleCallbacks(new ActivityLifecycleForwarder(this));
    }

    public void init3(Context context, String appId) {
        // Stored first because the later steps, apart from KeyProvider.init, read this.context
        // rather than the argument.
        this.context = context.getApplicationContext();
        this.appId = appId;
        SpUtil.getDefault().init(this.context);
        ContextUtil.init(this.context);
        KeyProvider.init(context);
        DownloadManager.getInstance().init(this.context);
        initImageLoader(this.context);
        // Background init, the config request and the timer start only after storage, keys,
        // downloads and the image loader are set up.
        startInitTask();
        DspMob.init(this.context);
        startAdLoading();
        startRefreshTimer();
        registerLifecycleCallbacks();
        initialized = true;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }


    public final void initImageLoader(Context context) {
        DisplayOptions.Builder builder = new DisplayOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.imageScaleType(ImageTypes.ScaleType.EXACTLY);
        DisplayOptions options = builder.build();
        LoaderSettings.Builder settingsBuilder = new LoaderSettings.Builder(context);
        // 50 MB
        settingsBuilder.cacheSize(50 * 1024 * 1024);
        settingsBuilder.defaultDisplayOptions(options);
        LoaderSettings configuration = settingsBuilder.build();
        ImageFetcher.getInstance().init(configuration);
    }

    public void startRefreshTimer() {
        // Zero delay runs the first flush at once, then one every refreshInterval ms; calling this
        // twice without release schedules two flush tasks on the same timer.
        timer.scheduleAtFixedRate(new PeriodicFlushTask(this),
                0, refreshInterval);
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNetworkConfigs(NetworkConfigs networkConfigs) {
        this.networkConfigs = networkConfigs;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }
}
