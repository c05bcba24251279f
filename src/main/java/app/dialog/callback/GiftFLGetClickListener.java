/*
 * Handles the gift dialog's get button. It tries to show a reward video for the current ad unit
 * and stores on the dialog whether one was shown. It then asks for another load, and shows a
 * waiting toast when nothing played.
 */
package app.dialog.callback;

import android.app.Activity;
import android.view.View;

import app.ad.unit.AdUnitManager;
import ads.nativeview.RewardVideoHelper;
import app.util.ToastUtil;

public class GiftFLGetClickListener implements View.OnClickListener {
    public final GiftFLRewardDialog dialog;

    public GiftFLGetClickListener(GiftFLRewardDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The ad helper needs an Activity, so a tap on a dialog built on any other Context does
        // nothing.
        if (dialog.context instanceof Activity) {
            // The helper's ready result is written to the dialog and then read back below to
            // decide on the toast.
            GiftFLRewardDialog.setRewarded(dialog, RewardVideoHelper.displayIfReadyWithCallback(AdUnitManager.adUnit.getAdUnitId(), (Activity) dialog.context, new GiftFLAdDismissCallback(this)));
            // The load is requested after every attempt, whether or not a video played, so a later
            // tap can find one ready.
            RewardVideoHelper.loadIfNecessary(AdUnitManager.adUnit.getAdUnitId(), (Activity) dialog.context);
            if (!GiftFLRewardDialog.getRewarded(dialog)) {
                ToastUtil.show("奖励正在路上, 请耐心等待...");
            }
        }
    }
}
