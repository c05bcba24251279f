// Stand-in for TalkingData analytics (com.tendcloud.tenddata): keeps global properties and logs events.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TCAgent {
    public static final Map<String, Object> globalKV = new HashMap<>();

    public static void init(Context context) {
    }

    public static void setGlobalKV(String key, Object value) {
        globalKV.put(key, value);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("TCAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, String> params) {
        Log.d("TCAgent", eventId + " " + label + " " + params);
    }
}
