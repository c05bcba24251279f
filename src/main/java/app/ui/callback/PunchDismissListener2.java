/*
 * When the dialog it is attached to is dismissed, asks PunchActivity to run its all-punched check.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.quateto.money.billionaire.activity.PunchActivity;

public class PunchDismissListener2 implements DialogInterface.OnDismissListener {
    public final PunchActivity activity;

    public PunchDismissListener2(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PunchActivity.checkAllPunchedOn(activity);
    }
}
