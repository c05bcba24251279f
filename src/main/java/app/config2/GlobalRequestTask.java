package app.config2;

import android.content.Context;

import com.tornerel.ads.core.api.utils.LogUtil;

public class GlobalRequestTask implements Runnable {
    public final ConfigRequest manager;

    public final Context context;

    public final ConfigRequest.GlobalCallback callback;

    public GlobalRequestTask(ConfigRequest manager, Context context, ConfigRequest.GlobalCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        GlobalConfig globalConfig = ConfigRequest.loadGlobalFor(manager, context);
        if (globalConfig != null) {
            // 本地有Global
            LogUtil.d("ConfigRequest", "Has Local Global");
            // This timestamp is written by GlobalResponseHandler only after a successful fetch.
            long lastTime = ConfigRequest.readLastRequestTime(manager, context, "adglobal_request_time");
            long currentTime = System.currentTimeMillis();
            ConfigRequest.logFor(manager, "LastTime: " + lastTime + "ms, CurrentTime: " + currentTime + "ms");
            // Example: last 1,000 ms, current 61,000 ms and a refresh interval of 60,000 give
            // 60,000, which is not less than 60,000, so an interval exactly equal to the period
            // counts as expired.
            long timeInterval = currentTime - lastTime;
            ConfigRequest.logFor(manager,
                    "TimeInterval: " + timeInterval + "ms, ValidPeriod: " + globalConfig.getRefreshInterval() + "ms");
            // Global有效
            if (timeInterval < globalConfig.getRefreshInterval()) {
                LogUtil.d("ConfigRequest", "Global Is Valid, Finish");
                // The config is installed on the manager before the callback runs, so code in the
                // callback can read it from there.
                ConfigRequest.setGlobalConfig(manager, globalConfig);
                if (callback != null) {
                    callback.onGlobalLoaded(globalConfig);
                }
            } else {
                // Global过期
                LogUtil.d("ConfigRequest", "Global Is Expired, Need Request");
                ConfigRequest.doRequestGlobalFor(manager, context, globalConfig, callback);
            }
        } else {
            // 本地没有Global
            LogUtil.d("ConfigRequest", "Don't Has Local Global, Need Request");
            // Here globalConfig is always null, so the request starts with no local config.
            ConfigRequest.doRequestGlobalFor(manager, context, globalConfig, callback);
        }
    }
}
