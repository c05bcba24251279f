package app.analytics;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.Map;

// 神策统计
public class SensorsTracker {
    public static void init(Context context) {
        SensorsDataAPI.sharedInstance(context);
    }

    public static void trackEvent(Context context, String eventName) {
        SensorsDataAPI.sharedInstance(context).track(eventName, null);
    }

    public static void trackEvent(Context context, String eventName, Map<String, String> map) {
        SensorsDataAPI.sharedInstance(context).track(eventName, map == null ? null : new JSONObject(map));
    }

    public static void trackEventWithParams(Context context, String eventName, Map<String, String> map) {
        trackEvent(context, eventName, map);
    }
}
