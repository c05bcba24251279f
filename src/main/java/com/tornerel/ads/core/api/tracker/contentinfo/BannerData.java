package com.tornerel.ads.core.api.tracker.contentinfo;

public class BannerData extends AdContentInfo {
}
