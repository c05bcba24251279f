// Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta): the settings the app makes.
package com.tencent.bugly.beta;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static boolean autoCheckUpgrade;
    public static boolean autoDownloadOn4g;
    public static long upgradeCheckPeriod;
}
