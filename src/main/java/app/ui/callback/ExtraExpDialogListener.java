/*
 * Connects the buttons of ExtraExpDialog to DatiActivity.triggerExtraExpConfirm, passing the
 * reward video level and the dialog itself.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.ExtraExpDialog;

public class ExtraExpDialogListener implements ExtraExpDialog.ExtraExpDialogListener {
    public final DatiActivity activity;
    public final ExtraExpDialog dialog;

    public ExtraExpDialogListener(DatiActivity activity, ExtraExpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(int rewardVideoLevel) {
        DatiActivity.triggerExtraExpConfirm(activity, rewardVideoLevel, dialog);
    }

    /**
     * The double-confirm path makes the same call as onConfirm. The activity therefore cannot tell
     * which button was pressed, except through the level value the dialog passes in.
     */
    @Override
    public void onDoubleConfirm(int rewardVideoLevel) {
        DatiActivity.triggerExtraExpConfirm(activity, rewardVideoLevel, dialog);
    }
}
