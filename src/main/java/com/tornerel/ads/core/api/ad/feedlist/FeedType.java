package com.tornerel.ads.core.api.ad.feedlist;

public enum FeedType {
    LARGE_IMAGE, GROUP_IMAGE, VIDEO
}
