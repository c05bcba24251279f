/*
 * Result callback for a turntable double-reward request. On success it shows an
 * AwardCoinDarkDialog in the activity with a title and subtitle. On error it shows a toast with
 * the message.
 */
package app.dati.money.turntable;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableActivity;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.CoinRewardResponse;
import ads.nativeview.ApiCallback;
import app.util.ToastUtil;

public class DoubleRewardCallback extends ApiCallback<CoinRewardResponse> {
    public final DailyTurntableActivity activity;
    public final int coins;

    public DoubleRewardCallback(final DailyTurntableActivity activity, final int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public void onSuccess(final CoinRewardResponse response) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The response body is not read here; the amount shown is the coin count given at
        // construction.
        dialog.setMessage("恭喜获取 %d 金币", coins);
        dialog.setTitleText(TurntableText.getPrimaryText());
        dialog.setSubtitle(TurntableText.getSecondaryText());
        dialog.show(activity);
    }

    @Override
    public void onError(final int code, final String message) {
        ToastUtil.show("翻倍失败："+message);
    }
}
