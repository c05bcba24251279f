package com.tornerel.ads.exchange.inner.vast.model;

import java.util.ArrayList;
import java.util.List;

public class VastAdData {
    /** A tracking url fired once playback reaches offset (0 = start, 0.25/0.5/0.75 = quartiles). */
    public static class Tracking {
        public final float offset;
        public final String url;

        public Tracking(float offset, String url) {
            this.offset = offset;
            this.url = url;
        }
    }

    String mediaFileUrl;
    String clickThroughUrl;
    final List<String> impressionTrackers = new ArrayList<>();
    final List<String> clickTrackers = new ArrayList<>();
    final List<String> completeTrackers = new ArrayList<>();
    final List<Tracking> startTrackers = new ArrayList<>();
    final List<Tracking> progressTrackers = new ArrayList<>();

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public List<String> getImpressionTrackers() {
        return impressionTrackers;
    }

    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public List<String> getCompleteTrackers() {
        return completeTrackers;
    }

    public List<Tracking> getStartTrackers() {
        return startTrackers;
    }

    public List<Tracking> getProgressTrackers() {
        return progressTrackers;
    }
}
