package com.tornerel.ads.exchange;

public interface InteractionListener {
    void onImpression();

    void onClicked();
}
