/*
 * Reward callback for the daily award ad. Once the ad reports a reward, it requests the daily
 * coins through the fragment and then closes the dialog held by the owning listener.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.DatiFragment;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class DailyAwardRewardListener extends SimpleRewardedVideoAdListener {
    public final DailyAwardListener dialogHolder;

    public DailyAwardRewardListener(DailyAwardListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem item) {
        super.onRewarded(item);
        DatiFragment.callRequestDailyCoin(dialogHolder.fragment);
        dialogHolder.dialog.dismiss();
    }
}
