package com.tornerel.ads.exchange.util;

public class AdTypeMapper {
    /** The bid's creative type: video creatives are VAST markup. */
    public static String toAdType(String type) {
        if (type != null && (type.toLowerCase().contains("vast") || type.toLowerCase().contains("video"))) {
            return "vast";
        }
        return type;
    }
}
