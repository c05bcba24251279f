// Stand-in for Baidu Mobstat (com.baidu.mobstat): auto page tracing is recorded as switched on.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static boolean autoTraced;

    public static void autoTrace(Context context) {
        autoTraced = true;
    }
}
