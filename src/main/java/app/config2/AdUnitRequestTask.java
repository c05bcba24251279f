package app.config2;

import android.content.Context;

import com.tornerel.ads.core.api.utils.LogUtil;

public class AdUnitRequestTask implements Runnable {
    public final ConfigRequest manager;

    public final Context context;
    public final String key;
    public final ConfigRequest.AdUnitCallback callback;

    public AdUnitRequestTask(ConfigRequest manager, Context context, String key, ConfigRequest.AdUnitCallback callback) {
        this.manager = manager;
        this.context = context;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The global config supplies both the validity window and the host URL, so it is read
        // before either branch.
        GlobalConfig globalConfig = manager.getGlobal(context);
        // Each key has its own stored timestamp, so units expire independently of each other and
        // of the global config.
        long lastTime = ConfigRequest.readLastRequestTime(manager, context, ConfigRequest.adUnitRequestTimeKeyFor(manager, key));
        long currentTime = System.currentTimeMillis();
        ConfigRequest.logFor(manager, "lastTime: " + lastTime + "ms, currentTime: " + currentTime + "ms");
        long timeInterval = currentTime - lastTime;
        ConfigRequest.logFor(manager, "TimeInterval: " + timeInterval + "ms, ValidPeriod: " + globalConfig.getRefreshInterval() + "ms");
        AdUnitConfig localAdUnit = ConfigRequest.loadAdUnitFor(manager, context, key);
        LogUtil.d("ConfigRequest", localAdUnit != null ? "Has Local AdUnit" : "Don't Has Local AdUnit");
        // Freshness is judged by time alone, so a recent timestamp with no local config still
        // gives the callback null without a request.
        if (timeInterval < globalConfig.getRefreshInterval()) {
            // 如果小于，表示读缓存
            LogUtil.d("ConfigRequest", "AdUnit is valid, Finish");
            if (callback != null) {
                callback.onAdUnitLoaded(localAdUnit);
            }
        } else {
            // 否则，请求新的Ad_unit
            LogUtil.d("ConfigRequest", "AdUnit Is Expired, need request");
            ConfigRequest.doRequestAdUnitFor(manager, context, key, globalConfig.getHostUrl(), localAdUnit, callback);
        }
    }

}
