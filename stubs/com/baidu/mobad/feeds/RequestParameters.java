// Stand-in for the Baidu Mobads SDK native request parameters (com.baidu.mobad.feeds.RequestParameters).
package com.baidu.mobad.feeds;

public class RequestParameters {
    int count = 1;
    int width;
    int height;

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder setAdsRequestNum(int count) {
            parameters.count = count;
            return this;
        }

        public Builder setWidth(int width) {
            parameters.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            parameters.height = height;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
