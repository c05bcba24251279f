/*
 * Action handler for an award dialog on the task fragment. After the base action runs, it closes
 * the dialog and restarts the fragment's timer.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

public class TaskFragmentDialogListener extends AwardCoinDarkDialog.AwardActionListener {
    public final TaskFragment fragment;

    public TaskFragmentDialogListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(AwardCoinDarkDialog dialog) {
        super.onAction(dialog);
        dialog.dismiss();
        TaskFragment.restartTimer(fragment);
    }
}
