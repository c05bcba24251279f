package com.tornerel.ads.core.api.ad.networkconfig;

import com.tornerel.ads.core.api.TorneRelAds;

import java.util.HashMap;
import java.util.Map;

public class NetworkConfigs {
    private final Map<Class<?>, Object> configs = new HashMap<>();

    public static Builder Builder() {
        return new Builder();
    }

    public <C> C getNetworkConfig(Class<C> clazz) {
        return clazz.cast(configs.get(clazz));
    }

    public <C> C getNetworkConfigOrGlobal(Class<C> clazz) {
        C config = getNetworkConfig(clazz);
        return config != null ? config : getGlobalNetworkConfig(clazz);
    }

    public static <C> C getGlobalNetworkConfig(Class<C> clazz) {
        NetworkConfigs global = TorneRelAds.getDefault().getNetworkConfigs();
        return global != null ? global.getNetworkConfig(clazz) : null;
    }

    public static class Builder {
        private final NetworkConfigs networkConfigs = new NetworkConfigs();

        public Builder addConfig(Object config) {
            networkConfigs.configs.put(config.getClass(), config);
            return this;
        }

        public NetworkConfigs build() {
            return networkConfigs;
        }
    }
}
