/*
 * Handles the server reply to a coin-doubling request. On success it logs the event, clears the
 * stored answer word and shows a new award dialog with the coins granted; on error it shows a
 * toast with the server message.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.CoinRewardResponse;
import app.analytics.AnalyticsManager;
import app.util.ToastUtil;

import ads.nativeview.ApiCallback;

public class DoubleRewardCallback extends ApiCallback<CoinRewardResponse> {

    public final DoubleRewardDialogListener listener;

    public DoubleRewardCallback(DoubleRewardDialogListener listener) {

        this.listener = listener;
    }

    @Override
    public void onSuccess(CoinRewardResponse response) {
        AnalyticsManager.getInstance().trackEvent("idiom_answer_double");
        int reward = response.data.coinDelta;
        // Clearing the word makes a later doubling attempt fail DoubleRewardDialogListener's empty
        // check until a new word is stored.
        DaltaNiaActivity.setAnswerWord(listener.owner.activity, "");
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(listener.owner.activity);
        dialog.setMessage("恭喜获取 %d 金币", new Object[]{reward});
        dialog.setNativeAdId(ActionTexts.getSecondaryLabel());
        dialog.setConfirmText(ActionTexts.getQuaternaryLabel());
        dialog.show(listener.owner.activity);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("翻倍失败：" + msg);
    }
}
