// Stand-in for the Udesk SDK's chat configuration (cn.udesk.config): the builder keeps the user info and the
// voice / camera switches it is given.
package cn.udesk.config;

import java.util.Map;

public class UdeskConfig {
    public Map<String, String> defaultUserInfo;
    public boolean useVoice = true, useCamera = true;

    public static class Builder {
        private final UdeskConfig config = new UdeskConfig();

        public Builder setDefualtUserInfo(Map<String, String> info) {
            config.defaultUserInfo = info;
            return this;
        }

        public Builder setUseVoice(boolean use) {
            config.useVoice = use;
            return this;
        }

        public Builder setUsecamera(boolean use) {
            config.useCamera = use;
            return this;
        }

        public UdeskConfig build() {
            return config;
        }
    }
}
