/*
 * Handles the two buttons of the finish dialog in DatiActivity. Claim plays the dati rewarded
 * video when it is loaded; otherwise it starts loading that video and keeps the dialog open. Close
 * dismisses the dialog and moves the activity on to its level-finish check.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.DatiOrLevelFinishDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.ToastUtil;

public class DatiFinishDialogListener implements DatiOrLevelFinishDialog.FinishListener {
    public final DatiActivity activity;
    public final DatiOrLevelFinishDialog dialog;

    public DatiFinishDialogListener(DatiActivity datiActivity, DatiOrLevelFinishDialog datiOrLevelFinishDialog) {
        this.activity = datiActivity;
        this.dialog = datiOrLevelFinishDialog;
    }

    @Override
    public void onClaim() {
        // The same unit id is used to test readiness, to show and to request, so a request made
        // here is the ad that a later tap finds ready.
        if (AdLoader.isAdReady(AdUnitManager.adUnit.getDatiRewardUnitId())) {
            this.dialog.dismiss();
            AdLoader.showRewardedVideo(this.activity, AdUnitManager.adUnit.getDatiRewardUnitId(), DatiActivity.getExtraExpListener(this.activity));
        } else {
            ToastUtil.show("金币获取中，请稍后再试");
            AdLoader.requestRewardedVideo(this.activity, AdUnitManager.adUnit.getDatiRewardUnitId(),  DatiActivity.getExtraExpListener(this.activity));
        }
    }

    @Override
    public void close() {
        this.dialog.dismiss();
        // This runs after the dismiss, so the check starts with the dialog already gone.
        DatiActivity.triggerCheckLevelFinish(this.activity);
    }
}
