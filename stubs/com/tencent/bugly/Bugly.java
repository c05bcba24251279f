// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport_upgrade): keeps the app id.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static String appId;
    public static boolean debug;

    public static void init(Context context, String id, boolean isDebug) {
        appId = id;
        debug = isDebug;
    }
}
