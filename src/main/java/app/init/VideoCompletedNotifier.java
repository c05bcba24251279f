/*
 * Tells the rewarded-video listener on the main thread that playback finished; AdController queues
 * it only when isRewardedListener returned true, and the catch absorbs anything thrown.
 */
package app.init;

import com.tornerel.ads.core.api.listener.RewardedVideoAdListener;

public class VideoCompletedNotifier implements Runnable {
    public final AdController controller;

    public VideoCompletedNotifier(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            ((RewardedVideoAdListener) AdController.getAdListenerOf(this.controller)).onVideoCompleted();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
