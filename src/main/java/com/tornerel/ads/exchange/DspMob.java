package com.tornerel.ads.exchange;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Settings of the DspMob exchange, read at init from the app's manifest meta-data
 * (dspmob_tag_id, dspmob_pub_name, dspmob_token, dspmob_domain, dspmob_test_mode).
 */
public class DspMob {
    private static Bundle settings = new Bundle();

    public static void init(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                settings = metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getTagId() {
        return settings.getString("dspmob_tag_id", "");
    }

    public static String getPubName() {
        return settings.getString("dspmob_pub_name", "");
    }

    public static String getToken() {
        return settings.getString("dspmob_token", "");
    }

    public static String getDomain() {
        return settings.getString("dspmob_domain", "");
    }

    public static boolean isTestMode() {
        return settings.getBoolean("dspmob_test_mode", false);
    }
}
