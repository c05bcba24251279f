/*
 * Writes a minutes:seconds countdown into the TimedRedpacketDialog's time text on each tick, while
 * the dialog is showing.
 */
package app.dialog.callback;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.quateto.money.billionaire.view.dialog.TimedRedpacketDialog;

public class TimedRedpacketCountDownTimer extends CountDownTimer {
    public final TimedRedpacketDialog dialog;

    public TimedRedpacketCountDownTimer(TimedRedpacketDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long l) {
        if (this.dialog.isShowing()) {
            long sl = l / 1000;
            // For 125500 ms: 125 whole seconds give minute 2 and 125 % 60 = 5, shown as 2:5
            // because the seconds are not zero-padded.
            int mintue = (int) sl / 60;
            this.dialog.timeTv.setText("倒计时: " + mintue + ":" + sl % 60);
        }
    }

    @Override
    public void onFinish() {

    }
}
