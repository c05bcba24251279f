/*
 * Listens to an EnergyDialog and, once the energy reward is granted, adds 3 to the stored "tili"
 * value. It then shows the new value over AppConstants.defaultTili in the fragment's mTili and
 * dismisses the dialog.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.DatiFragment;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;

import app.util.AppConstants;
import app.util.PrefsStore;

public class EnergyRefillUpdateListener implements EnergyDialog.EnergyDialogListener {
    public final DatiFragment fragment;
    public final EnergyDialog dialog;

    public EnergyRefillUpdateListener(DatiFragment fragment, EnergyDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onEnergyRewarded() {
        // The sum is not capped at AppConstants.defaultTili, so the label can show a numerator
        // above its denominator.
        PrefsStore.putInt("tili", PrefsStore.getInt2("tili", AppConstants.defaultTili) + 3);
        // The value is read back from the store rather than reused, so the label shows what was
        // actually saved.
        fragment.mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        dialog.dismiss();
    }

    @Override
    public void close() {
        // no-op
    }
}
