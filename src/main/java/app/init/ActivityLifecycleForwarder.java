/*
 * Forwards each activity lifecycle callback to the shared LifecycleManager with the same activity.
 * Create, start, resume, pause, stop and destroy reach it in the order Android delivers them, on
 * the main thread. Saved instance state is ignored, and the Bundle given to onActivityCreated is
 * not passed on.
 */
package app.init;

import sdk.ads.core.impl.app.init.AdSdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.lifecycle.LifecycleManager;

public class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
  public final AdSdk owner;

  public ActivityLifecycleForwarder(AdSdk adsSdkManager) {
    this.owner = adsSdkManager;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    LifecycleManager.getInstance().onCreate(activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    LifecycleManager.getInstance().onDestroy(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    LifecycleManager.getInstance().onPause(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    LifecycleManager.getInstance().onResume(activity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    LifecycleManager.getInstance().onStart(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    LifecycleManager.getInstance().onStop(activity);
  }
}
