package com.tornerel.ads.exchange.inner.vast;

import com.tornerel.ads.exchange.ExchangeRewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/** The listener of each rewarded VAST ad, looked up by VastActivity through the ad's markup. */
public class RewardedListenerRegistry {
    private static final RewardedListenerRegistry INSTANCE = new RewardedListenerRegistry();
    private final Map<String, ExchangeRewardedVideoAdListener> listeners = new HashMap<>();

    public static RewardedListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String vast, ExchangeRewardedVideoAdListener listener) {
        listeners.put(vast, listener);
    }

    public synchronized ExchangeRewardedVideoAdListener get(String vast) {
        return listeners.get(vast);
    }
}
