/*
 * Shows an interstitial: reports the show call to the tracker, arms a timeout and calls show on
 * the given activity. Errors from each step are caught separately, so a tracker failure does not
 * stop the show.
 */
package ads.formats;

import android.app.Activity;

import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;

public class InterstitialShowRunnable implements Runnable {
    public final Activity activity;
    public final InterstitialAd2 lineItem;

    public InterstitialShowRunnable(InterstitialAd2 lineItem, Activity activity) {
        this.lineItem = lineItem;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            TorneRelAdsTracker.getInstance().trackAdCallShow(this.lineItem.mLineItem, this.lineItem.getLineItemRequestId(), this.lineItem.innerGetInterstitialData());
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        try {
            int time = this.lineItem.getMaxShowTime();
            // The limit is in seconds, e.g. 5 becomes a 5000 ms MSG_SET_FAILED message; zero or
            // less arms nothing.
            if (time > 0) {
                this.lineItem.mUIHandler.sendEmptyMessageDelayed(BaseAd.MSG_SET_FAILED, (long)(time * 1000));
            }
            this.lineItem.show(this.activity);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

    }
}
