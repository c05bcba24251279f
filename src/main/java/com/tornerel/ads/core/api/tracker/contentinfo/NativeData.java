package com.tornerel.ads.core.api.tracker.contentinfo;

public class NativeData extends AdContentInfo {
}
