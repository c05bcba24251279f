package ad.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Event properties set by the app, added to every reported event. */
public class SharedPrefs {
    public static SharedPreferences prefs;

    public static boolean isInitialized() {
        return prefs != null;
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("embed_sdk_event_properties", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public static Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
