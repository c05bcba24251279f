package ad.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Hands the collector the ad activity it waits for, and flushes what is pending when that activity goes. */
public class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final AdContentCollector collector;

    public ActivityLifecycleWatcher(AdContentCollector collector) {
        this.collector = collector;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity.getClass().getName().equals(AdContentCollector.CLASS_NAME)) {
            AdContentCollector.setActivity(collector, activity);
            collector.injectAdInfo();
            AdContentCollector.applyTitle(collector);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (AdContentCollector.getActivity(collector) == activity) {
            AdContentCollector.flushPendingFor(collector);
            AdContentCollector.setActivity(collector, null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
