// Stand-in for the XG (Tencent) push SDK's receiver base (com.tencent.android.tpush): a broadcast with action
// ACTION_PUSH_MESSAGE and the message text in extra "content" is handed to onTextMessage.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("content")));
        }
    }

    public abstract void onRegisterResult(Context context, int code, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int code);

    public abstract void onSetTagResult(Context context, int code, String tag);

    public abstract void onDeleteTagResult(Context context, int code, String tag);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);
}
