/*
 * Signals on the main thread that a reward could not be granted; AdController queues it only when
 * its ad listener is a RewardedVideoAdListener.
 */
package app.init;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class RewardFailedNotifier implements Runnable {
    public final AdController controller;

    public RewardFailedNotifier(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            ((RewardedVideoAdListener) AdController.getAdListenerOf(this.controller)).onRewardFailed();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
