/*
 * Rewarded-video listener for the extra-exp dialog: once the reward is granted, it reports double
 * the dialog's exp amount to the dialog's listener.
 */
package app.dialog.callback;

import com.quateto.money.billionaire.view.dialog.ExtraExpDialog;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class ExtraExpRewardListener extends SimpleRewardedVideoAdListener {
    public final ExtraExpDialog dialog;

    public ExtraExpRewardListener(ExtraExpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);

        // For an exp amount of 50 the listener receives 100.
        ExtraExpDialog.getListener(dialog).onDoubleConfirm(ExtraExpDialog.getExpAmount(dialog) * 2);
    }
}
