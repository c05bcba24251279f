package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// 激励视频页面生命周期（目前不做处理）
public class RewardVideoLifecycle implements Application.ActivityLifecycleCallbacks {
    public static String unitName;
    public static boolean normalFlag;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
