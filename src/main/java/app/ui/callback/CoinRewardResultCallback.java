/*
 * Ends the doubling chain started by CoinDoubleRewardCallback. It toasts the result, closes that
 * callback's dialog and, after 100 ms, sends message 0 to the quiz activity's handler.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;

import ads.nativeview.ApiCallback;
import app.api.response.CoinRewardResponse;
import app.util.ToastUtil;

public class CoinRewardResultCallback extends ApiCallback<CoinRewardResponse> {
    public final CoinDoubleRewardCallback parent;

    public CoinRewardResultCallback(CoinDoubleRewardCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(CoinRewardResponse response) {
        ToastUtil.show("领取成功");
        parent.dialog.dismiss();
        CoinDatiActivity.getHandler(parent.coinActivity).sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Failure takes the same steps as success, so the quiz handler receives its message on
        // both paths.
        ToastUtil.show("领取失败：" + errorMessage);
        parent.dialog.dismiss();
        CoinDatiActivity.getHandler(parent.coinActivity).sendEmptyMessageDelayed(0, 100);
    }
}
