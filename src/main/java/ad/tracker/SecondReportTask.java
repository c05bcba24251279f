/*
 * Runnable that sends message 3, which makes the shared handler report the backup-interval long
 * timed event.
 */
package ad.tracker;

public class SecondReportTask implements Runnable {
    public final TrackHandler handler;

    public SecondReportTask(TrackHandler eventTracker) {
        this.handler = eventTracker;
    }

    @Override
    public void run() {
        TrackHandler.getInstance().sendEmptyMessage(3);
    }
}
