package com.tornerel.ads.core.api.segment;

public class Segment {
    private final String channel;

    public Segment(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
