/*
 * Keeps one process-wide AdUnit, starting as a CommonAdUnit, and lets setupUnit replace it based
 * on a channel string. The four alias fields are reset to that same object on every switch. The
 * AwardTexts static methods read adUnit afresh on each call, so they always follow the latest
 * setupUnit. Anyone who copied a field's value before a switch keeps the old object. Calls made
 * before setupUnit runs get the common unit.
 */
package app.ad.unit;

import android.util.Log;

import app.util.StringUtil;

public class AdUnitManager {
    public static AdUnit adUnit = new CommonAdUnit();
    /**
     * Aliases are set once at class init and again in setupUnit; nothing else here keeps them
     * equal to adUnit.
     */
    public static AdUnit INSTANCE = adUnit, awardTexts = adUnit, instance = adUnit, units = adUnit;

    public static void setupUnit(String channel) {
        Log.w("ADUnit", "setupUnitWithTag: " + channel);
        // Only an exact match with "douyin" selects DouyinAdUnit, and every other channel falls
        // back to CommonAdUnit. Each call builds a new instance, even when the same channel is
        // passed again.
        if (StringUtil.isEqual((CharSequence) "douyin", (CharSequence) channel)) {
            Log.w("ADUnit", "using AdUnitForDouyinIn for this tag.");
            adUnit = new DouyinAdUnit();
        } else {
            Log.w("ADUnit", "using AdUnitForCommon for this tag.");
            adUnit = new CommonAdUnit();
        }
        // Without this reassignment the aliases would still point at the previous instance while
        // AwardTexts used the new one.
        INSTANCE = awardTexts = instance = units = adUnit;
    }

    /**
     * Each method looks up adUnit at call time instead of caching it, so a later setupUnit changes
     * what all of them return.
     */
    public static class AwardTexts {
        public static String coinAnswerText() { return adUnit.coinAnswerText(); }
        public static String energyText() { return adUnit.energyText(); }
        public static String exitInterstitialId() { return adUnit.exitInterstitialId(); }
        public static String getActBannerUnit() { return adUnit.getActBannerUnit(); }
        public static String getAwardDialogAdUnit() { return adUnit.getAwardDialogAdUnit(); }
        public static String getAwardDialogCloseAdUnit() { return adUnit.getAwardDialogCloseAdUnit(); }
        public static String getBannerUnit() { return adUnit.getBannerUnit(); }
        public static String getCoinDialogId() { return adUnit.getCoinDialogId(); }
        public static String getDoubleRewardAdUnit() { return adUnit.getDoubleRewardAdUnit(); }
        public static String getEnergyDialogAdId() { return adUnit.getEnergyDialogAdId(); }
        public static String getEnergyRewardedAdId() { return adUnit.getEnergyRewardedAdId(); }
        public static String getErrorDialogAdId() { return adUnit.getErrorDialogAdId(); }
        public static String getExpDoubleDialogAdId() { return adUnit.getExpDoubleDialogAdId(); }
        public static String getExpDoubleRewardedAdId() { return adUnit.getExpDoubleRewardedAdId(); }
        public static String getExtraExpDialogAdId() { return adUnit.getExtraExpDialogAdId(); }
        public static String getExtraExpRewardedAdId() { return adUnit.getExtraExpRewardedAdId(); }
        public static String getFeedUnitId() { return adUnit.getFeedUnitId(); }
        public static String getRewardKey() { return adUnit.getRewardKey(); }
        public static String getRewardUnit() { return adUnit.getRewardUnit(); }
        public static String getRewardVideoUnitId() { return adUnit.getRewardVideoUnitId(); }
    }
}
