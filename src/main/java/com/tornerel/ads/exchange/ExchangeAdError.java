package com.tornerel.ads.exchange;

public class ExchangeAdError {
    public static final int NO_FILL = 1;
    public static final int INTERNAL_ERROR = 2;
    public final int code;
    public final String message;

    private ExchangeAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ExchangeAdError noFill(String message) {
        return new ExchangeAdError(NO_FILL, message);
    }

    public static ExchangeAdError internalError(String message) {
        return new ExchangeAdError(INTERNAL_ERROR, message);
    }

    @Override
    public String toString() {
        return "code: " + code + ", message: " + message;
    }
}
