package com.tornerel.ads.exchange.inner.vast;

import android.content.Context;

import com.tornerel.ads.exchange.inner.vast.model.VastAdData;

import java.util.ArrayList;
import java.util.List;

import app.config.http.JsonRequests;

public class VastTracker {
    public static List<String> getTrackers(List<VastAdData.Tracking> trackings) {
        return getProgressTrackers(trackings, -1f);
    }

    /** The urls of the trackings at the given offset; a negative offset takes them all. */
    public static List<String> getProgressTrackers(List<VastAdData.Tracking> trackings, float offset) {
        List<String> urls = new ArrayList<>();
        for (VastAdData.Tracking tracking : trackings) {
            if (offset < 0 || tracking.offset == offset) {
                urls.add(tracking.url);
            }
        }
        return urls;
    }

    public static void trackUrls(Context context, List<String> urls) {
        for (String url : urls) {
            JsonRequests.getRequest(url, null, 30, null);
        }
    }
}
