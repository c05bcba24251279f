/*
 * Runs a one-second countdown for the time-limited dialog. Each message 1 decrements the counter,
 * shows the new value and schedules the next tick. At zero it hides the label and shows the close
 * button.
 */
package app.dialog.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.XianshiDialog;

public class XianshiCountdownHandler extends Handler {
    public final XianshiDialog dialog;

    public XianshiCountdownHandler(XianshiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message 1 is handled; unlike the answer and upgrade handlers, this one changes no
        // clickable state.
        switch (msg.what) {
            case 1:
                XianshiDialog.decrementCountdown(dialog);
                // A count of 1 becomes 0 on the first tick, so the close button shows right away
                // without a number being displayed.
                if (XianshiDialog.getCountdown(dialog) > 0) {
                    dialog.mTimeTv.setText(XianshiDialog.getCountdown(dialog) + "");
                    XianshiDialog.getTimerHandler(dialog).sendEmptyMessageDelayed(1, 1000);
                } else {
                    dialog.mTimeTv.setVisibility(View.GONE);
                    dialog.mClose.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
