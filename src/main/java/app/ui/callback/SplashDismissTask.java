/*
 * Runnable that moves the splash screen on to the main screen by calling goToMainFor with the
 * activity held by its listener.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.SplashActivity;

public class SplashDismissTask implements Runnable {
    public final SplashAdListener listener;
    public SplashDismissTask(SplashAdListener l) { this.listener = l; }
    @Override
    public void run() { SplashActivity.goToMainFor(listener.activity); }
}
