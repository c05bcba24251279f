/*
 * Handles the energy dialog in the coin quiz. A reward adds 3 to the stored "tili" count, updates
 * the label and resumes through handler message 0. Closing the dialog instead shows the reward ad
 * through the activity's ad listener.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.AppConstants;
import app.util.PrefsStore;

public class EnergyDialogListener3 implements EnergyDialog.EnergyDialogListener {
    public final CoinDatiActivity activity;
    public final EnergyDialog dialog;

    public EnergyDialogListener3(CoinDatiActivity activity, EnergyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onEnergyRewarded() {
        // The count is read with AppConstants.defaultTili as the fallback, so a missing value
        // starts from the default. Example: a stored 2 becomes 5.
        int tili = PrefsStore.getInt2("tili", AppConstants.defaultTili);
        // No upper limit is applied, so the stored count can rise above the default shown after
        // the slash.
        tili += 3;
        PrefsStore.putInt("tili", tili);
        // The label is built from a fresh read of the stored value, in the form "current/default".
        activity.mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);

        dialog.dismiss();

        // Posted 100 ms after the dialog is dismissed; the activity's handler decides what message
        // 0 does.
        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100L);
    }

    @Override
    public void close() {
        // Does not dismiss the dialog itself.
        AdLoader.showAd(activity, AdUnitManager.adUnit.getRewardAdUnit(), CoinDatiActivity.getAdListener(activity));
    }
}
