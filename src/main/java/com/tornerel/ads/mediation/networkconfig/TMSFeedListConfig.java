package com.tornerel.ads.mediation.networkconfig;

public class TMSFeedListConfig {
    private TMSAppDownloadListener appDownloadListener;

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private final TMSFeedListConfig config = new TMSFeedListConfig();

        public Builder setAppDownloadListener(TMSAppDownloadListener listener) {
            config.appDownloadListener = listener;
            return this;
        }

        public TMSFeedListConfig build() {
            return config;
        }
    }
}
