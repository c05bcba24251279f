// Stand-in for Umeng's common SDK setup (com.umeng.commonsdk): keeps the app key and channel.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel;

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key;
        channel = ch;
    }
}
