/*
 * Handles the server's answer to the new-user reward claim. On success it closes the claim dialog
 * and stores 2 under SP_task_user_welfare. It then opens an award-coin dialog showing the credited
 * coins with the award ad units, logs an analytics event and informs the claim listener, if one is
 * set.
 */
package app.dialog.callback;

import android.app.Activity;

import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import ads.nativeview.ApiCallback;
import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class NewComerRewardCallback extends ApiCallback<RewardClaimResponse> {
    public final NewComerDialog dialog;

    public NewComerRewardCallback(NewComerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        dialog.dismiss();

        PrefsStore.putInt("SP_task_user_welfare", 2);

        AwardCoinDarkDialog firstAwardDialog = new AwardCoinDarkDialog(dialog.getContext());
        firstAwardDialog.setPrimaryAdUnit(AdUnitManager.INSTANCE.getAwardPrimaryAdUnit());
        firstAwardDialog.setSecondaryAdUnit(AdUnitManager.INSTANCE.getAwardSecondaryAdUnit());
        firstAwardDialog.setMessage("恭喜获得新人红包+%d金币", response.data.coinDelta);
        // The cast needs the claim dialog's context to be an Activity, which holds on this path
        // because claiming only submits from a MainActivity.
        firstAwardDialog.show((Activity) NewComerDialog.contextOf(dialog));

        AnalyticsManager.getInstance().trackEvent("new_welfare_click");

        if (NewComerDialog.listenerOf(dialog) != null) {
            NewComerDialog.listenerOf(dialog).onClaimed();
        }
    }

    @Override
    public void onError(int code, String reason) {

        // Codes -7 and -8 store the same value as a success does; every error shows its reason in
        // a toast.
        if (code == -7 || code == -8) {
            PrefsStore.putInt("SP_task_user_welfare", 2);
        }

        ToastUtil.show(reason);
    }
}
