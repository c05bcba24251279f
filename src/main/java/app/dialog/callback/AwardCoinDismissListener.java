/*
 * Dismiss listener bound to an award-coin dialog, which it keeps in a final field; it receives the
 * platform's dismiss event for that dialog.
 */
package app.dialog.callback;

import android.content.DialogInterface;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

public class AwardCoinDismissListener implements DialogInterface.OnDismissListener {
    public final AwardCoinDarkDialog dialog;

    public AwardCoinDismissListener(AwardCoinDarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface iface) {
    }
}
