// Stand-in for Tencent's GDT user-action SDK (com.qq.gdt.action.GDTAction): init only checks its data source id and key.
package com.qq.gdt.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class GDTAction {
    public static void init(Context context, String userActionSetId, String appSecretKey) {
        if (TextUtils.isEmpty(userActionSetId) || TextUtils.isEmpty(appSecretKey)) {
            Log.w("GDTAction", "init: empty action set id or key");
        }
    }
}
