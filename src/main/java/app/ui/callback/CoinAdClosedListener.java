/*
 * Watches the rewarded video shown for doubling a coin quiz result. The extra-reward flow for the
 * stored amount opens on the result dialog only when the ad first grants a reward and then closes.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.CoinDatiActivity;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class CoinAdClosedListener extends SimpleRewardedVideoAdListener {
    public final CoinResultDialogListener outer;
    public final int amount;
    /**
     * Set by onRewarded; a close without it returns without doing anything.
     */
    private boolean rewarded;

    public CoinAdClosedListener(CoinResultDialogListener outer, int amount) {
        this.outer = outer;
        this.amount = amount;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (!rewarded) {
            return;
        }
        // Reset so that a later close without a new reward cannot trigger a second extra reward.
        rewarded = false;
        CoinDatiActivity.showExtraReward(outer.outer.activity, amount, "coin_chong_result_task", outer.dialog);
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        rewarded = true;
    }
}
