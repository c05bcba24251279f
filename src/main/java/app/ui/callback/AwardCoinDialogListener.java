/*
 * Handles the award button of the coin dialog on the punch screen: it marks the box as opened,
 * closes the dialog and asks the activity to double the reward for the claimed record.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.PunchActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class AwardCoinDialogListener extends AwardCoinDarkDialog.AwardListener {
    public final PunchActivity activity;
    public final RewardClaimResponse info;

    public AwardCoinDialogListener(PunchActivity activity, RewardClaimResponse info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onAward(AwardCoinDarkDialog dialog) {
        super.onAward(dialog);
        // Set before dismiss because PunchDismissListener skips its all-punched check while this
        // flag is true.
        this.activity.boxOpened = true;
        dialog.dismiss();
        PunchActivity.doubleCoinRewardOn(activity, this.info.data.record.recordId);
    }
}
