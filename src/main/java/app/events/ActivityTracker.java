/*
 * Counts started activities through the app's start counter to tell when the app as a whole goes
 * to the foreground or background. On each resume it also tries to attach the overlay close button
 * to the activity.
 */
package app.events;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.OverlayCloseButton;

import com.quateto.money.billionaire.App;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final App app;

    public ActivityTracker(App app) {
        this.app = app;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        OverlayCloseButton.tryAttachButton(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check runs before the increment, so only a start from zero signals foreground: A
        // starts at 0 and fires it, and B then sees 1.
        if (App.getStartCount(app) == 0) {
            App.onAppForeground(app, activity);
        }
        App.getAndIncrementStartCount(app);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrementing first means the stop that brings the count to 0 signals background: with A
        // and B started, B's stop leaves 1 and A's stop leaves 0.
        App.getAndDecrementStartCount(app);
        if (App.getStartCount(app) == 0) {
            App.onEnterBackground(app);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
