/*
 * Listener for the EnergyDialog that grants "tili" after a reward, then resumes the question flow
 * through the activity handler. Closing the dialog shows an interstitial instead.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;

public class EnergyDialogListener2 implements EnergyDialog.EnergyDialogListener {
    public final DatiActivity activity;
    public final EnergyDialog dialog;
    public EnergyDialogListener2(DatiActivity a, EnergyDialog d) { this.activity = a; this.dialog = d; }

    @Override
    public void onEnergyRewarded() {
        // This adds 3 to the stored value. Example: 0 becomes 3, shown as "3/" followed by
        // defaultTili.
        PrefsStore.putInt("tili", PrefsStore.getInt2("tili", AppConstants.defaultTili) + 3);
        activity.mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        dialog.dismiss();
        // Code 0 runs the handler's next-question step, which now sees a positive "tili".
        DatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100L);
    }

    @Override
    public void close() {
        // The dialog is not dismissed here.
        AdLoader.showInterstitial(activity, AdUnitManager.adUnit.getInterstitialUnitId(), DatiActivity.getInterstitialListener(activity));
    }
}
