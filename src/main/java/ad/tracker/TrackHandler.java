/*
 * Schedules session timing reports on a singleton Handler. Three runnables post messages 1, 2 and
 * 3 back to the singleton, and handleMessage routes those messages to AnalyticsReporter.
 * startSession stores a start time and its parameters, then arms the interval report.
 * finishSession cancels that report and instead sends the elapsed seconds. startTrackingSession
 * and reportRunningTime pair up the same way around the backup interval. The Context is held
 * softly, so messages are dropped once it has been collected.
 */
package ad.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;
import java.util.Map;

public class TrackHandler extends Handler {

    /**
     * Not volatile. Creation happens inside a lock on the class, while getInstance reads the field
     * unlocked and returns null before createInstance or getOrCreate has run.
     */
    public static TrackHandler instance;
    public Runnable periodicRunnable = new PeriodicTask(this);
    public Runnable sendRunnable = new FirstReportTask(this);
    public Runnable flushRunnable = new SecondReportTask(this);
    /**
     * Soft reference, so the handler does not keep the Context alive. Every use tolerates get()
     * returning null.
     */
    public SoftReference<Context> contextRef;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the first
     * creation must happen on a thread that has one.
     */
    public TrackHandler(Context context) {
        contextRef = new SoftReference<Context>(context);
    }

    public static TrackHandler getInstance() {
        return instance;
    }

    public static TrackHandler getOrCreate(Context context) {
        synchronized (TrackHandler.class) {
            if (instance == null) {
                createInstance(context);
            }
        }
        return instance;
    }

    /**
     * Returns early until a start time has been stored. Otherwise it cancels the queued backup
     * report, so the same session is not reported twice, and sends the elapsed whole seconds.
     * Example: a start of 1,000,000 ms and a current time of 1,090,500 ms give 90.
     */
    public void reportRunningTime() {
        if (!PreferenceStore.contains(StringDecryptor.decrypt("")))
            return;
        if (instance != null) {
            instance.removeCallbacks(flushRunnable);
        }
        // If the stored value is not numeric, Long.parseLong throws NumberFormatException, and
        // that exception reaches the caller.
        long start = Long.parseLong((String) PreferenceStore.get(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        long duration = (System.currentTimeMillis() - start) / 1000;
        AnalyticsReporter.sendLongTimedEvent(contextRef.get(), duration);
    }

    /**
     * Uses the static instance rather than this object, so a singleton must already exist.
     */
    public void schedulePeriodic() {
        instance.postDelayed(periodicRunnable, TrackerConfig.getMaxIntervalSeconds() * 1000L);
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = contextRef.get();
        switch (msg.what) {
            case 1:
                if (context != null) {
                    reportDuration(TrackerConfig.getMaxIntervalSeconds());
                }
                break;
            case 2:
                if (context != null) {
                    AnalyticsReporter.sendTimedEvent(context, TrackerConfig.getIntervalSeconds());
                }
                break;
            case 3:
                if (context != null) {
                    AnalyticsReporter.sendLongTimedEvent(context, TrackerConfig.getBackupIntervalSeconds());
                }
                break;
            default:
                break;
        }
        // The base Handler implementation runs after the dispatch for every message, including
        // unknown ones.
        super.handleMessage(msg);
    }

    public static void createInstance(Context context) {
        synchronized (TrackHandler.class) {
            if (instance == null) {
                instance = new TrackHandler(context);
            }
        }
    }

    public void startSession(Map<String, String> map) {
        Logger.logVerbose(StringDecryptor.decrypt(""));
        long startTime = System.currentTimeMillis();
        // The delayed post is made before the start time is saved. Each call queues another post,
        // and removeCallbacks later clears all of them.
        instance.postDelayed(sendRunnable, TrackerConfig.getIntervalSeconds() * 1000L);
        PreferenceStore.put(StringDecryptor.decrypt(""), String.valueOf(startTime));
        for (String key : map.keySet()) {
            // Each parameter is stored under a prefixed key, so session parameters share the store
            // without colliding with the start-time key.
            PreferenceStore.put(StringDecryptor.decrypt("") + key, map.get(key));
        }
    }

    public void startTrackingSession(Map<String, String> map) {
        Logger.logVerbose(StringDecryptor.decrypt(""));
        long startTime = System.currentTimeMillis();
        instance.postDelayed(flushRunnable, TrackerConfig.getBackupIntervalSeconds() * 1000L);
        PreferenceStore.put(StringDecryptor.decrypt(""), String.valueOf(startTime));
        for (String key : map.keySet()) {
            PreferenceStore.put(StringDecryptor.decrypt("") + key, map.get(key));
        }
    }

    public void reportDuration(long duration) {
        // Only durations above one second are sent. For example, 1 is skipped and 2 is reported.
        if (duration > 1L) {
            AnalyticsReporter.getInstance().sendTaggedEvent(contextRef.get(), String.valueOf(duration));
        }
        if (instance != null) {
            // Removes any queued post of periodicRunnable, including one that PeriodicTask made
            // before this message was handled.
            instance.removeCallbacks(periodicRunnable);
        }
    }

    /**
     * Closes the session started by startSession. It cancels the pending interval report and
     * replaces it with the actual elapsed seconds, using the same truncating arithmetic as
     * reportRunningTime.
     */
    public void finishSession() {
        if (!PreferenceStore.contains(StringDecryptor.decrypt("")))
            return;
        if (instance != null) {
            instance.removeCallbacks(sendRunnable);
        }
        long start = Long.parseLong((String) PreferenceStore.get(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        long duration = (System.currentTimeMillis() - start) / 1000;
        AnalyticsReporter.sendTimedEvent(contextRef.get(), duration);
    }
}
