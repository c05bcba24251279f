package com.zalmelia.insight;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

public class LineItemTrackInfo {
    private final TrackerInfo trackInfo;
    private final TrackInfoUpdateListener listener;

    public LineItemTrackInfo(TrackerInfo trackInfo, TrackInfoUpdateListener listener) {
        this.trackInfo = trackInfo;
        this.listener = listener;
    }

    public TrackerInfo getTrackInfo() {
        return trackInfo;
    }

    public TrackInfoUpdateListener getListener() {
        return listener;
    }
}
