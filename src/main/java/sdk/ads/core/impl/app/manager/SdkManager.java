package sdk.ads.core.impl.app.manager;

import sdk.ads.core.impl.app.report.EventReporter;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        EventReporter.flushEvents();
    }
}
