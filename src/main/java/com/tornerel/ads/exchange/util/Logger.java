/*
 * Wraps android.util.Log so every message carries a fixed SDK prefix in its tag and is printed
 * only when debugEnabled is set or the platform allows that level for the prefix tag.
 */
package com.tornerel.ads.exchange.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "TorneRelAdsExchange";

    /**
     * Setting this true logs all three levels regardless of Log.isLoggable.
     */
    public static boolean debugEnabled = false;

    // Log.isLoggable if debug not enabled.
    public static void logDebug(String tag, String msg) {
        if (debugEnabled||Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d("[" + TAG + "] : " + tag, msg, null);
        }
    }

    public static void logWarn(String tag, String msg) {
        if (debugEnabled||Log.isLoggable(TAG, Log.WARN)) {
            Log.w("[" + TAG + "] : " + tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (debugEnabled||Log.isLoggable(TAG, Log.ERROR)) {
            Log.e("[" + TAG + "] : " + tag, msg);
        }
    }
}
