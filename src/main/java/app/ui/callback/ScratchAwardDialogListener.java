/*
 * Handles both confirm buttons of the scratch card's award dialog the same way. Each marks the
 * prize as doubled, closes the dialog, claims the prize and loads the reward video ad if needed.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.RewardVideoHelper;
import app.ad.unit.AdUnitManager;

public class ScratchAwardDialogListener extends AwardCoinDarkDialog.AwardListener {
    public final ScratchCardActivity activity;

    public ScratchAwardDialogListener(ScratchCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        // doubled is set before dismiss, so a ScratchDismissListener on this dialog leaves the
        // activity open instead of finishing it.
        activity.doubled = true;
        dialog.dismiss();
        ScratchCardActivity.claimPrizeFor(activity);
        RewardVideoHelper.loadIfNecessary(AdUnitManager.adUnit.getRewardVideoAdUnit(), activity);
    }

    @Override
    public void onDoubleConfirm(AwardCoinDarkDialog dialog) {
        super.onDoubleConfirm(dialog);
        activity.doubled = true;
        dialog.dismiss();
        ScratchCardActivity.claimPrizeFor(activity);
        RewardVideoHelper.loadIfNecessary(AdUnitManager.adUnit.getRewardVideoAdUnit(), activity);
    }
}
