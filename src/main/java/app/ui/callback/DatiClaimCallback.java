/*
 * Reports a reward claim from DatiActivity by toast. On success it shows a fixed text; on error it
 * shows the failure text followed by the server's description.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class DatiClaimCallback extends ApiCallback<RewardClaimResponse> {
    public final DatiActivity activity;

    public DatiClaimCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardClaimResponse apiResponse) {
        ToastUtil.show("领取成功");
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show("领取失败：" + desc);
    }
}
