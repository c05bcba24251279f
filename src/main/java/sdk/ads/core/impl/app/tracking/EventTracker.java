package sdk.ads.core.impl.app.tracking;

import android.content.Context;

import com.tornerel.ads.core.api.TorneRelAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.http.JsonRequests;
import app.config2.ConfigRequest;
import sdk.ads.core.impl.app.report.AdEvent;
import sdk.ads.core.impl.app.report.EventPayloadBuilder;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    private final List<AdEvent> events = new ArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(AdEvent event) {
        events.add(event);
    }

    public synchronized void flush() {
        Context context = TorneRelAds.getDefault().getContext();
        if (context == null || events.isEmpty()) return;
        String url = ConfigRequest.getInstance().getGlobal(context).getEventUrl();
        for (AdEvent event : events) {
            JsonRequests.postRequest(url, new HashMap<String, String>(), EventPayloadBuilder.buildEventPayload(context, event), 15, null);
        }
        events.clear();
    }
}
