/*
 * Same claim/close flow as DatiFinishDialogListener, but it uses the upgrade reward unit and the
 * activity's tip ad listener. Close only dismisses the dialog and triggers no further check in the
 * activity.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.quateto.money.billionaire.view.dialog.DatiOrLevelFinishDialog;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;
import app.util.ToastUtil;

public class DatiFinishPromoDialogListener implements DatiOrLevelFinishDialog.FinishListener {
    public final DatiActivity activity;
    public final DatiOrLevelFinishDialog dialog;

    public DatiFinishPromoDialogListener(DatiActivity datiActivity, DatiOrLevelFinishDialog datiOrLevelFinishDialog) {
        this.activity = datiActivity;
        this.dialog = datiOrLevelFinishDialog;
    }

    @Override
    public void onClaim() {
        if (AdLoader.isAdReady(AdUnitManager.adUnit.getUpgradeRewardUnitId())) {
            // Here the video is shown before the dialog is dismissed, the reverse of the order in
            // DatiFinishDialogListener.
            AdLoader.showRewardedVideo(this.activity, AdUnitManager.adUnit.getUpgradeRewardUnitId(), DatiActivity.getTipAdListener(this.activity));
            this.dialog.dismiss();
        } else {
            // When the ad is not ready, the user gets a toast, a load is requested and the dialog
            // remains open for a retry.
            ToastUtil.show("金币获取中，请稍后再试");
            AdLoader.requestRewardedVideo(this.activity, AdUnitManager.adUnit.getUpgradeRewardUnitId(), DatiActivity.getTipAdListener(this.activity));
        }
    }

    @Override
    public void close() {
        this.dialog.dismiss();
    }
}
