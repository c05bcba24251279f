/*
 * Action listener on the doubling button of the box award dialog. It dismisses that dialog, then
 * asks the server to multiply the claim record from the earlier response by 2 under the box task
 * key. BoxDoubleCallback shows the result.
 */
package app.dati.money.turntable;

import android.text.TextUtils;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;
import ads.nativeview.ApiRequests;
import app.util.ToastUtil;

public class BoxDoubleRewardListener extends AwardCoinDarkDialog.ActionListener {
    public final BoxAwardCallback owner;
    public BoxDoubleRewardListener(final BoxAwardCallback callback, final RewardClaimResponse result) {
        this.owner = callback;
        this.result = result;
    }

    @Override
    public void onAction(final AwardCoinDarkDialog dialog) {
        super.onAction(dialog);
        dialog.dismiss();
        // A null or empty record id leaves nothing to multiply, so no request is sent.
        if(TextUtils.isEmpty(result.data.record.recordId)){
            ToastUtil.show("翻倍失败");
            return;
        }

        // The cast requires the box dialog's activity to be a DailyTurntableActivity; any other
        // activity throws ClassCastException.
        ApiRequests.multiplyReward((DailyTurntableActivity) DailyTurntableBoxCoinDialog.activityOf(owner.dialog),
                "box_award_coin_task", result.data.record.recordId, 2, "宝箱奖励翻倍", new BoxDoubleCallback(this));
    }
    public final RewardClaimResponse result;
}
