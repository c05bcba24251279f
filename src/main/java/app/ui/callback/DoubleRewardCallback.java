/*
 * Last step of the double-reward chain started by DoubleRewardPromptCallback. After the multiply
 * request returns, it toasts the outcome, dismisses the prompt's dialog and resumes the activity
 * the same way on success or failure.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;

import app.api.response.CoinRewardResponse;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;

public class DoubleRewardCallback extends ApiCallback<CoinRewardResponse> {
    /**
     * Source of both the activity and the dialog used below.
     */
    public final DoubleRewardPromptCallback promptCallback;

    public DoubleRewardCallback(DoubleRewardPromptCallback promptCallback) {
        this.promptCallback = promptCallback;
    }

    @Override
    public void onSuccess(CoinRewardResponse response) {
        ToastUtil.show("领取成功");
        promptCallback.dialog.dismiss();
        // In time-limited mode this posts message 0 to the activity's handler after 100 ms;
        // otherwise the activity checks for extra rewards at once.
        if (DatiActivity.isTimeLimited(promptCallback.activity)) {
            DatiActivity.getHandler(promptCallback.activity).sendEmptyMessageDelayed(0, 100);
        } else {
            DatiActivity.triggerCheckExtraRewards(promptCallback.activity);
        }

    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        ToastUtil.show("领取失败：" + errorMessage);
        promptCallback.dialog.dismiss();
        // Same branch as in onSuccess, so a failed doubling still lets play continue.
        if (DatiActivity.isTimeLimited(promptCallback.activity)) {
            DatiActivity.getHandler(promptCallback.activity).sendEmptyMessageDelayed(0, 100);
        } else {
            DatiActivity.triggerCheckExtraRewards(promptCallback.activity);
        }

    }
}
