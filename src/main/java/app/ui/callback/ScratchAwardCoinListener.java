/*
 * Handles confirm on the scratch card's award dialog. It records that a reward video was shown,
 * closes the dialog and starts the double task with the stored text.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

public class ScratchAwardCoinListener extends AwardCoinDarkDialog.AwardListener {
    public final ScratchCardActivity activity;
    public final String text;

    public ScratchAwardCoinListener(ScratchCardActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onConfirm(AwardCoinDarkDialog dialog) {
        super.onConfirm(dialog);
        // The flag is set before dismiss. If ScratchUnlockDismissListener is attached to this
        // dialog, it therefore sees the flag true and does not finish the activity.
        activity.rewardVideoShown = true;
        dialog.dismiss();
        ScratchCardActivity.doDoubleTaskFor(activity, text);
    }
}
