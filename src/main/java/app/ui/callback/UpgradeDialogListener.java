/*
 * Routes the two actions of UpgradeDialog to DatiActivity. The countdown tap opens the upgrade
 * task dialog and the award tap opens the limited task dialog. Both calls pass the level, the
 * "upgrade_task_new" key and the upgrade dialog.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.UpgradeDialog;

public class UpgradeDialogListener implements UpgradeDialog.UpgradeListener {
    public final DatiActivity activity;
    public final UpgradeDialog dialog;

    public UpgradeDialogListener(DatiActivity activity, UpgradeDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCountDownClick(int level) {
        DatiActivity.triggerShowUpgradeTaskDialog(activity, level, "upgrade_task_new", dialog);
    }

    @Override
    public void onAwardClick(int level) {
        DatiActivity.triggerShowLimitedTaskDialog(activity, level, "upgrade_task_new", dialog);
    }
}
