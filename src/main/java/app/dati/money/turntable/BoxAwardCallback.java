/*
 * Handles the server reply to a box reward claim made from DailyTurntableBoxCoinDialog. On success
 * it marks the dialog as awarding, hides the box for the stored coin value and uses up a chance.
 * It then shows an AwardCoinDarkDialog with the amount. When the second wheel switch is on, that
 * dialog offers doubling through BoxDoubleRewardListener, which keeps this callback to reach the
 * box dialog.
 */
package app.dati.money.turntable;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiCallback;
import app.util.ToastUtil;

public class BoxAwardCallback extends ApiCallback<RewardClaimResponse> {
    public final DailyTurntableBoxCoinDialog dialog;
    public final int coin;
    public final int amount;
    public BoxAwardCallback(final DailyTurntableBoxCoinDialog dialog, final int coin, int amount) {
        this.dialog = dialog;
        this.coin = coin;
        this.amount = amount;
    }

    @Override
    public void onSuccess(final RewardClaimResponse response) {
        DailyTurntableBoxCoinDialog.setAwarding(dialog, true);
        DailyTurntableBoxCoinDialog.callHideBox(dialog, this.coin);
        DailyTurntableBoxCoinDialog.callConsumeChance(dialog);

        // This local name hides the field, so the box dialog is reached below only through
        // this.dialog.
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.dialog.getContext());
        dialog.setTitleText(TurntableText.getPrimaryText());
        dialog.setMessage("恭喜获得 %d 金币", amount);
        if(AdConfigHelper.isWheelSecondEnabledOrDefault()){
            dialog.setButtonText(TurntableText.getQuaternaryText(), "金币翻倍");
            dialog.setBadge("x2", true);
            dialog.setActionListener(new BoxDoubleRewardListener(this, response));
        }
        dialog.show(DailyTurntableBoxCoinDialog.activityOf(this.dialog));
    }

    @Override
    public void onError(final int code, final String message) {
        ToastUtil.show("奖励领取失败" + message +"  "+ code);
    }
}
