/*
 * Answers the coin claim request from the quiz screen. Success and failure differ only in the
 * toast. Either way the dialog closes, message 0 is posted to the activity's handler after 100 ms,
 * and the claim ad unit is loaded with the activity's ad listener.
 */
package app.ui.callback;

import android.app.Dialog;

import com.quateto.money.billionaire.activity.CoinDatiActivity;

import ads.nativeview.ApiCallback;
import app.ad.unit.AdUnitManager;
import app.api.response.RewardClaimResponse;
import app.util.AdLoader;
import app.util.ToastUtil;

public class CoinClaimDoneCallback extends ApiCallback<RewardClaimResponse> {
    public final CoinDatiActivity coinActivity;
    public final Dialog dialog;

    public CoinClaimDoneCallback(CoinDatiActivity coinActivity, Dialog dialog) {
        this.coinActivity = coinActivity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        ToastUtil.show("领取成功");
        dialog.dismiss();
        CoinDatiActivity.getHandler(coinActivity).sendEmptyMessageDelayed(0, 100);
        // The claim ad is loaded again on this path too, so the next one is fetched however the
        // request ended.
        AdLoader.load(coinActivity, AdUnitManager.awardTexts.getClaimUnitId(), CoinDatiActivity.getAdListener(coinActivity));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // The error code is ignored; the server message is appended to the failure toast.
        ToastUtil.show("领取失败：" + errorMessage);
        dialog.dismiss();
        CoinDatiActivity.getHandler(coinActivity).sendEmptyMessageDelayed(0, 100);
        AdLoader.load(coinActivity, AdUnitManager.awardTexts.getClaimUnitId(), CoinDatiActivity.getAdListener(coinActivity));
    }
}
