/*
 * Handles the coin reward reply for PunchActivity. On success it shows an AwardCoinDarkDialog with
 * the granted coins and the ad units. When that dialog is dismissed, it asks the activity to check
 * whether all punches are done. On error it toasts the description.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.PunchActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiCallback;
import app.ad.unit.AdUnitManager;
import app.api.response.CoinRewardResponse;
import app.util.ToastUtil;

public class PunchAwardCallback extends ApiCallback<CoinRewardResponse> {
    public final PunchActivity activity;

    public PunchAwardCallback(PunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CoinRewardResponse apiResponse) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // coinDelta fills the %d placeholder, so a delta of 50 shows the text with 50 in its
        // place.
        dialog.setCoinText("恭喜获得 %d 金币", new Object[]{apiResponse.data.coinDelta});
        dialog.setDoubleVideoAdUnit(AdUnitManager.adUnit.getDoubleVideoAdUnit());
        dialog.setNativeAdUnit(AdUnitManager.adUnit.getNativeAdUnit());
        dialog.show(activity);
        dialog.setOnDismissListener(new PunchResultDismissListener(this));
    }

    @Override
    public void onError(int resultCode, String desc) {
        ToastUtil.show("翻倍失败：" + desc);
    }
}
