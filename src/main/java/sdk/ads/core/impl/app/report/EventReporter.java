/*
 * Static shortcuts that hand events to the shared EventTracker and ask it to flush.
 */
package sdk.ads.core.impl.app.report;

import sdk.ads.core.impl.app.tracking.EventTracker;

public class EventReporter {

    public static void trackEvent(AdEvent event) {
        EventTracker.getInstance().track(event);
    }

    public static void flushEvents() {
        EventTracker.getInstance().flush();
    }
}
