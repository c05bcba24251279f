/*
 * Finishes the scratch-card activity held by a CoinAwardCallback whenever the coin-award dialog it
 * is registered on is dismissed, by any means.
 */
package app.ui.callback;

import android.content.DialogInterface;

public class FinishOnDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final CoinAwardCallback callback;

    public FinishOnDismissListener(CoinAwardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        callback.activity.finish();
    }
}
