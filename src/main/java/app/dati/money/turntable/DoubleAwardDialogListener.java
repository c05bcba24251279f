/*
 * Action listener on the doubling button of the turntable award dialog. It dismisses the dialog,
 * then has DailyTurntableActivity request a coin award for the claim record from the first
 * response, using the activity's current pending coin count. The activity is reached through the
 * owning TurntableAwardCallback.
 */
package app.dati.money.turntable;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class DoubleAwardDialogListener extends AwardCoinDarkDialog.ActionListener {
    public final TurntableAwardCallback owner;
    public DoubleAwardDialogListener(final TurntableAwardCallback callback, final RewardClaimResponse result) {
        this.owner = callback;
        this.result = result;
    }

    @Override
    public void onAction(final AwardCoinDarkDialog dialog) {
        super.onAction(dialog);
        dialog.dismiss();
        DailyTurntableActivity.requestCoinAward(owner.activity, result.data.record.recordId, owner.activity.pendingCoins);
    }

    public final RewardClaimResponse result;
}
