package com.tornerel.ads.core.api.model;

public enum BannerAdSize {
    BANNER_320_50, BANNER_300_250, BANNER_320_100, BANNER_728_90, BANNER_468_60, SMART_BANNER;

    public static BannerAdSize getSize(int id) {
        return id >= 1 && id <= values().length ? values()[id - 1] : BANNER_320_50;
    }

    public static String getDesc(int id) {
        return getSize(id).name();
    }
}
