package com.tornerel.ads.mediation.helper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.util.Map;

public class GoogleAdHelper {
    public static final String KEY_AD_UNIT_ID = "unit_id";

    public static String getAdUnitId(Map<String, String> extras) {
        return extras.get(KEY_AD_UNIT_ID);
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static PublisherAdRequest getPublisherAdRequest() {
        return new PublisherAdRequest.Builder().build();
    }
}
