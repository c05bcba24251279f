/*
 * Dismiss listener for the full-screen ad dialog. It keeps its FullAdCompleteListener owner and
 * takes no action when the dialog closes.
 */
package app.dati.money.turntable;

import android.content.DialogInterface;

public class PrevDismissListener implements DialogInterface.OnDismissListener {
    public final FullAdCompleteListener owner;
    public PrevDismissListener(final FullAdCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {

    }
}
