package com.tornerel.ads.exchange;

public interface ImpressionListener {
    void onImpression(boolean primary);

    void onHide();
}
