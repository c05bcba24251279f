/*
 * Forwards events to AppsFlyerLib in three shapes: name only, name with an entry_point value, or
 * name with a filtered copy of a string map.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker {

    public static void trackEvent2(Context context, String eventName) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, null);
    }

    public static void trackEventWithEntryPoint(Context context, String eventName, String entryPoint) {
        Map<String, Object> eventValue = new HashMap<>();
        // entryPoint is put as given, even when null.
        eventValue.put("entry_point", entryPoint);

        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValue);
    }

    /**
     * Builds a new Object-valued map for the library call and drops entries whose key or value is
     * null or empty, so {a:"1", b:""} sends only a. A null or empty input still sends the event,
     * with an empty map.
     */
    public static void trackEventWithParams(Context context, String eventName, Map<String, String> map) {
        Map<String, Object> eventValue = new HashMap<>();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> item : map.entrySet()) {
                if (item != null) {
                    String k = item.getKey();
                    String v = item.getValue();

                    if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                        eventValue.put(k, v);
                    }

                }

            }
        }


        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValue);
    }

}
