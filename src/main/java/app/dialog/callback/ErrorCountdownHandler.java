/*
 * Manages the close countdown of ErrorDialog through message 1 ticks handled on this Handler's
 * thread. Every tick takes one from countdownSeconds. A positive value is displayed in both timer
 * views and another tick is posted one second later. Otherwise the timers disappear, both close
 * buttons appear, and mCloseLayout2 waits one more second for message 2.
 */
package app.dialog.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.ErrorDialog;

public class ErrorCountdownHandler extends Handler {
    public final ErrorDialog dialog;

    public ErrorCountdownHandler(ErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                //倒计时递减逻辑
                ErrorDialog.decrementCountdownSeconds(dialog);
                if (ErrorDialog.getCountdownSeconds(dialog) > 0) {
                    dialog.mTimeTv.setText(ErrorDialog.getCountdownSeconds(dialog) + "");
                    dialog.mTimeTv2.setText(ErrorDialog.getCountdownSeconds(dialog) + "");
                    ErrorDialog.getHandler(dialog).sendEmptyMessageDelayed(1, 1000);
                } else {
                    dialog.mTimeTv.setVisibility(View.GONE);
                    dialog.mClose.setVisibility(View.VISIBLE);
                    dialog.mTimeTv2.setVisibility(View.GONE);
                    dialog.mClose2.setVisibility(View.VISIBLE);
                    // mCloseLayout2 is made unclickable here, and only the message 2 case below
                    // restores it, one second after the close buttons become visible.
                    dialog.mCloseLayout2.setClickable(false);
                    sendEmptyMessageDelayed(2, 1000);
                }
                break;
            case 2:
                //倒计时结束
                dialog.mCloseLayout2.setClickable(true);
                break;
            default:
                break;
        }

    }
}
