package ad.tracker;

import android.util.Log;

public class Logger {
    public static final String TAG = "EmbedSDK";

    public static void logDebug(String message) {
        if (TrackerConfig.debugEnabled) Log.d(TAG, message);
    }

    public static void logVerbose(String message) {
        if (TrackerConfig.debugEnabled) Log.v(TAG, message);
    }

    public static void logWarn(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
