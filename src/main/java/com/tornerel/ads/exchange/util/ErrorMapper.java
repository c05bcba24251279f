package com.tornerel.ads.exchange.util;

import com.tornerel.ads.exchange.ExchangeAdError;

import java.net.HttpURLConnection;

public class ErrorMapper {
    /** An HTTP code of a failed bid request: "no content" means no bid, anything else a failure. */
    public static ExchangeAdError toError(int code) {
        if (code == HttpURLConnection.HTTP_NO_CONTENT) {
            return ExchangeAdError.noFill("No Fill");
        }
        return ExchangeAdError.internalError("Request Failed: " + code);
    }
}
