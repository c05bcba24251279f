/*
 * When a dialog on the punch screen closes, runs the activity's all-punched check unless the award
 * box was opened, which AwardCoinDialogListener marks through boxOpened.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.quateto.money.billionaire.activity.PunchActivity;

public class PunchDismissListener implements DialogInterface.OnDismissListener {
    public final PunchActivity activity;

    public PunchDismissListener(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!this.activity.boxOpened) {
            PunchActivity.checkAllPunchedOn(this.activity);
        }
    }
}
