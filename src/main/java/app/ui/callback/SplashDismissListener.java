/*
 * When the splash dialog is dismissed, this asks for permissions and signals readiness only if
 * requestPermissionsFor returns true. On false, nothing more happens here.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.quateto.money.billionaire.activity.SplashActivity;

public class SplashDismissListener implements DialogInterface.OnDismissListener {
    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (SplashActivity.requestPermissionsFor(this.activity)) {
            SplashActivity.notifyReady(this.activity);
        }

    }
}
