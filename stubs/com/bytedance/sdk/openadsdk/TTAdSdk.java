// Stand-in for the Pangle (Bytedance) ad SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): init checks the app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    public static void init(Context context, TTAdConfig config) {
        if (TextUtils.isEmpty(config.appId)) throw new IllegalArgumentException("TTAdSdk: empty app id");
    }
}
