/*
 * Handles the double tap on the WeChat bind reward dialog. It closes the dialog and passes the
 * kept reward's record id to TaskListFragment.invokeShowRewardDialog, under the key
 * "new_user_wechat_task" with a label.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;

public class WechatBindDoubleListener extends AwardCoinDarkDialog.DoubleListener {
    public final WechatLoginWelfareCallback outer;
    public final RewardClaimResponse reward;

    public WechatBindDoubleListener(WechatLoginWelfareCallback outer, RewardClaimResponse reward) {
        this.outer = outer;
        this.reward = reward;
    }

    @Override
    public void onDoubleClick(AwardCoinDarkDialog dialog) {
        dialog.dismiss();
        TaskListFragment.invokeShowRewardDialog(outer.fragment, "new_user_wechat_task", reward.data.record.recordId, "微信绑定奖励翻倍");
    }
}
