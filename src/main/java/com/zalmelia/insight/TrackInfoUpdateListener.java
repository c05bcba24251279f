package com.zalmelia.insight;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

public interface TrackInfoUpdateListener {
    void updateTrackInfo(TrackerInfo trackerInfo);
}
