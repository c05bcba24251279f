/*
 * Handles the result of a reward claim from the quiz screen. Success and failure both toast,
 * dismiss the dialog and resume play, so a failed claim does not stop the user. In time-limited
 * mode it also shows an interstitial ad and posts handler message 0 after 100 ms; otherwise it
 * asks the activity to check for extra rewards.
 */
package app.ui.callback;

import android.app.Dialog;

import com.quateto.money.billionaire.activity.DatiActivity;

import app.ad.unit.AdUnitManager;
import app.api.response.RewardClaimResponse;
import app.util.AdLoader;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;

public class RewardDialogCallback extends ApiCallback<RewardClaimResponse> {
    public final DatiActivity activity;
    public final Dialog dialog;

    public RewardDialogCallback(DatiActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        ToastUtil.show("领取成功");
        dialog.dismiss();
        if (DatiActivity.isTimeLimited(activity)) {
            // The interstitial show and the delayed message are both issued right here, so the
            // message does not wait for the ad to close.
            AdLoader.showInterstitialAd(activity, AdUnitManager.adUnit.getInterstitialUnitId(), DatiActivity.getInterstitialAdListener(activity));
            DatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100);
        } else {
            DatiActivity.triggerCheckExtraRewards(activity);
        }
    }

    @Override
    public void onError(int statusCode, String errorMessage) {
        // From here on, this follows the same path as onSuccess; only the toast text differs.
        ToastUtil.show("领取失败：" + errorMessage);
        dialog.dismiss();
        if (DatiActivity.isTimeLimited(activity)) {
            AdLoader.showInterstitialAd(activity, AdUnitManager.adUnit.getInterstitialUnitId(), DatiActivity.getInterstitialAdListener(activity));
            DatiActivity.getHandler(activity).sendEmptyMessageDelayed(0, 100);
        } else {
            DatiActivity.triggerCheckExtraRewards(activity);
        }
    }
}
