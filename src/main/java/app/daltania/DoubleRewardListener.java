/*
 * Handles the double button on the coin dialog. It closes the dialog and asks the server to
 * multiply the claimed reward by two, using the record id from the earlier claim response.
 * AwardDoubleCallback handles the reply and reaches the lucky-box dialog back through this
 * listener's holder.
 */
package app.daltania;

import android.text.TextUtils;

import com.quateto.money.billionaire.acts.idioms.DaltaNiaActivity;
import com.quateto.money.billionaire.acts.idioms.DaltaNiaLuckyBoxDialog;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiRequests;
import app.api.response.RewardClaimResponse;
import app.util.ToastUtil;

public class DoubleRewardListener extends AwardCoinDarkDialog.OnActionListener {

  public final LuckyBoxRewardCallback outerHolder;
  public final RewardClaimResponse config;

  public DoubleRewardListener(LuckyBoxRewardCallback holder,
      RewardClaimResponse config) {
    this.outerHolder = holder;
    this.config = config;
  }

  @Override
  public void onButtonClick(AwardCoinDarkDialog dialog) {
    super.onButtonClick(dialog);
    dialog.dismiss();
    // With no record id there is nothing to double, so only a toast is shown and no request is
    // sent.
    if (TextUtils.isEmpty(this.config.data.record.recordId)) {
      ToastUtil.show("翻倍失败");
      return;
    }
    // The cast requires the lucky-box dialog to be hosted by a DaltaNiaActivity.
    DaltaNiaActivity activity = (DaltaNiaActivity) DaltaNiaLuckyBoxDialog.getHostActivity(this.outerHolder.dialog);
    ApiRequests.multiplyReward(activity,
        "guess_idiom_turn_box_award_task", this.config.data.record.recordId,
        2, "成语红包翻倍", new AwardDoubleCallback(this));
  }
}
