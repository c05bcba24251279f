package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quateto.money.billionaire.App;

public class PrefsStore {
    private static SharedPreferences prefs() {
        return App.getAppInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static int getInt2(String key, int def) {
        return getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static long getLong2(String key, long def) {
        return getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static float getFloat2(String key, float def) {
        return prefs().getFloat(key, def);
    }

    public static void putFloat2(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static boolean getBoolean2(String key, boolean def) {
        return getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static String getString2(String key, String def) {
        return getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
