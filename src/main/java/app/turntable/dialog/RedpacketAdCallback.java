/*
 * Receives the result of a feed ad load for TurntableTurnRedpacketDialog: it clears the dialog's
 * loading flag in every case and, only for a full-screen result, shows the red packet task in a
 * FullFLAdDialog over a half-transparent black backdrop.
 */
package app.turntable.dialog;

import android.graphics.Color;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog;
import com.quateto.money.billionaire.view.dialog.FullFLAdDialog;

import ads.nativeview.AdManager;

/**
 * 开红包弹框
 */
public class RedpacketAdCallback implements AdManager.FeedLoadCallback {

    public final TurntableTurnRedpacketDialog dialog;

    public RedpacketAdCallback(TurntableTurnRedpacketDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void onComplete(boolean isFullScreen) {

        TurntableTurnRedpacketDialog.setLoading(this.dialog, false);

        if (isFullScreen) {

            TurntableTurnRedpacketDialog.setFullAdDialog(dialog, new FullFLAdDialog(TurntableTurnRedpacketDialog.getHostContext(dialog), Color.parseColor("#80000000")));

            TurntableTurnRedpacketDialog.getFullAdDialog(dialog).showAd(TurntableTurnRedpacketDialog.getRedPacketTask(dialog));

            // RedpacketDismissListener, attached here, restores the red packet screen and lowers
            // the chance count when the ad dialog closes.
            TurntableTurnRedpacketDialog.getFullAdDialog(dialog).setOnDismissListener(new RedpacketDismissListener(this));

        }
    }

}
