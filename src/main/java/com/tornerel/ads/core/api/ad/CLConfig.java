package com.tornerel.ads.core.api.ad;

public class CLConfig {
    private int cacheCount = 1;

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public float getDelayFactor() {
        return 2f;
    }

    public int getMinErrorTime() {
        return 5 * 1000;
    }

    public int getMaxErrorTime() {
        return 60 * 1000;
    }

    public int getMinFreezeTime() {
        return 10 * 1000;
    }

    public int getMaxFreezeTime() {
        return 5 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "cacheCount: " + cacheCount;
    }
}
