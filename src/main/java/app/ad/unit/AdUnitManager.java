package app.ad.unit;

import android.util.Log;

import app.util.StringUtil;

public class AdUnitManager {
    public static AdUnit adUnit = new CommonAdUnit();

    public static void setupUnit(String channel) {
        Log.w("ADUnit", "setupUnitWithTag: " + channel);
        if (StringUtil.isEqual((CharSequence) "douyin", (CharSequence) channel)) {
            Log.w("ADUnit", "using AdUnitForDouyinIn for this tag.");
            adUnit = new DouyinAdUnit();
        } else {
            Log.w("ADUnit", "using AdUnitForCommon for this tag.");
            adUnit = new CommonAdUnit();
        }
    }


}
