/*
 * Sends message 1 to the shared handler, then reposts itself after the configured maximum
 * interval, and keeps repeating until it is removed from the handler's queue.
 */
package ad.tracker;

public class PeriodicTask implements Runnable {
    public final TrackHandler handler;

    public PeriodicTask(TrackHandler eventTracker) {
        this.handler = eventTracker;
    }

    @Override
    public void run() {
        TrackHandler.getInstance().sendEmptyMessage(1);
        TrackHandler.getInstance().postDelayed(this, TrackerConfig.getMaxIntervalSeconds() * 1000L);
    }
}
