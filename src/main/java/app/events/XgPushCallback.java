/*
 * Logs the result of a push registration: the error code and message on failure, and the returned
 * data as the device token on success; it retries nothing and stores nothing.
 */
package app.events;

import android.util.Log;

import com.quateto.money.billionaire.App;
import com.tencent.android.tpush.XGIOperateCallback;

public class XgPushCallback implements XGIOperateCallback {
    public final App app;

    public XgPushCallback(App app) {
        this.app = app;
    }

    @Override
    public void onFail(Object data, int code, String msg) {
        Log.d("MessageReceiver", "注册失败，错误码：" + code + ",错误信息：" + msg);
    }

    @Override
    public void onSuccess(Object data, int flag) {
        Log.d("MessageReceiver", "注册成功，设备token为：" + data);
    }
}
