/*
 * Runnable that asks the shared TrackHandler to report the interval timed event, by sending
 * message 2.
 */
package ad.tracker;

public class FirstReportTask implements Runnable {
    public final TrackHandler eventTracker;

    public FirstReportTask(TrackHandler eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public void run() {
        TrackHandler.getInstance().sendEmptyMessage(2);
    }
}
