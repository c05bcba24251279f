/*
 * On a successful claim, shows a BoxSixDialog for PunchActivity and then marks the box as opened
 * in the activity. On error it toasts the description followed by the result code.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.PunchActivity;
import com.quateto.money.billionaire.view.dialog.BoxSixDialog;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiCallback;
import app.ad.unit.AdUnitManager;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class PunchBoxCallback extends ApiCallback<RewardClaimResponse> {
    public final PunchActivity activity;

    public PunchBoxCallback(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RewardClaimResponse apiResponse) {
        BoxSixDialog dialog = new BoxSixDialog(activity);
        // The coin amount comes from AdConfigHelper.getPunchValueOrDefault rather than from the
        // response, which is not read here.
        dialog.setAwardCoin(AdConfigHelper.getPunchValueOrDefault());
        dialog.setRewardKey(AdUnitManager.adUnit.getNativeAdUnit());
        dialog.show();
        PunchActivity.showBoxOpenedOn(activity);
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show(desc + "  " + resultCode);
    }
}
