/*
 * Handles the double-reward tap on an AwardCoinDarkDialog by closing that dialog and passing the
 * claimed record's id to TaskListFragment.invokeShowRewardDialog, together with the task key
 * "new_user_card_task" and a fixed label.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class CardTaskDoubleListener extends AwardCoinDarkDialog.DoubleListener {
    public final ScratchCardWelfareTask outer;
    public final RewardClaimResponse reward;

    public CardTaskDoubleListener(ScratchCardWelfareTask outer, RewardClaimResponse reward) {
        this.outer = outer;
        this.reward = reward;
    }

    @Override
    public void onDoubleClick(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        // The record id is read at tap time from the response held since construction, so that
        // response must still carry data.record.
        TaskListFragment.invokeShowRewardDialog(outer.fragment, "new_user_card_task", reward.data.record.recordId, "体验刮刮卡奖励翻倍");
    }
}
