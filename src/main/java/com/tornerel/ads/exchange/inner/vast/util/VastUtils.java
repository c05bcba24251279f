package com.tornerel.ads.exchange.inner.vast.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VastUtils {
    /** Local files of the videos VideoCache downloaded, by their url. */
    public static final Map<String, String> CACHED_VIDEOS = new HashMap<>();

    public static synchronized String getCachedVideoPath(String url) {
        String path = CACHED_VIDEOS.get(url);
        return path != null && new File(path).isFile() ? path : null;
    }
}
