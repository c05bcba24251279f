/*
 * Answers a final coin claim on the quiz screen. Whether the request succeeds or fails, it toasts
 * the outcome, closes the dialog and finishes the activity, so the user leaves the screen on both
 * paths.
 */
package app.ui.callback;

import android.app.Dialog;

import com.quateto.money.billionaire.activity.CoinDatiActivity;

import ads.nativeview.ApiCallback;

import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class CoinClaimFinishCallback extends ApiCallback<RewardClaimResponse> {
    public final CoinDatiActivity coinActivity;
    public final Dialog dialog;

    public CoinClaimFinishCallback(CoinDatiActivity coinActivity, Dialog dialog) {
        this.coinActivity = coinActivity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        ToastUtil.show("领取成功");
        dialog.dismiss();
        coinActivity.finish();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Only the server message reaches the user; the error code is not used.
        ToastUtil.show("领取失败：" + errorMessage);
        dialog.dismiss();
        coinActivity.finish();
    }
}
