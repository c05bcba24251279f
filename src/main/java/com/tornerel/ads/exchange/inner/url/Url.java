package com.tornerel.ads.exchange.inner.url;

import android.net.Uri;
import android.text.TextUtils;

/** Kinds of click-through url the handler can open. */
public enum Url {
    HTTP, DEEP_LINK, NOOP;

    public static Url of(String url) {
        if (TextUtils.isEmpty(url)) {
            return NOOP;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return HTTP;
        }
        return scheme == null ? NOOP : DEEP_LINK;
    }
}
