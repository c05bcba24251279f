/*
 * Runnable that RewardedAd.innerShow posts to its main-looper handler to track the call-show, arm
 * the close timeout and show the ad.
 */
package ads.formats;

import android.app.Activity;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

public class RewardedShowTask implements Runnable {

    public final RewardedAd adapter;
    public final Activity activity;

    public RewardedShowTask(RewardedAd adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Separate try blocks, so a tracking failure still lets the ad show.
        try {
            TorneRelAdsTracker.getInstance().trackAdCallShow(adapter.mLineItem,
                    adapter.getLineItemRequestId(),
                    adapter.innerGetRewardedVideoData());
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        try {
            int maxShowTime = adapter.getMaxShowTime();
            // A zero or negative max show time disables the timeout; 90 gives 90000 ms before
            // MSG_SET_CLOSED fires.
            if (maxShowTime > 0) {
                adapter.mUIHandler.sendEmptyMessageDelayed(RewardedAd.MSG_SET_CLOSED,
                        maxShowTime * 1000);
            }
            adapter.show(activity);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
