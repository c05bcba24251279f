/*
 * Finishes ScratchCardActivity when the dialog is dismissed, unless the doubled flag was set
 * first, as ScratchAwardDialogListener does.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.quateto.money.billionaire.activity.ScratchCardActivity;

public class ScratchDismissListener implements DialogInterface.OnDismissListener {
    public final ScratchCardActivity activity;

    public ScratchDismissListener(ScratchCardActivity scratchCardActivity) {
        this.activity = scratchCardActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!this.activity.doubled) {
            this.activity.finish();
        }
    }
}
