package app.lifecycle;

import android.app.Activity;

import com.tornerel.ads.core.api.ad.lifecycle.LifecycleListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleManager {
    private static final LifecycleManager INSTANCE = new LifecycleManager();
    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    public void register(LifecycleListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void onCreate(Activity activity) {
        for (LifecycleListener l : listeners) l.onCreate(activity);
    }

    public void onStart(Activity activity) {
        for (LifecycleListener l : listeners) l.onStart(activity);
    }

    public void onResume(Activity activity) {
        for (LifecycleListener l : listeners) l.onResume(activity);
    }

    public void onPause(Activity activity) {
        for (LifecycleListener l : listeners) l.onPause(activity);
    }

    public void onStop(Activity activity) {
        for (LifecycleListener l : listeners) l.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        for (LifecycleListener l : listeners) l.onDestroy(activity);
    }
}
