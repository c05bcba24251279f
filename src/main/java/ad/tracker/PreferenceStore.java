package ad.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The embed SDK's own state (first start, session start times and their properties). */
public class PreferenceStore {
    public static SharedPreferences prefs;

    public static void setContext(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("embed_sdk_state", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        prefs.edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static boolean contains(String key) {
        return prefs.contains(key);
    }

    public static boolean contains2(String key) {
        return contains(key);
    }

    public static Map<String, String> getAll2() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }

    public static void remove2(String key) {
        prefs.edit().remove(key).apply();
    }
}
