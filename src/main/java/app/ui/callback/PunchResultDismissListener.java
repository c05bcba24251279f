/*
 * When the award dialog built by PunchAwardCallback is dismissed, runs PunchActivity's all-punched
 * check. It reaches the activity through that callback's field.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.quateto.money.billionaire.activity.PunchActivity;

public class PunchResultDismissListener implements DialogInterface.OnDismissListener {
    public final PunchAwardCallback punchCallback;

    public PunchResultDismissListener(PunchAwardCallback punchCallback) {
        this.punchCallback = punchCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PunchActivity.checkAllPunchedOn(punchCallback.activity);
    }
}
