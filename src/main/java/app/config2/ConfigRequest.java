/*
 * A process-wide singleton that fetches two kinds of encrypted configuration, a global one and one
 * per ad unit, and keeps the last good copy of each. requestGlobal and requestAdUnit queue a task
 * on the executor; the task first loads the cached copy from the app files directory and then
 * calls doRequestGlobal or doRequestAdUnit. When the network is up, a GET is sent through
 * requestJson; its handler saves the raw encrypted reply to a file, stamps the success time in
 * SharedPreferences and calls back. When offline or on failure, the cached, memoized or default
 * config is passed back instead. Cached files are decrypted with the app id on every load.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.segment.Segment;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.utils.SpUtil;

import app.config.http.JsonRequests;
import app.util.AppUtil;
import app.util.CryptoUtil;
import app.util.NetworkUtil;
import com.zalmelia.insight.utils.FileUtil;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigRequest {
    private static final String TAG = "ConfigRequest";

    /**
     * Name of the private preferences file that holds the last-success timestamps.
     */
    public final String sharedPrefName = "shared_pref_adsdk_hidden_config";
    // 标记全局配置最后一次请求成功的时间
    public final String globalRequestTimeKey = "adglobal_request_time";
    // 标记广告位配置最后一次请求成功的时间
    public final String adUnitRequestTimeKeyFormat = "adunit_request_time_%s";

    /**
     * Lives directly under getFilesDir and holds the encrypted global reply exactly as the server
     * sent it.
     */
    public final String globalFileName = "adsdk_hidden_global.txt";
    public ExecutorService executor;
    /**
     * Memoized global config. getGlobal reads it first; it is set by a successful global fetch and
     * by the offline path when a cached copy exists.
     */
    public GlobalConfig globalConfig;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile ConfigRequest instance;

    public ConfigRequest() {
        executor = Executors.newCachedThreadPool();
    }

    public static ConfigRequest getInstance() {
        // The unlocked check keeps later calls cheap, and the second check inside the lock stops
        // two racing threads from both creating an instance.
        if (instance == null) {
            synchronized (ConfigRequest.class) {
                if (instance == null) {
                    instance = new ConfigRequest();
                }
            }
        }
        return instance;
    }

    public final void logDebug(String s) {
        // 调试日志已关闭
    }

    public final SharedPreferences getPrefs(Context context) {
        // Uses the application context so the preferences are not tied to the lifetime of the
        // caller's context.
        return context.getApplicationContext().getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
    }

    // 获取最后一次请求时间
    public final long getLastRequestTime(Context context, String key) {
        // Returns 0 when the key was never written; otherwise it holds the
        // System.currentTimeMillis value that saveRequestTime stored.
        logDebug("getLastRequestTime For: " + key);
        return getPrefs(context).getLong(key, 0);
    }

    // 保存最后一次请求时间
    public final void saveRequestTime(Context context, String key) {
        logDebug("saveRequestTime For: " + key);
        SharedPreferences prefs = getPrefs(context);
        // apply writes asynchronously. This is only called after a successful reply, so a failed
        // fetch leaves the old time in place.
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public final String getAdUnitRequestTimeKey(String adUnitId) {
        // For example, adUnitId "123" gives the key adunit_request_time_123.
        String key = String.format(adUnitRequestTimeKeyFormat, adUnitId);
        logDebug("getAdUnitRequestTimeKey: " + key);
        return key;
    }

    public final String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd&HH:mm:ssZZZZZ", Locale.getDefault());
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        // The '&' in the pattern is a placeholder that becomes 'T'. A '+' in a positive zone
        // offset is sent as %2B because a raw '+' in a query string is commonly read as a space; a
        // negative offset keeps its '-'.
        return timestamp.replace("&", "T").replace("+", "%2B");
    }

    /**
     * 请求全局配置数据
     */
    public void requestGlobal(Context context, GlobalCallback callback) {
        LogUtil.d(TAG, "requestGlobal");
        // Returns at once. The callback later runs on a background thread, either this executor's
        // thread (offline) or the JsonRequest worker thread.
        executor.execute(new app.config2.GlobalRequestTask(this, context, callback));
    }

    /**
     * 请求全局配置数据的任务
     */
    private static final class GlobalRequestTask implements Runnable {
        private final Context mContext;
        private final GlobalCallback mCallback;
        private final ConfigRequest mRequest;

        GlobalRequestTask(ConfigRequest request, Context context, GlobalCallback callback) {
            mRequest = request;
            mContext = context;
            mCallback = callback;
        }

        @Override
        public void run() {
            GlobalConfig globalConfig;
            // The cached copy is loaded first so the offline path has something to hand back.
            globalConfig = mRequest.loadLocalGlobal(mContext);
            mRequest.doRequestGlobal(mContext, globalConfig, mCallback);
        }
    }

    public interface GlobalCallback {
        void onGlobalLoaded(GlobalConfig globalConfig);
    }

    public final void doRequestGlobal(Context context, GlobalConfig config, GlobalCallback callback) {
        LogUtil.d(TAG, "doRequestGlobal");
        if (NetworkUtil.isNetworkConnected(context)) {
            LogUtil.d(TAG, "Network Is Connected");
            // 构造url
            String baseUrl = getGlobal(context).getHostUrl();
            String appId = TorneRelAds.getDefault().getAppId();
            String appVer = AppUtil.getAppVersion(context);
            String uid = SpUtil.getDefault().getString("uuid");
            String url = String.format("%sv2/ska/skc/?app_id=%s&app_ver=%s&sdk_ver=%d&uid=%s",
                    baseUrl, appId, appVer, 13, uid);
            requestGlobalImpl(context, url, callback);
        } else {
            LogUtil.d(TAG, "Network Is Not Connected");
            // The memo is updated only with a non-null cached copy, but the callback receives the
            // cached value even when it is null.
            if (config != null) {
                globalConfig = config;
            }
            if (callback != null) {
                callback.onGlobalLoaded(config);
            }
        }
    }

    public final void requestGlobalImpl(Context context, String url, GlobalCallback callback) {
        LogUtil.d(TAG, "requestGlobalImpl");
        JsonRequests.JsonCallback jsonCallback = new app.config2.GlobalResponseHandler(this, callback, context);
        // 15 seconds, which becomes a 15000 ms connect timeout.
        requestJson(url, 15, jsonCallback);
    }

    private static final class GlobalResponseHandler implements JsonRequests.JsonCallback {
        private final GlobalCallback mCallback;
        private final Context mContext;
        private final ConfigRequest mRequest;

        GlobalResponseHandler(ConfigRequest request, GlobalCallback callback, Context context) {
            mRequest = request;
            mCallback = callback;
            mContext = context;
        }

        @Override
        public void onSuccess(String response) {
            LogUtil.d(TAG, "onSuccess: " + response);
            // The reply is decrypted only to parse it. The file keeps the encrypted text, so
            // loadLocalGlobal decrypts it again on the next start.
            GlobalConfig config = GlobalConfig.fromJsonString(mRequest.decryptConfig(response));
            mRequest.saveGlobalToLocal(mContext, response);
            mRequest.saveRequestTime(mContext, mRequest.globalRequestTimeKey);
            mRequest.globalConfig = config;
            if (mCallback != null) {
                mCallback.onGlobalLoaded(config);
            }
        }

        @Override
        public void onFailure(int responseCode) {
            LogUtil.d(TAG, "onFailure: " + responseCode);
            if (mCallback != null) {
                // Fails over to the memo, the cached file or the default, and does not change the
                // memo.
                GlobalConfig config = mRequest.getGlobal(mContext);
                mCallback.onGlobalLoaded(config);
            }
        }
    }

    /**
     * 获取本地全局配置数据。若无，则返回默认配置数据
     */
    public GlobalConfig getGlobal(Context context) {
        // A loaded or default config is not stored back into the memo, so until a fetch succeeds,
        // each call rereads and decrypts the file.
        if (globalConfig != null) {
            return globalConfig;
        }
        LogUtil.d(TAG, "getGlobal");
        GlobalConfig config = loadLocalGlobal(context);
        if (config == null) {
            LogUtil.d(TAG, "Don't Has Local Global, Get Default Global");
            config = GlobalConfig.createDefault();
        } else {
            LogUtil.d(TAG, "Has Local Global");
        }
        logDebug("Local Or Default Global: " + config);
        return config;
    }

    public final void saveGlobalToLocal(Context context, String encryptedStr) {
        logDebug("saveGlobalToLocal");
        try {
            String globalPath = getGlobalPath(context);
            File file = new File(globalPath);
            // The old file is removed before writing. If the write then throws, the error is only
            // printed, no file remains, and later loads fall back to the default.
            if (file.exists()) {
                logDebug("delete Old Global File");
                file.delete();
            }
            logDebug("Save Global To File");
            FileUtil.writeStream(encryptedStr, context.getFilesDir(), globalFileName, false);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public final GlobalConfig loadLocalGlobal(Context context) {
        LogUtil.d(TAG, "getLocalGlobal");
        File file = new File(getGlobalPath(context));
        // A missing or empty file, or a decryption failure (decryptConfig returns ""), both end in
        // null below.
        String encryptedData = FileUtil.readData(file);
        if (!TextUtils.isEmpty(encryptedData)) {
            String data = decryptConfig(encryptedData);
            if (!TextUtils.isEmpty(data)) {
                GlobalConfig config = GlobalConfig.fromJsonString(data);
                LogUtil.d(TAG, "Has Local Global");
                logDebug("Local Global: " + config);
                return config;
            }
        }
        LogUtil.d(TAG, "Don't Has Local Global");
        return null;
    }

    public final String getGlobalPath(Context context) {
        // 获取文件存放路径
        String path = context.getFilesDir().getAbsolutePath();
        // Must match the location that saveGlobalToLocal writes through getFilesDir and
        // globalFileName.
        String globalPath = path.concat(File.separator).concat(globalFileName);
        logDebug("getGlobalPath: " + globalPath);
        return globalPath;
    }

    /**
     * 请求广告位配置数据
     */
    public void requestAdUnit(Context context, String adUnitId, AdUnitCallback callback) {
        LogUtil.d(TAG, "requestAdUnit: " + adUnitId);
        // As with requestGlobal, the callback runs later on a background thread.
        executor.execute(new app.config2.AdUnitRequestTask(this, context, adUnitId, callback));
    }

    /**
     * 请求广告位配置数据的任务
     */
    private static final class AdUnitRequestTask implements Runnable {
        private final Context mContext;
        private final String mAdUnitId;
        private final AdUnitCallback mCallback;
        private final ConfigRequest mRequest;


        AdUnitRequestTask(ConfigRequest request, Context context, String adUnitId, AdUnitCallback callback) {
            mRequest = request;
            mContext = context;
            mAdUnitId = adUnitId;
            mCallback = callback;
        }

        @Override
        public void run() {
            AdUnitConfig adUnitConfig = mRequest.loadLocalAdUnit(mContext, mAdUnitId);
            // getGlobal may read and decrypt the global file here when the memo is still empty, so
            // this happens on the worker thread.
            mRequest.doRequestAdUnit(mContext, mAdUnitId, mRequest.getGlobal(mContext).getHostUrl(), adUnitConfig, mCallback);
        }
    }

    public interface AdUnitCallback {
        void onAdUnitLoaded(AdUnitConfig adUnitConfig);
    }

    public final void doRequestAdUnit(Context context, String adUnitId, String baseUrl, AdUnitConfig config, AdUnitCallback callback) {
        LogUtil.d(TAG, "doRequestAdUnit");
        if (NetworkUtil.isNetworkConnected(context)) {
            LogUtil.d(TAG, "Network Is Connected");
            String appId = TorneRelAds.getDefault().getAppId();
            String app_ver = AppUtil.getAppVersion(context);
            String uid = SpUtil.getDefault().getString("uuid");
            Segment segment = TorneRelAds.getDefault().getSegment();
            // With no segment the channel is empty; it is URL-encoded because channel text goes
            // into the query string.
            String ch = segment != null ? segment.getChannel() : "";
            // Already escaped by currentTimestamp, so it is inserted without further encoding.
            String t = currentTimestamp();
            // 构造url
            String url = String.format("%sv2/ska/medc/?app_id=%s&app_ver=%s&sdk_ver=%d&uid=%s&ad_id=%s&c=%s&ch=%s&t=%s",
                    baseUrl, appId, app_ver, 13, uid, adUnitId,
                    "com.tornerel.ads", URLEncoder.encode(ch), t);
            requestAdUnitImpl(context, adUnitId, url, config, callback);
        } else {
            LogUtil.d(TAG, "Network is Not Connected");
            if (callback != null) {
                // Offline callers receive the cached ad unit config, which is null when none was
                // stored or it could not be parsed.
                callback.onAdUnitLoaded(config);
            }
        }
    }

    public final void requestAdUnitImpl(Context context, String adUnitId, String url, AdUnitConfig config, AdUnitCallback callback) {
        LogUtil.d(TAG, "requestAdUnitImpl");
        // 10 seconds, which becomes a 10000 ms connect timeout.
        requestJson(url, 10, new app.config2.AdUnitResponseHandler(this, context, adUnitId, config, callback));
    }

    private static final class AdUnitResponseHandler implements JsonRequests.JsonCallback {
        private final ConfigRequest mRequest;
        private final Context mContext;
        private final String mAdUnitId;
        private final AdUnitConfig mAdUnitConfig;
        private final AdUnitCallback mAdUnitCallback;


        AdUnitResponseHandler(ConfigRequest request, Context context, String adUnitId, AdUnitConfig adUnitConfig, AdUnitCallback adUnitCallback) {
            mRequest = request;
            mContext = context;
            mAdUnitId = adUnitId;
            mAdUnitConfig = adUnitConfig;
            mAdUnitCallback = adUnitCallback;
        }

        @Override
        public void onSuccess(String response) {
            LogUtil.d(TAG, "onSuccess: ");
            mRequest.logDebug("Server response: " + response);
            // The reply is written first and then parsed back from the file, so fresh and cached
            // data go through the same decrypt and JSON path. The success time is stamped even
            // when that parse yields nothing.
            mRequest.saveAdUnitToLocal(mContext, mAdUnitId, response);
            mRequest.saveRequestTime(mContext, mRequest.getAdUnitRequestTimeKey(mAdUnitId));
            AdUnitConfig config = mRequest.loadLocalAdUnit(mContext, mAdUnitId);
            if (config == null) {
                // An unparseable reply falls back to the config that was cached before the
                // request.
                config = mAdUnitConfig;
            }
            if (mAdUnitCallback != null) {
                mAdUnitCallback.onAdUnitLoaded(config);
            }
        }

        @Override
        public void onFailure(int responseCode) {
            LogUtil.d(TAG, "onFailure: " + responseCode);
            if (mAdUnitCallback != null) {
                // Passes on the config cached before the request, which may be null.
                mAdUnitCallback.onAdUnitLoaded(mAdUnitConfig);
            }
        }
    }

    /**
     * 获取AdUnit数据在本地保存的文件名
     */
    public final String getAdUnitFileName(String adUnitId) {
        // For example, adUnitId "123" gives adsdk_hidden_adunit_123.txt in the files directory.
        return String.format("adsdk_hidden_adunit_%s.txt", adUnitId);
    }

    public final String getAdUnitPath(Context context, String adUnitId) {
        String path = context.getFilesDir().getAbsolutePath();
        String globalPath = path.concat(File.separator).concat(getAdUnitFileName(adUnitId));
        logDebug("getAdUnitPath: " + globalPath);
        return globalPath;
    }

    /**
     * 保存AdUnit数据到本地
     */
    public final void saveAdUnitToLocal(Context context, String adUnitId, String encryptedStr) {
        logDebug("saveAdUnitToLocal: " + adUnitId);
        try {
            String adUnitPath = getAdUnitPath(context, adUnitId);
            File file = new File(adUnitPath);
            if (file.exists()) {
                logDebug("Delete Old AdUnit File");
                file.delete();
            }
            logDebug("Save AdUnit To File");
            // A null reply is stored as an empty file, which loadLocalAdUnit then reports as
            // absent.
            if (encryptedStr == null) {
                encryptedStr = "";
            }
            FileUtil.writeStream(encryptedStr, context.getFilesDir(), getAdUnitFileName(adUnitId), false);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载本地的广告位数据
     */
    public final AdUnitConfig loadLocalAdUnit(Context context, String adUnitId) {
        LogUtil.d(TAG, "getLocalAdUnit");
        File file = new File(getAdUnitPath(context, adUnitId));
        // The decrypted text must be a JSON object whose ad_config array has an object as its
        // first element. Only that first element is parsed. Bad JSON, a missing or empty array, or
        // a non-object first element all give null.
        String encryptedData = FileUtil.readData(file);
        if (!TextUtils.isEmpty(encryptedData)) {
            String data = decryptConfig(encryptedData);
            if (!TextUtils.isEmpty(data)) {
                LogUtil.d(TAG, "Has Local AdUnit Data");
                JSONObject json = null;
                try {
                    json = new JSONObject(data);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    JSONArray adConfigArray = json.optJSONArray("ad_config");
                    if (adConfigArray != null && adConfigArray.length() > 0) {
                        JSONObject adConfig = adConfigArray.optJSONObject(0);
                        if (adConfig != null) {
                            AdUnitConfig config = AdUnitConfig.fromJson(adConfig);
                            LogUtil.d(TAG, "Parse Local AdUnit Success");
                            return config;
                        }
                    }
                    return null;
                }
            } else {
                LogUtil.d(TAG, "Don't Has Local AdUnit");
            }
        }
        return null;
    }

    public final void requestJson(String url, int timeoutSeconds, @NonNull JsonRequests.JsonCallback callback) {
        LogUtil.d(TAG, "requestJson");
        logDebug(url);
        Map<String, String> headers = new HashMap<>();
        // Every config fetch is a GET that asks for gzip, and openResponseStream unpacks the
        // compressed body.
        headers.put("Accept-Encoding", "gzip");
        // The caller's handler is wrapped so the raw reply passes through logDebug before it is
        // forwarded unchanged.
        JsonRequests.getRequest(url, headers, timeoutSeconds, new app.config2.JsonResponseHandler(this, callback));
    }

    private static final class JsonResponseHandler implements JsonRequests.JsonCallback {
        private final ConfigRequest mRequest;
        private final JsonRequests.JsonCallback mCallback;

        JsonResponseHandler(ConfigRequest request, JsonRequests.JsonCallback callback) {
            mRequest = request;
            mCallback = callback;
        }

        @Override
        public void onSuccess(String response) {
            mRequest.logDebug("Net Data: " + response);
            if (mCallback != null) {
                mCallback.onSuccess(response);
            }
        }

        @Override
        public void onFailure(int responseCode) {
            if (mCallback != null) {
                mCallback.onFailure(responseCode);
            }
        }

    }

    public final String decryptConfig(String encryptedStr) {
        try {
            // The app id is the key. Any exception or error gives "", which every caller in this
            // class treats as no data through TextUtils.isEmpty.
            return CryptoUtil.decrypt(encryptedStr, TorneRelAds.getDefault().getAppId());
        } catch (Exception | Error e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static forwarders that take the instance as their first argument; each one calls exactly one
     * instance member or sets the globalConfig memo.
     */
    public static GlobalConfig loadGlobalFor(ConfigRequest m, Context c) { return m.loadLocalGlobal(c); }
    public static long readLastRequestTime(ConfigRequest m, Context c, String key) { return m.getLastRequestTime(c, key); }
    public static void logFor(ConfigRequest m, String s) { m.logDebug(s); }
    public static void setGlobalConfig(ConfigRequest m, GlobalConfig g) { m.globalConfig = g; }
    public static void doRequestGlobalFor(ConfigRequest m, Context c, GlobalConfig g, GlobalCallback cb) { m.doRequestGlobal(c, g, cb); }
    public static String decryptConfigFor(ConfigRequest m, String s) { return m.decryptConfig(s); }
    public static void saveGlobalFor(ConfigRequest m, Context c, String s) { m.saveGlobalToLocal(c, s); }
    public static void saveRequestTimeFor(ConfigRequest m, Context c, String key) { m.saveRequestTime(c, key); }
    public static String adUnitRequestTimeKeyFor(ConfigRequest m, String id) { return m.getAdUnitRequestTimeKey(id); }
    public static AdUnitConfig loadAdUnitFor(ConfigRequest m, Context c, String id) { return m.loadLocalAdUnit(c, id); }
    public static void saveAdUnitFor(ConfigRequest m, Context c, String id, String s) { m.saveAdUnitToLocal(c, id, s); }
    public static void doRequestAdUnitFor(ConfigRequest m, Context c, String id, String url, AdUnitConfig cfg, AdUnitCallback cb) {
        m.doRequestAdUnit(c, id, url, cfg, cb);
    }
}
