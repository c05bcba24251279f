package app.util;

import android.os.Handler;
import android.os.Looper;

public class Scheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void schedule(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    public static void runDelayed(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
