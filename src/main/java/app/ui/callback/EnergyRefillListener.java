/*
 * Same energy refill as EnergyDialogRetryListener, except that after dismissing it posts message 0
 * instead of 3 to the handler. Closing finishes the activity.
 */
package app.ui.callback;

import com.quateto.money.billionaire.view.dialog.EnergyDialog;

import app.util.AppConstants;
import app.util.PrefsStore;

public class EnergyRefillListener implements EnergyDialog.EnergyDialogListener {

    public final DatiActivityHandler host;
    public final EnergyDialog dialog;

    public EnergyRefillListener(DatiActivityHandler datiActivityHandler, EnergyDialog energyDialog) {
        this.host = datiActivityHandler;
        this.dialog = energyDialog;
    }

    @Override
    public void onEnergyRewarded() {
        // Adds 3 to the stored "tili", falling back to AppConstants.defaultTili when it is absent.
        // For example, 0 becomes 3.
        PrefsStore.putInt("tili", PrefsStore.getInt2("tili", AppConstants.defaultTili) + 3);
        this.host.activity.mTili.setText(PrefsStore.getInt2("tili", AppConstants.defaultTili) + "/" + AppConstants.defaultTili);
        this.dialog.dismiss();
        // Posted only after the dialog has been dismissed, with a 100 ms delay.
        this.host.sendEmptyMessageDelayed(0, 100);

    }

    @Override
    public void close() {
        this.host.activity.finish();
    }
}
