/*
 * Handles the server reply to opening a lucky box. On success it marks the dialog as awarded,
 * records the opened box, redraws the boxes and tells the dialog the request has finished. It then
 * shows a coin dialog with the amount that was fixed when this callback was created. The doubling
 * option is added only when the ad config allows it. On error it also tells the dialog the request
 * has finished, then shows a toast with the message and code.
 */
package app.daltania;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaLuckyBoxDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class LuckyBoxRewardCallback extends ApiCallback<RewardClaimResponse> {

  public final DaltaNiaLuckyBoxDialog dialog;

  public final int boxIndex;

  public final int coinAmount;

  public LuckyBoxRewardCallback(DaltaNiaLuckyBoxDialog dialog, int boxIndex,
      int coinAmount) {
    this.dialog = dialog;
    this.boxIndex = boxIndex;
    this.coinAmount = coinAmount;
  }

  @Override
  public void onSuccess(RewardClaimResponse response) {
    // The awarded flag and the opened index are set before refreshBoxes, so the redraw reflects
    // the opened box.
    DaltaNiaLuckyBoxDialog.setAwarded(this.dialog, true);
    DaltaNiaLuckyBoxDialog.setOpenedBox(this.dialog, this.boxIndex);
    DaltaNiaLuckyBoxDialog.refreshBoxes(this.dialog);

    this.dialog.onRequestFinished();

    // Create reward dialog to show user the coin amount and double reward option
    AwardCoinDarkDialog rewardDialog = new AwardCoinDarkDialog(this.dialog.getContext());
    rewardDialog.setAdUnitId(ActionTexts.getSecondaryLabel());
    rewardDialog.setCoinText("恭喜获得 %d 金币", coinAmount);

    boolean showDoubleReward = AdConfigHelper.isIdiomRedpackEnabledOrDefault();
    if (showDoubleReward) {
      rewardDialog.setDoubleButton(ActionTexts.getQuinaryLabel(), "金币翻倍");
      rewardDialog.setBadge("x2", true);
      // The claim response is passed on so that the doubling request can read its record id.
      rewardDialog.setListener(new DoubleRewardListener(this, response));
    }
    rewardDialog.show(DaltaNiaLuckyBoxDialog.getHostActivity(this.dialog));
  }

  @Override
  public void onError(int errorCode, String errorMessage) {
    this.dialog.onRequestFinished();
    String errorText = "奖励领取失败"+ errorMessage + "  " + errorCode;
    ToastUtil.show(errorText);
  }
}
