package app.util;

import android.util.Log;

public class LogUtil2 {
    private static final String TAG = "LogUtil2";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
