/*
 * Deferred task that moves the splash screen on to the main screen. It uses the activity held by
 * the SplashAdListener it was given.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.SplashActivity;

public class SplashDelayRunnable implements Runnable {
    public final SplashAdListener listener;

    public SplashDelayRunnable(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SplashActivity.goToMainFor(listener.activity);
    }
}
