package com.tornerel.ads.exchange.inner.vast;

import com.tornerel.ads.exchange.inner.vast.model.VastAdData;

import java.util.HashMap;
import java.util.Map;

/** Parsed VAST ads by their markup. */
public class VastCache {
    private static final VastCache INSTANCE = new VastCache();
    private final Map<String, VastAdData> ads = new HashMap<>();

    public static VastCache getInstance() {
        return INSTANCE;
    }

    public synchronized VastAdData get(String vast) {
        return ads.get(vast);
    }

    public synchronized void put(String vast, VastAdData ad) {
        ads.put(vast, ad);
    }
}
