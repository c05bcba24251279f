package ad.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.Map;

/** Times each shown page (resume to pause) and the app's whole foreground run (first start to last stop). */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public int startedCount;

    private static Map<String, String> pageOf(Activity activity) {
        return Collections.singletonMap("page", activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            TrackHandler handler = TrackHandler.getOrCreate(activity.getApplicationContext());
            handler.startTrackingSession(pageOf(activity));
            handler.schedulePeriodic();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TrackHandler.getOrCreate(activity.getApplicationContext()).startSession(pageOf(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        TrackHandler.getOrCreate(activity.getApplicationContext()).finishSession();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            TrackHandler.getOrCreate(activity.getApplicationContext()).reportRunningTime();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
