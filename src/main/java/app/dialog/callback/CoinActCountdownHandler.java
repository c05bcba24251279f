/*
 * Runs the close countdown of CoinActDialog on this Handler's thread. Each message 1 is one tick
 * that lowers the dialog's counter and shows it in both timer views. Once the counter runs out,
 * both close buttons replace the timers, and message 2 makes mCloseLayout2 clickable a second
 * later.
 */
package app.dialog.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.CoinActDialog;

public class CoinActCountdownHandler extends Handler{
    public final CoinActDialog dialog ;

    public CoinActCountdownHandler(CoinActDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                //倒计时递减逻辑
                CoinActDialog.decrementCountdown(dialog);
                // Starting at 3, the ticks show 2 and then 1. The third tick reaches 0 and takes
                // the else branch, as would any value below zero.
                if (CoinActDialog.getCountdown(dialog) > 0) {
                    dialog.mTimeTv.setText(CoinActDialog.getCountdown(dialog) + "");
                    dialog.mTimeTv2.setText(CoinActDialog.getCountdown(dialog) + "");
                    CoinActDialog.getTickHandler(dialog).sendEmptyMessageDelayed(1, 1000);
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
