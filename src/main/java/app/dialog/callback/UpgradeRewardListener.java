/*
 * When the upgrade dialog's reward video grants its reward, passes the dialog's coin amount to the
 * dialog listener's onAwardClick.
 */
package app.dialog.callback;

import com.quateto.money.billionaire.view.dialog.UpgradeDialog;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class UpgradeRewardListener extends SimpleRewardedVideoAdListener {
    public final UpgradeDialog dialog;

    public UpgradeRewardListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        // Assumes the dialog has a listener set, because the result of getListener is used without
        // a check.
        UpgradeDialog.getListener(dialog).onAwardClick(UpgradeDialog.getCoins(dialog));
    }
}
