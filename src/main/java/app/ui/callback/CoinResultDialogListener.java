/*
 * Wires the coin result dialog's double button to the double-reward video ad and its close button
 * to finishing the activity.
 */
package app.ui.callback;

import com.quateto.money.billionaire.view.dialog.CoinResultDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class CoinResultDialogListener implements CoinResultDialog.CoinResultListener {
    public final CoinDatiHandler outer;
    public final CoinResultDialog dialog;

    public CoinResultDialogListener(CoinDatiHandler outer, CoinResultDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onDoubleClaim(int amount) {
        // The amount travels to CoinAdClosedListener, which grants the extra reward only after the
        // ad reports a reward and then closes.
        AdLoader.show(outer.activity, AdUnitManager.awardTexts.getDoubleUnitId(), new CoinAdClosedListener(this, amount));
    }

    @Override
    public void onClaim() {

    }

    @Override
    public void close() {
        outer.activity.finish();
    }
}
