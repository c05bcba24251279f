package com.tornerel.ads.mediation.networkconfig;

public class TikTokExpressFeedListConfig {
    private int expressViewWidth;
    private int expressViewHeight;

    public static Builder Builder() {
        return new Builder();
    }

    public static class Builder {
        private final TikTokExpressFeedListConfig config = new TikTokExpressFeedListConfig();

        public Builder setExpressViewAcceptedSize(int width, int height) {
            config.expressViewWidth = width;
            config.expressViewHeight = height;
            return this;
        }

        public TikTokExpressFeedListConfig build() {
            return config;
        }
    }
}
