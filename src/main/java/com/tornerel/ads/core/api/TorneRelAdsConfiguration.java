package com.tornerel.ads.core.api;

import android.content.Context;

public class TorneRelAdsConfiguration {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TorneRelAdsConfiguration configuration = new TorneRelAdsConfiguration();

        public Builder(Context context) {
        }

        public Builder appId(String appId) {
            configuration.appId = appId;
            return this;
        }

        public TorneRelAdsConfiguration build() {
            return configuration;
        }
    }
}
