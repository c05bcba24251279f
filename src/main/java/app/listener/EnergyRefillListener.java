/*
 * Listens to an EnergyDialog and, once the energy reward is granted, sets the stored "tili" value
 * to exactly 3 and dismisses the dialog; closing without a reward changes nothing.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.DatiFragment;
import com.quateto.money.billionaire.view.dialog.EnergyDialog;

import app.util.PrefsStore;

public class EnergyRefillListener implements EnergyDialog.EnergyDialogListener {
    public final DatiFragment fragment;
    public final EnergyDialog dialog;

    public EnergyRefillListener(DatiFragment fragment, EnergyDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onEnergyRewarded() {
        // This overwrites the value rather than adding to it, and no on-screen counter is updated
        // here.
        PrefsStore.putInt("tili", 3);
        dialog.dismiss();
    }

    @Override
    public void close() {
        // no-op
    }
}
