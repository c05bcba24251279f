/*
 * Counts down the award-coin dialog's close delay: while the dialog is showing, each tick writes
 * the whole seconds left into the countdown text. On finish that text is hidden and the close
 * button shown, and any exception is printed rather than thrown.
 */
package app.dialog.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

public class AwardCoinCountDownTimer extends CountDownTimer {
    public final AwardCoinDarkDialog dialog;

    public AwardCoinCountDownTimer(AwardCoinDarkDialog dialog, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        try {
            this.dialog.closeTimeTv.setVisibility(View.GONE);
            this.dialog.closeBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long timeLeft) {
        if (this.dialog.isShowing()) {
            // Integer division truncates, so 2999 ms left shows as 2.
            long time = (timeLeft / 1000);
            this.dialog.closeTimeTv.setText(String.valueOf(time));
        }
    }
}
