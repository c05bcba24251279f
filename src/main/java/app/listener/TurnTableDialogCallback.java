/*
 * Handles the double-reward button on the award dialog that TurnTableWelfareTask shows, and keeps
 * that task and its claim response.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class TurnTableDialogCallback extends AwardCoinDarkDialog.OnDoubleListener {
    public final TurnTableWelfareTask owner;
    public final RewardClaimResponse result;

    public TurnTableDialogCallback(TurnTableWelfareTask owner, RewardClaimResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onDoubleClick(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        // The dialog is dismissed first. The fragment then gets the turn table task key and the
        // record id from the first claim, so the doubled reward applies to that same record.
        TaskListFragment.invokeShowRewardDialog(owner.fragment,
                "new_user_turn_table_task", result.data.record.recordId, "\u4f53\u9a8c\u5927\u8f6c\u76d8\u5956\u52b1\u7ffb\u500d");
    }
}
