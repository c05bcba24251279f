/*
 * On a successful coin-reward API response, this shows a coin-award dialog over the scratch-card
 * activity and closes that activity once the dialog is dismissed. On error it only shows a toast
 * with the server message.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.ScratchCardActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.api.response.CoinRewardResponse;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;

public class CoinAwardCallback extends ApiCallback<CoinRewardResponse> {

    /**
     * FinishOnDismissListener reads this field to finish this screen.
     */
    public final ScratchCardActivity activity;

    public CoinAwardCallback(ScratchCardActivity scratchCardActivity) {
        this.activity = scratchCardActivity;
    }

    @Override
    public void onSuccess(CoinRewardResponse response) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.activity);
        dialog.setAdUnitId(AdUnitManager.adUnit.getAwardDialogUnitId());
        // The response's coinDelta fills the %d placeholder, so a delta of 50 puts 50 in the
        // message.
        dialog.setContent("恭喜获取 %d 金币", new Object[]{response.data.coinDelta});
        dialog.showIn(this.activity);
        // The listener is attached after showIn, so any later dismissal ends the activity.
        dialog.setOnDismissListener(new FinishOnDismissListener(this));
    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        ToastUtil.show("翻倍失败：" + errorMessage);

    }
}
