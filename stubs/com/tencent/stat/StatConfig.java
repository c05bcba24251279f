// Stand-in for Tencent MTA's remote configuration (com.tencent.stat): with no MTA server, each custom property
// answers the default the caller passes.
package com.tencent.stat;

public class StatConfig {
    public static boolean debugEnable;

    public static void setDebugEnable(boolean b) {
        debugEnable = b;
    }

    public static String getCustomProperty(String key, String defaultValue) {
        return defaultValue;
    }
}
