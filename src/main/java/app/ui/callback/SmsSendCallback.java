/*
 * Receives the result of a phone-code send request. On success it locks the triggering view and
 * starts a 60-second countdown on the send button; on failure it shows a toast with the error
 * code.
 */
package app.ui.callback;

import android.view.View;

import com.quateto.money.billionaire.activity.WithDrawCheckActivity;

import app.util.ToastUtil;

public class SmsSendCallback implements WithDrawCheckActivity.PhoneCodeCallback {
    public final WithDrawCheckActivity activity;
    public final View view;
    public SmsSendCallback(WithDrawCheckActivity a, View v) { this.activity = a; this.view = v; }

    @Override
    public void onResult(int type, int code, Object extra) {
        // A finishing activity is ignored so no timer or toast outlives the screen.
        if (activity.isFinishing()) return;
        // In this callback, -1 is the success code; any other value is shown in the toast.
        if (code == -1) {
            view.setClickable(false);
            // A tick every 1000 ms over 60000 ms gives about 60 label updates before onFinish
            // makes the view clickable again.
            new SmsCodeCountDownTimer(this, 60000L, 1000L).start();
        } else {
            ToastUtil.show("验证码发送失败, 请稍后再试(" + code + ")");
        }
    }
}
