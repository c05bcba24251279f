/*
 * Handles the double tap on the sign-up reminder reward dialog. It closes the dialog and passes
 * the kept reward's record id to TaskListFragment.invokeShowRewardDialog, under the key
 * "new_user_sing_up_task" with a label.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class SignUpReminderDoubleListener extends AwardCoinDarkDialog.DoubleListener {
    public final SignUpTaskCallback outer;
    public final RewardClaimResponse reward;

    public SignUpReminderDoubleListener(SignUpTaskCallback outer, RewardClaimResponse reward) {
        this.outer = outer;
        this.reward = reward;
    }

    @Override
    public void onDoubleClick(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        TaskListFragment.invokeShowRewardDialog(outer.fragment, "new_user_sing_up_task", reward.data.record.recordId, "签到提醒奖励翻倍");
    }
}
