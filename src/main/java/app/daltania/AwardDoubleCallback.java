/*
 * Handles the server reply to a reward-doubling request. On success it logs an analytics event and
 * shows a coin dialog with the amount the server returned, built and shown on the host activity of
 * the lucky-box dialog, which it reaches through the listener and its holder. On failure it only
 * shows a toast with the server message.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaLuckyBoxDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiCallback;
import app.analytics.AnalyticsManager;
import app.api.response.CoinRewardResponse;
import app.util.ToastUtil;

public class AwardDoubleCallback extends ApiCallback<CoinRewardResponse> {

  public final DoubleRewardListener outer;

  public AwardDoubleCallback(DoubleRewardListener outer) {
    this.outer = outer;
  }

  @Override
  public void onSuccess(CoinRewardResponse body) {
    AnalyticsManager.getInstance()
        .trackEvent("idiom_answer_double");
    // Shows the delta the server returned for the doubling, not the coin amount from the original
    // claim.
    int rewardAmount = body.data.coinDelta;
    AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(DaltaNiaLuckyBoxDialog.getHostActivity(this.outer.outerHolder.dialog));
    dialog.setCoinText("恭喜获取 %d 金币", Integer.valueOf(rewardAmount));
    dialog.setAdUnitId(ActionTexts.getSecondaryLabel());
    dialog.setExtraAdUnitId(ActionTexts.getQuaternaryLabel());
    dialog.show(DaltaNiaLuckyBoxDialog.getHostActivity(this.outer.outerHolder.dialog));
  }

  @Override
  public void onError(int errorCode, String message) {
    ToastUtil.show("翻倍失败：" + message);
  }
}
