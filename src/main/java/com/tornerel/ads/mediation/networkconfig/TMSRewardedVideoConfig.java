package com.tornerel.ads.mediation.networkconfig;

import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;

public class TMSRewardedVideoConfig {
    private InteractiveArea interactiveArea;
    private TMSAppDownloadListener appDownloadListener;

    public static Builder Builder() {
        return new Builder();
    }

    public TMSAppDownloadListener getAppDownloadListener() {
        return appDownloadListener;
    }

    public static class Builder {
        private final TMSRewardedVideoConfig config = new TMSRewardedVideoConfig();

        public Builder setInteractiveArea(InteractiveArea interactiveArea) {
            config.interactiveArea = interactiveArea;
            return this;
        }

        public Builder setAppDownloadListener(TMSAppDownloadListener listener) {
            config.appDownloadListener = listener;
            return this;
        }

        public TMSRewardedVideoConfig build() {
            return config;
        }
    }
}
