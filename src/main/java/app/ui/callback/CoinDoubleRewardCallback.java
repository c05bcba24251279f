/*
 * First step of a two-request doubling. Once the base claim succeeds, it asks the server to
 * multiply the new record by 2 and passes itself to CoinRewardResultCallback, so that callback can
 * reach the dialog and the activity.
 */
package app.ui.callback;

import android.app.Dialog;

import com.quateto.money.billionaire.activity.CoinDatiActivity;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiRequests;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class CoinDoubleRewardCallback extends ApiCallback<RewardClaimResponse> {
    public final CoinDatiActivity coinActivity;
    public final String code;
    public final Dialog dialog;

    public CoinDoubleRewardCallback(CoinDatiActivity coinActivity, String code, Dialog dialog) {
        this.coinActivity = coinActivity;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        // The record id comes from this response, so the multiply call can only run after the
        // claim succeeds.
        ApiRequests.multiplyReward(coinActivity, code, response.data.record.recordId, 2, "答题正确翻倍", new CoinRewardResultCallback(this));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // On failure the dialog stays open and no multiply request is sent.
        ToastUtil.show("领取失败：" + errorMessage);
    }
}
