package com.tornerel.ads.core.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final SpUtil DEFAULT = new SpUtil();
    private SharedPreferences prefs;

    public static SpUtil getDefault() {
        return DEFAULT;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tornerel_ads_sp", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs != null ? prefs.getString(key, defValue) : defValue;
    }

    public void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }
}
