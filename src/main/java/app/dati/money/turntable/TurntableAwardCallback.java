/*
 * Handles the server reply to a turntable reward claim. On success it records the turntable task
 * pref, counts a used spin and shows an AwardCoinDarkDialog with the activity's pending coins.
 * When the first wheel switch is on, the dialog's button offers doubling through
 * DoubleAwardDialogListener. The activity's spinning flag stays set until that dialog is
 * dismissed, or is cleared at once on error.
 */
package app.dati.money.turntable;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.RewardClaimResponse;
import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiCallback;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class TurntableAwardCallback extends ApiCallback<RewardClaimResponse> {
    public final DailyTurntableActivity activity;

    public TurntableAwardCallback(final DailyTurntableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final RewardClaimResponse response) {
        // Only an unset or 0 value becomes 1; any other stored value is left alone.
        if(PrefsStore.getInt("sp_task_user_turn_table", 0) == 0){
            PrefsStore.putInt("sp_task_user_turn_table", 1);
        }

        DailyTurntableActivity.callRecordUsedTimes(activity);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        dialog.setTitleText(TurntableText.getPrimaryText());
        dialog.setSubtitle(TurntableText.getSecondaryText());
        dialog.setMessage("恭喜获得 %d 金币", activity.pendingCoins);
        if(AdConfigHelper.isWheelFirstEnabledOrDefault()){
            dialog.setButtonText(TurntableText.getQuaternaryText(), "看视频领取双倍金币", activity.pendingCoins);
            dialog.setBadge("x2", true);
            dialog.setActionListener(new DoubleAwardDialogListener(this, response));
        }
        dialog.show(activity);
        // The listener is set after show(), so spinning is cleared by any later dismissal,
        // including one from the doubling button.
        dialog.setOnDismissListener(dialogInterface -> activity.spinning = false);
    }

    @Override
    public void onError(final int code, final String message) {
        activity.spinning = false;
        ToastUtil.show("奖励领取失败" + message +"  "+ code);
    }
}
