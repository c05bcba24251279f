// Stand-in for Umeng analytics (com.umeng.analytics): page and custom events are written to the log (tag "Umeng").
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.d("Umeng", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("Umeng", "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("Umeng", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("Umeng", eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d("Umeng", eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        Log.d("Umeng", eventId + " " + map + " " + value);
    }
}
