package com.tornerel.ads.core.api.tracker.contentinfo;

public class SplashData extends AdContentInfo {
}
