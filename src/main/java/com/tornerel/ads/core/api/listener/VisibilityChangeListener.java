package com.tornerel.ads.core.api.listener;

public interface VisibilityChangeListener {
    void onVisibilityChanged(int visibility);
}
