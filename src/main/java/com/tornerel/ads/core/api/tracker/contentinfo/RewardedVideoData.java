package com.tornerel.ads.core.api.tracker.contentinfo;

public class RewardedVideoData extends AdContentInfo {
}
