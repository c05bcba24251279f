/*
 * Finishes ScratchCardActivity when the dialog closes, unless rewardVideoShown was set beforehand,
 * as ScratchAwardCoinListener does before dismissing.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.quateto.money.billionaire.activity.ScratchCardActivity;

public class ScratchUnlockDismissListener implements DialogInterface.OnDismissListener {
    public final ScratchCardActivity activity;

    public ScratchUnlockDismissListener(ScratchCardActivity scratchCardActivity) {
        this.activity = scratchCardActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!this.activity.rewardVideoShown) {
            this.activity.finish();
        }
    }
}
