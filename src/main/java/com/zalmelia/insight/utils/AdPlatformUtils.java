/*
 * Each network id is compared in turn against three networks and then the ad type is switched on
 * to reach a fixed per-pair flag. A network or type that matches none of these falls through to
 * false.
 */
package com.zalmelia.insight.utils;

import com.tornerel.ads.core.api.model.Network;

/**
 * 用于判断是否支持某渠道、某广告类型
 */
public class AdPlatformUtils {
    /**
     * These ids come from the Network enum at class load, so they are not compile-time constants
     * and cannot be switch labels; that is why the platform is matched with if chains.
     */
    public static final int C_PLATFORM = Network.TOUTIAO.getNetworkId();
    public static final int K_PLATFORM = Network.KUAISHOU.getNetworkId();
    public static final int Y_PLATFORM = Network.GDT.getNetworkId();

    /**
     * These type codes are the only ones either check accepts, and any other value is unsupported.
     */
    public static final int AD_TYPE_INTERSTITIAL = 2;
    public static final int AD_TYPE_REWARDEDVIDEO = 4;
    public static final int AD_TYPE_SPLASH = 7;


    /**
     * K_PLATFORM with type 2 returns true through supportKInterstitial, while C_PLATFORM with type
     * 2 returns false. Each switch has no default, so an unknown type leaves the block and reaches
     * the final false.
     */
    public static boolean supportPlatform(int platform, int adType) {
        if (platform == C_PLATFORM) {
            switch (adType) {
                case AD_TYPE_INTERSTITIAL:
                    return supportCInterstitial();
                case AD_TYPE_REWARDEDVIDEO:
                    return supportCRewarded();
                case AD_TYPE_SPLASH:
                    return supportCSplash();
            }
        }

        if (platform == K_PLATFORM) {
            switch (adType) {
                case AD_TYPE_INTERSTITIAL:
                    return supportKInterstitial();
                case AD_TYPE_REWARDEDVIDEO:
                    return supportKRewarded();
                case AD_TYPE_SPLASH:
                    return supportKSplash();
            }
        }

        if (platform == Y_PLATFORM) {
            switch (adType) {
                case AD_TYPE_INTERSTITIAL:
                    return supportYInterstitial();
                case AD_TYPE_REWARDEDVIDEO:
                    return supportYRewarded();
                case AD_TYPE_SPLASH:
                    return supportYSplash();
            }
        }

        return false;
    }

    /**
     * This check ignores the network: only interstitial and rewarded video pass, and splash
     * returns false.
     */
    public static boolean supportAdType(int adType) {
        switch (adType) {
            case AD_TYPE_INTERSTITIAL:
            case AD_TYPE_REWARDEDVIDEO:
                return true;
            default:
                return false;
        }
    }

    /**
     * Fixed flags for the nine pairs. Splash is false for every network, rewarded is true for
     * every network, and interstitial is true only for K.
     */
    public static boolean supportYSplash() {
        return false;
    }

    public static boolean supportYInterstitial() {
        return false;
    }

    public static boolean supportYRewarded() {
        return true;
    }

    public static boolean supportKSplash() {
        return false;
    }

    public static boolean supportKInterstitial() {
        return true;
    }

    public static boolean supportKRewarded() {
        return true;
    }

    public static boolean supportCSplash() {
        return false;
    }

    public static boolean supportCInterstitial() {
        return false;
    }

    public static boolean supportCRewarded() {
        return true;
    }
}
