/*
 * Action handler for the red-packet dialog's double button. After the base action it closes the
 * dialog and passes the claim record id from the earlier response to TaskFragment.applyStatus. The
 * response must carry data and a record.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class RedPacketDoubleListener extends AwardCoinDarkDialog.AwardActionListener {
    public final RedPacketAwardCallback owner;
    public final RewardClaimResponse award;

    public RedPacketDoubleListener(RedPacketAwardCallback owner, RewardClaimResponse award) {
        this.owner = owner;
        this.award = award;
    }

    @Override
    public void onAction(AwardCoinDarkDialog dialog) {
        super.onAction(dialog);
        dialog.dismiss();
        TaskFragment.applyStatus(owner.fragment, this.award.data.record.recordId);
    }
}
