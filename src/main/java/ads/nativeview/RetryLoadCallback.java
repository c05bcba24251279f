/*
 * Receives each load outcome of the high-value video loader and drives its retry cycle. Success
 * clears the loading flag, the pending task and the retry count. Failure schedules another
 * loadUntilDoneIfNecessary after a delay taken from the loader's interval table. The loader's
 * loading and retryTask fields are the guards that loadUntilDoneIfNecessary checks before it
 * starts a load.
 */
package ads.nativeview;

import android.app.Activity;

import app.util.LogUtil2;
import app.util.Scheduler;

/**
 * Handles the load result of the high value video and schedules retries on failure.
 */
public class RetryLoadCallback implements RewardVideoHelper.RewardVideoListener.LoadResultCallback {
    private final RewardVideoHelper.HighValueVideoLoader loader;
    private final Activity activity;

    public RetryLoadCallback(RewardVideoHelper.HighValueVideoLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onLoadResult(boolean result) {
        if (result) {
            // do normal reset
            LogUtil2.d("HEV load success, reset flags");
            loader.setLoading(false);
            loader.setRetryTask(null);
            loader.setRetryCount(0);
        } else {
            // The count wraps over the table. With intervals {5, 10, 30}, the fourth failure
            // (count 3) waits intervals[0] = 5 seconds again. An empty table makes the modulo
            // throw ArithmeticException.
            int interval = loader.getRetryIntervals()[loader.getRetryCount() % loader.getRetryIntervals().length];
            // load and retry
            loader.setLoading(false);
            LogUtil2.d("HEV load failed, try again after " + interval + " seconds");
            loader.setRetryTask(() -> {
                // The task clears itself first, so its own loadUntilDoneIfNecessary call is not
                // stopped by the pending-retry guard.
                loader.setRetryTask(null);
                loader.loadUntilDoneIfNecessary(activity);
            });
            // Seconds from the table are turned into milliseconds for the scheduler. The count is
            // raised after scheduling, so the next failure picks the next interval.
            Scheduler.schedule(loader.getRetryTask(), interval * 1000);
            loader.incrementRetryCount();
        }
    }
}
