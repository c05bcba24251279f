/*
 * Countdown that shows the remaining seconds on the send-code button and restores the button and
 * the owner's view when time runs out.
 */
package app.ui.callback;

import android.os.CountDownTimer;

public class SmsCodeCountDownTimer extends CountDownTimer {
    public final SmsSendCallback owner;
    public SmsCodeCountDownTimer(SmsSendCallback o, long m, long i) { super(m, i); this.owner = o; }

    @Override
    public void onFinish() {
        // The button is null-checked on every use, so ticks and finish are skipped harmlessly if
        // the view is gone.
        if (owner.activity.sendPhoneCodeBtn != null) owner.activity.sendPhoneCodeBtn.setText("获取验证码");
        if (owner.activity.sendPhoneCodeBtn != null) owner.activity.sendPhoneCodeBtn.setEnabled(true);
        owner.view.setClickable(true);
    }

    @Override
    public void onTick(long millis) {
        // Integer division truncates. Example: 59500 ms gives "59s".
        long s = millis / 1000;
        if (owner.activity.sendPhoneCodeBtn != null) owner.activity.sendPhoneCodeBtn.setText(s + "s");
    }
}
