/*
 * Hands a reward to the rewarded-video listener on the main thread; AdController queues it only
 * when isRewardedListener returns true.
 */
package app.init;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;
import com.tornerel.ads.core.api.utils.LogUtil;

public class RewardedNotifier implements Runnable {
    public final AdController controller;
    public final RewardedVideoAd.RewardItem item;

    public RewardedNotifier(AdController controller, RewardedVideoAd.RewardItem item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            // The network's reward is used unless the unit config says one reward applies to all
            // networks; in that case the config's reward item replaces it, whatever the network
            // sent.
            RewardedVideoAd.RewardItem rewardItem = this.item;
            if (this.controller.adUnit.isRewardApplyAllNetworks()) {
                rewardItem = this.controller.adUnit.getRewardItem();
            }
            // A null reward is logged as an empty string and is still passed on as null.
            LogUtil.d(this.controller.logTag, "onRewarded: " + (rewardItem != null ? rewardItem.toString() : ""));
            ((RewardedVideoAdListener) AdController.getAdListenerOf(this.controller)).onRewarded(rewardItem);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
