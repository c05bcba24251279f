package com.tornerel.ads.core.api.utils;

import android.util.Log;

import com.tornerel.ads.core.api.TorneRelAds;

public class LogUtil {
    public static void d(String tag, String msg) {
        if (TorneRelAds.getDefault().isLogEnabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (TorneRelAds.getDefault().isLogEnabled()) Log.e(tag, String.valueOf(msg));
    }
}
