/*
 * Counts down before the GiftFLAdDialog can be closed. While the dialog is showing, each tick
 * shows the whole seconds remaining; when time runs out, the countdown text is hidden and the
 * close button shown.
 */
package app.dialog.callback;

import android.os.CountDownTimer;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.GiftFLAdDialog;

public class GiftFLAdCountDownTimer extends CountDownTimer {
    public final GiftFLAdDialog dialog;

    public GiftFLAdCountDownTimer(GiftFLAdDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        try {
            this.dialog.countDownTimeTv.setVisibility(View.GONE);
            this.dialog.countDownCloseBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long l) {
        // The showing check keeps ticks from updating the text of a dialog that is no longer on
        // screen.
        if (this.dialog.isShowing()) {
            long time = (l / 1000);
            this.dialog.countDownTimeTv.setText(String.valueOf(time));
        }
    }
}
