package com.tornerel.ads.core.api.ad.interaction;

import com.tornerel.ads.core.api.listener.ImpressionListener;

public abstract class SimpleImpressionListener implements ImpressionListener {
    @Override
    public void onImpression() {
    }

    public void onVisible() {
    }

    public void onHiden() {
    }
}
