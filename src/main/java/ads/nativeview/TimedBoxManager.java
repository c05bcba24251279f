/*
 * Counts down to a due time persisted in PrefsStore under timed_box_next_time and tells a listener
 * the remaining milliseconds and when the box is ready. scheduleNext reads or creates that time
 * and starts a TimedBoxTimer, which calls back through listenerOf. reset clears the stored time so
 * a fresh one is computed.
 */
package ads.nativeview;

import android.os.CountDownTimer;

import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.StringUtil;

import java.util.Date;

public class TimedBoxManager {

    public interface TimedBoxListener {
        void onStatusChanged(int status);

        void onTimeRemaining(long ms);
    }

    public TimedBoxListener listener;
    public CountDownTimer timer = null;

    public TimedBoxManager(TimedBoxListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            scheduleNext();
        }
    }

    public static TimedBoxListener listenerOf(TimedBoxManager manager) {
        return manager.listener;
    }

    public void reset() {
        PrefsStore.remove("timed_box_next_time");
        if (listener != null) {
            scheduleNext();
        }
    }

    /**
     * The listener must be non-null here, as the constructor and reset ensure. A due time already
     * reached reports status at once with no timer, on every call until reset. A time 30 seconds
     * ahead gives startCountdown(30000). An empty or unparsable value stores a new time.
     */
    public final void scheduleNext() {
        String nextText = PrefsStore.getString2("timed_box_next_time", "");

        Date nextTime = null;

        if (!StringUtil.isEmpty(nextText)) {
            nextTime = DateUtil.parseDate(nextText);
            if (nextTime != null && System.currentTimeMillis() >= nextTime.getTime()) {
                listener.onStatusChanged(AdConfigHelper.getTimedBoxRangeOrDefault());
                return;
            }
            if (nextTime != null) {
                startCountdown(nextTime.getTime() - System.currentTimeMillis());
                return;
            }
        }

        Date base = DateUtil.now();
        nextTime = AdConfigHelper.shiftDateOrDefault(base);
        PrefsStore.putString("timed_box_next_time", DateUtil.formatDate(nextTime));

        startCountdown(nextTime.getTime() - System.currentTimeMillis());
    }

    public final void startCountdown(long ms) {
        // Cancelling the previous timer keeps a single countdown feeding the listener; ticks
        // arrive every 1000 ms.
        if (timer != null) {
            timer.cancel();
        }
        timer = new TimedBoxTimer(this, ms, 1000L);
        timer.start();
    }
}
