/*
 * Receives the server result of doubling a box reward. On success it shows a fresh
 * AwardCoinDarkDialog with the coin delta from the response. It reaches the hosting activity
 * through owner.owner.dialog, that is BoxDoubleRewardListener, then BoxAwardCallback, then the box
 * dialog. On error it toasts only the message.
 */
package app.dati.money.turntable;

import com.quateto.money.billionaire.acts.dailyturntable.DailyTurntableBoxCoinDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.api.response.CoinRewardResponse;
import ads.nativeview.ApiCallback;
import app.util.ToastUtil;

public class BoxDoubleCallback extends ApiCallback<CoinRewardResponse> {
    public BoxDoubleCallback(final BoxDoubleRewardListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final CoinRewardResponse response) {
        int coins = response.data.coinDelta;
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(DailyTurntableBoxCoinDialog.activityOf(this.owner.owner.dialog));
        dialog.setMessage("恭喜获取 %d 金币", coins);
        dialog.setTitleText(TurntableText.getPrimaryText());
        dialog.setSubtitle(TurntableText.getSecondaryText());
        dialog.show(DailyTurntableBoxCoinDialog.activityOf(this.owner.owner.dialog));
    }

    @Override
    public void onError(final int code, final String message) {
        ToastUtil.show("翻倍失败："+message);
    }

    public final BoxDoubleRewardListener owner;
}
