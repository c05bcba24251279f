package com.tornerel.ads.core.api.listener;

import com.tornerel.ads.core.api.model.Network;

public class AdError {
    private final int code;
    private String message;
    private Network network;
    private String adUnitId, adUnitName, lineItemParams;

    private AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError INTERNAL_ERROR() { return new AdError(0, "Internal Error"); }

    public static AdError INVALID_REQUEST() { return new AdError(1, "Invalid Request"); }

    public static AdError NETWORK_ERROR() { return new AdError(2, "Network Error"); }

    public static AdError NO_FILL() { return new AdError(3, "No Fill"); }

    public static AdError TIMEOUT() { return new AdError(4, "Timeout"); }

    public AdError appendError(String error) {
        message = message + ": " + error;
        return this;
    }

    public AdError innerMessage(String message) {
        this.message = message;
        return this;
    }

    public AdError innerNetwork(Network network) {
        this.network = network;
        return this;
    }

    public AdError innerAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdError innerAdUnitName(String adUnitName) {
        this.adUnitName = adUnitName;
        return this;
    }

    public AdError innerLineItemParams(String params) {
        this.lineItemParams = params;
        return this;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "code: " + code + ", message: " + message + (network != null ? ", network: " + network : "")
                + (adUnitId != null ? ", adUnit: " + adUnitId + " " + adUnitName : "")
                + (lineItemParams != null ? ", lineItem: " + lineItemParams : "");
    }
}
