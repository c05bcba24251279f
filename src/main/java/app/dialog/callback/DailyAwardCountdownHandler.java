/*
 * Ticks down the close timer of DailyAwardDialog, handling each message 1 on this Handler's
 * thread. While time remains, both timer views show the count and a new tick is queued a second
 * later. When it runs out, both close buttons replace the timers, and mCloseLayout2 stays
 * unclickable until message 2 arrives one second later.
 */
package app.dialog.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.DailyAwardDialog;

public class DailyAwardCountdownHandler extends Handler{
    public final DailyAwardDialog dialog;

    public DailyAwardCountdownHandler(DailyAwardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The counter is lowered before it is tested, so a dialog starting at 5 shows 4,
                // 3, 2 and 1, and the fifth tick shows the close buttons.
                DailyAwardDialog.decrementCountdown(dialog);
                if (DailyAwardDialog.getCountdown(dialog) > 0) {
                    dialog.mTimeTv.setText(DailyAwardDialog.getCountdown(dialog) + "");
                    dialog.mTimeTv2.setText(DailyAwardDialog.getCountdown(dialog) + "");
                    DailyAwardDialog.getHandler(dialog).sendEmptyMessageDelayed(1, 1000);
                } else {
                    dialog.mTimeTv.setVisibility(View.GONE);
                    dialog.mClose.setVisibility(View.VISIBLE);
                    dialog.mTimeTv2.setVisibility(View.GONE);
                    dialog.mClose2.setVisibility(View.VISIBLE);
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
