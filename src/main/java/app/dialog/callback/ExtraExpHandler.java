/*
 * Drives a one-second countdown for the extra-exp dialog through messages. Message 1 lowers the
 * dialog's seconds. While seconds remain, it writes the new value into both time labels and posts
 * message 1 again after 1000 ms. At zero it swaps both labels for close buttons and sends message
 * 2 a second later.
 */
package app.dialog.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quateto.money.billionaire.view.dialog.ExtraExpDialog;

public class ExtraExpHandler extends Handler {
    public final ExtraExpDialog dialog;

    public ExtraExpHandler(ExtraExpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                ExtraExpDialog.decrementCountdownSeconds(dialog);
                if (ExtraExpDialog.getCountdownSeconds(dialog) > 0) {
                    dialog.mTimeTv.setText("" + ExtraExpDialog.getCountdownSeconds(dialog));
                    dialog.mTimeTv2.setText("" + ExtraExpDialog.getCountdownSeconds(dialog));
                    ExtraExpDialog.getHandler(dialog).sendEmptyMessageDelayed(1, 1000);
                } else {
                    dialog.mTimeTv.setVisibility(View.GONE);
                    dialog.mClose.setVisibility(View.VISIBLE);
                    dialog.mTimeTv2.setVisibility(View.GONE);
                    dialog.mClose2.setVisibility(View.VISIBLE);
                    // The second close layout stays unclickable for one more second after the
                    // buttons appear, until message 2 makes it clickable again.
                    dialog.mCloseLayout2.setClickable(false);
                    sendEmptyMessageDelayed(2, 1000);
                }
                break;
            case 2:

                dialog.mCloseLayout2.setClickable(true);

                break;
        }


    }
}
