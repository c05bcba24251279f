// Stand-in for the XG (Tencent) push SDK (com.tencent.android.tpush): registration hands back a device token made
// here; the bound account and tags are kept. No push server is reached.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    public static String token;
    public static String account;
    public static final Set<String> tags = new HashSet<>();

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(token, 0);
    }

    public static void bindAccount(Context context, String acc) {
        account = acc;
    }

    public static void setTag(Context context, String tag) {
        if (tag != null) {
            tags.add(tag);
        }
    }
}
