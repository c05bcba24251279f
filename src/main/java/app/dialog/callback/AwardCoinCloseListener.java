/*
 * Ties an award-coin dialog to the ad manager's close callback, keeping the dialog it was built
 * for in a final field.
 */
package app.dialog.callback;

import ads.nativeview.AdManager;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

public class AwardCoinCloseListener implements AdManager.CloseCallback {
    public final AwardCoinDarkDialog dialog;

    public AwardCoinCloseListener(AwardCoinDarkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
    }
}
