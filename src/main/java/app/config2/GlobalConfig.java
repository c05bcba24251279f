/*
 * Holds service-wide settings: lists of host, tracking, crash and event base URLs, a config
 * refresh interval and an event-reporting switch. It is built from a JSON string or object, or
 * from createDefault when nothing was loaded. Callers read single URLs through getters that take
 * the first list entry and fall back to a built-in default, with the host URL first overridden by
 * the test server set on TorneRelAds.
 */
package app.config2;

import android.text.TextUtils;

import com.tornerel.ads.core.api.TorneRelAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GlobalConfig {
    public List<String> hostList = new ArrayList<>();

    public List<String> trackList = new ArrayList<>();

    public List<String> crashList = new ArrayList<>();

    public List<String> eventList = new ArrayList<>();

    /**
     * Default of 15 minutes in milliseconds, i.e. 900000, matching the fallback used when
     * refresh_interval is missing.
     */
    public long refreshInterval = 15 * 60 * 1000;

    public int eventReport = 0;

    /**
     * Returns null, not a default config, when the string is not valid JSON or parsing throws;
     * callers must handle that null, and createDefault is the ready-made fallback.
     */
    public static GlobalConfig fromJsonString(String jsonString) {
        GlobalConfig globalConfig = null;
        try {
            globalConfig = GlobalConfig.fromJson(new JSONObject(jsonString));
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return globalConfig;
    }

    public static GlobalConfig createDefault() {
        GlobalConfig globalConfig = new GlobalConfig();
        globalConfig.hostList.add(defaultHostUrl());
        globalConfig.eventList.add(defaultEventUrl());
        globalConfig.crashList.add(defaultCrashUrl());
        globalConfig.trackList.add(defaultTrackUrl());

        return globalConfig;
    }

    public String getHostUrl() {
        String host = TorneRelAds.getDefault().getTestServer();
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        return firstOrDefault(hostList, defaultHostUrl());
    }

    public String getEventUrl() {
        return firstOrDefault(eventList, defaultEventUrl());
    }

    public String getTrackUrl() {
        return firstOrDefault(trackList, defaultTrackUrl());
    }

    /**
     * Only the exact value 1 enables reporting; e.g. 2 or the default 0 both give false.
     */
    public boolean isEventReport() {
        return eventReport == 1;
    }

    @Override
    public String toString() {
        return "host_list is " + hostList + ", track_list is " + trackList + ", crash_list is " + crashList + ", event_list is " + eventList + ", refresh_interval is " + refreshInterval + ", event_report is " + eventReport;
    }

    public static GlobalConfig fromJson(JSONObject json) {
        GlobalConfig globalConfig = new GlobalConfig();

        // A null object yields a config with empty lists, the 15-minute interval and reporting
        // off; the URL getters still return the built-in defaults for those empty lists.
        if (json != null) {
            JSONArray hostList = json.optJSONArray("host_list");
            if (hostList != null) {
                int count = hostList.length();
                for (int i = 0; i < count; i++) {
                    String host = hostList.optString(i);
                    // Empty entries are skipped, so entries added here are never empty; the same
                    // filtering repeats for the other three lists.
                    if (!TextUtils.isEmpty(host)) {
                        globalConfig.hostList.add(host);
                    }
                }
            }

            JSONArray trackList = json.optJSONArray("track_list");
            if (trackList != null) {
                int count = trackList.length();
                for (int i = 0; i < count; i++) {
                    String host = trackList.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        globalConfig.trackList.add(host);
                    }
                }
            }

            JSONArray crashList = json.optJSONArray("crash_list");
            if (crashList != null) {
                int count = crashList.length();
                for (int i = 0; i < count; i++) {
                    String host = crashList.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        globalConfig.crashList.add(host);
                    }
                }
            }

            JSONArray eventList = json.optJSONArray("event_list");
            if (eventList != null) {
                int count = eventList.length();
                for (int i = 0; i < count; i++) {
                    String host = eventList.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        globalConfig.eventList.add(host);
                    }
                }
            }

            // seconds to ms
            globalConfig.refreshInterval = json.optLong("refresh_interval", 15 * 60) * 1000;
            globalConfig.eventReport = json.optInt("event_report", 0);
        }

        return globalConfig;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Only the first entry is considered: if it is empty the default is returned even when later
     * entries are set, and a null or empty list also gives the default.
     */
    public final String firstOrDefault(List<String> urls, String defaultUrl) {
        String url;
        if (urls != null && !urls.isEmpty()) {
            url = urls.get(0);
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }

        return defaultUrl;
    }

    public static String defaultHostUrl() {
        return "http://sdkapi.ads.example/";
    }
    public static String defaultEventUrl() {
        return "http://sdkevent.ads.example/";
    }

    public static String defaultCrashUrl() {
        return "http://sdkevent.ads.example/v1/crash/crash/";
    }

    public static String defaultTrackUrl() {
        return "http://sdktrack.ads.example/";
    }
}
