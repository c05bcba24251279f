/*
 * Reacts to the splash ad's lifecycle by deciding when to leave for the main screen. On a failure
 * it jumps at once. On a click or a close it stores a Runnable in the activity's pending-task
 * slot. A close runs that task immediately only while the activity is not paused.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.SplashActivity;

import ads.nativeview.AdManager;

public class SplashAdListener implements AdManager.SplashCallback {
    public final SplashActivity activity;
    public SplashAdListener(SplashActivity a) {
        this.activity = a;
    }

    @Override
    public void onShown() { /* 未使用 */ }

    @Override
    public void onFailed() { SplashActivity.goToMainFor(activity); }

    /**
     * A click only stores SplashDelayRunnable and never runs it here.
     */
    @Override public void onClick() { SplashActivity.setPendingTask(activity, new SplashDelayRunnable(this)); }

    @Override
    public void onClose() {
        // A close replaces any task stored by an earlier click.
        SplashActivity.setPendingTask(activity, new SplashDismissTask(this));
        if (!SplashActivity.isPaused(activity)) {
            // The slot is cleared after running so the same jump is not made twice; while paused,
            // the task stays stored.
            SplashActivity.getPendingTask(activity).run();
            SplashActivity.setPendingTask(activity, null);
        }
    }
}
