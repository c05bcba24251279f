/*
 * Counts down before the FullFLAdDialog's close button appears. Each tick writes the whole seconds
 * left into the countdown text, and on finish that text is hidden and the button shown, with any
 * exception printed.
 */
package app.dialog.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.FullFLAdDialog;

public class FullFLAdCountDownTimer extends CountDownTimer {
    public final FullFLAdDialog dialog;

    public FullFLAdCountDownTimer(FullFLAdDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        try {
            this.dialog.fullAdCountDownTimeTv.setVisibility(View.GONE);
            this.dialog.fullAdCountDownBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long l) {
        // Truncating division: 4500 ms left displays as 4.
        long time = (l / 1000);
        this.dialog.fullAdCountDownTimeTv.setText(String.valueOf(time));
    }
}
