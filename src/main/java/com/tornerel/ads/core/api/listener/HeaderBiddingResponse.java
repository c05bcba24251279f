package com.tornerel.ads.core.api.listener;

public class HeaderBiddingResponse {
    private final double ecpm;

    public HeaderBiddingResponse(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getECPM() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "eCPM: " + ecpm;
    }
}
