/*
 * Handles the double tap on the invite reward dialog. It closes the dialog and passes the record
 * id of the reward kept from InviteTaskCallback to MineFragment.showAwardDialog, under the key
 * "new_user_invite_task" with a label.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.MineFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class InviteTaskDoubleListener extends AwardCoinDarkDialog.DoubleListener {
    public final InviteTaskCallback outer;
    public final RewardClaimResponse reward;

    public InviteTaskDoubleListener(InviteTaskCallback outer, RewardClaimResponse reward) {
        this.outer = outer;
        this.reward = reward;
    }

    @Override
    public void onDoubleClick(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        MineFragment.showAwardDialog(outer.fragment, "new_user_invite_task", reward.data.record.recordId, "输入邀请码奖励");
    }
}
