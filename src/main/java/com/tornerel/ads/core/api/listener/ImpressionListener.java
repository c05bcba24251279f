package com.tornerel.ads.core.api.listener;

public interface ImpressionListener {
    void onImpression();
}
