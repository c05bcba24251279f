package com.tornerel.ads.core.api.tracker.contentinfo;

public class InterstitialData extends AdContentInfo {
}
