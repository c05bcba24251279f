/*
 * Restores TurntableTurnRedpacketDialog after its full-screen ad dialog closes: it marks the ad
 * closed, hides and disables the tapped view, shows the root layout again, and spends one chance,
 * closing the red packet dialog when none are left.
 */
package app.turntable.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog;

/**
 * 开红包弹框
 */
public class RedpacketDismissListener implements DialogInterface.OnDismissListener {

    public final RedpacketAdCallback callback;

    public RedpacketDismissListener(RedpacketAdCallback callback) {

        this.callback = callback;

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // If the red packet dialog is no longer showing, nothing is restored and the count stays
        // as it was.
        if (!callback.dialog.isShowing()){

            return;

        }

        // 广告弹框关闭后恢复开红包界面
        TurntableTurnRedpacketDialog.setAdClosed(callback.dialog, true);

        TurntableTurnRedpacketDialog.getClickedView(callback.dialog).setVisibility(View.INVISIBLE);

        TurntableTurnRedpacketDialog.getClickedView(callback.dialog).setClickable(false);

        callback.dialog.rootLayout.setVisibility(View.VISIBLE);

        TurntableTurnRedpacketDialog.decrementTimes(callback.dialog);

        callback.dialog.turnRedPacketTimesTv.setText(String.format("开红包机会%d次", TurntableTurnRedpacketDialog.getTimes(callback.dialog)));

        // Example: with 1 chance left, decrementTimes brings it to 0, the label reads 0 chances,
        // and the dialog closes.
        if (TurntableTurnRedpacketDialog.getTimes(callback.dialog) == 0) {

            callback.dialog.dismiss();

        }

    }

}
