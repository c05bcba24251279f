/*
 * Runs the answer dialog's one-second countdown with Handler messages. Message 1 decrements the
 * counter, shows it on both timer labels and schedules the next tick. When the count reaches zero,
 * the labels give way to the close icons. Message 2 then makes the second close area clickable
 * again, one second after it was locked.
 */
package app.dialog.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.XianshiAnswerDialog;

public class XianshiAnswerCountdownHandler extends Handler {
    public final XianshiAnswerDialog dialog;

    public XianshiAnswerCountdownHandler(XianshiAnswerDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message value is ignored after the base handling.
        switch (msg.what) {
            case 1:
                XianshiAnswerDialog.decrementCountdown(dialog);
                // The counter is decremented before the test. Starting from 2, the first tick
                // shows 1 and the second tick reaches 0 and switches to the close icons.
                if (XianshiAnswerDialog.getCountdown(dialog) > 0) {
                    dialog.mTimeTv.setText(XianshiAnswerDialog.getCountdown(dialog) + "");
                    dialog.mTimeTv2.setText(XianshiAnswerDialog.getCountdown(dialog) + "");
                    // Reschedules through the timer handler the dialog returns, so the chain keeps
                    // going only while that handler keeps getting posted.
                    XianshiAnswerDialog.getTimerHandler(dialog).sendEmptyMessageDelayed(1, 1000);
                } else {
                    dialog.mTimeTv.setVisibility(View.GONE);
                    dialog.mClose.setVisibility(View.VISIBLE);

                    dialog.mTimeTv2.setVisibility(View.GONE);
                    dialog.mClose2.setVisibility(View.VISIBLE);

                    // Locking the area here and unlocking it on message 2 means the second close
                    // area cannot be tapped during the first second after it appears.
                    dialog.mCloseLayout2.setClickable(false);
                    this.sendEmptyMessageDelayed(2, 1000);
                }
                break;
            case 2:
                dialog.mCloseLayout2.setClickable(true);
                break;
        }
    }
}
