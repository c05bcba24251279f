/*
 * Handles closing of the error dialog in the main quiz: it dismisses the dialog, shows the retry
 * ad unit through the activity's interstitial listener, and posts handler message 0 one second
 * later.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.ErrorDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class DatiErrorDialogListener implements ErrorDialog.ErrorDialogListener {
    public final DatiActivity activity;
    public final ErrorDialog dialog;

    public DatiErrorDialogListener(DatiActivity activity, ErrorDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void close() {
        // The dialog is dismissed before the ad is shown, so the ad does not open under the
        // dialog.
        dialog.dismiss();
        AdLoader.showAd(activity, AdUnitManager.adUnit.getRetryAdUnit(), DatiActivity.getInterstitialAdListener(activity));
        // The one-second delay gives the ad time to appear before message 0 is handled; what
        // message 0 does is decided by the activity's handler.
        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 1000L);
    }
}
