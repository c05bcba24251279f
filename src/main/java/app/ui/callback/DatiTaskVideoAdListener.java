/*
 * Rewarded-video listener that opens the dati task dialog only after closing a video that granted
 * its reward. As soon as the reward arrives, it starts loading the next dati reward video.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.SimpleRewardedVideoAdListener;

import app.ad.unit.AdUnitManager;
import app.util.AdLoader;

public class DatiTaskVideoAdListener extends SimpleRewardedVideoAdListener {

    public final DatiActivity activity;
    /**
     * Set in onRewarded and cleared in onAdClosed, so one reward opens the task dialog once. A
     * close without a reward returns early.
     */
    private boolean rewarded;

    public DatiTaskVideoAdListener(DatiActivity datiActivity) {
        this.activity = datiActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (!rewarded) {
            return;
        }
        rewarded = false;
        // Passes 888, the "dati_renwu_task" key and the activity's level task type.
        DatiActivity.triggerShowTaskDialog(this.activity, 888, "dati_renwu_task",  DatiActivity.getTaskTypeLevel(this.activity));
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
        super.onRewarded(rewardItem);
        rewarded = true;

        // The load request is issued at reward time, before the current ad has closed.
        AdLoader.requestRewardedVideo(this.activity, AdUnitManager.adUnit.getDatiRewardUnitId(),  DatiActivity.getExtraExpListener(this.activity));
    }
}
