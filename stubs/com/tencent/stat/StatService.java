// Stand-in for Tencent MTA statistics (com.tencent.stat): registers no-op page callbacks on the application.
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) { Log.d("MTA", "page " + a.getClass().getSimpleName()); }
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }
}
