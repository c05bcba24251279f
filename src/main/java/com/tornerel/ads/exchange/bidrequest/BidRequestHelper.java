/*
 * Supplies the headers, the /ssp query URL and the /bid URL for calls to the ad server. Domain,
 * publisher name, token and tag id come from DspMob static getters at call time.
 */
package com.tornerel.ads.exchange.bidrequest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tornerel.ads.exchange.DspMob;
import com.tornerel.ads.exchange.helper.IpAddressHelper;
import app.util.DeviceUtil;
import com.tornerel.ads.exchange.request.model.device.DeviceInfo;
import com.tornerel.ads.exchange.util.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class BidRequestHelper {

    /**
     * Returns the empty string if reading the label throws any Exception or Error.
     */
    public static String getAppName(Context context) {
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(
                    context.getPackageName(), 0);
            name = pm.getApplicationLabel(info).toString();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return name;
    }

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip");
        // Test mode sends a fixed token string instead of DspMob's token.
        if (DspMob.isTestMode()) {
            headers.put("X-SSP-Token", "YOUR_TEST_SSP_TOKEN");
        } else {
            headers.put("X-SSP-Token", getToken());
        }

        return headers;
    }

    public static String getPubName() {
        return DspMob.getPubName();
    }

    public static String getToken() {
        return DspMob.getToken();
    }

    public static String getDomain() {
        return DspMob.getDomain();
    }

    /**
     * Only the user agent and the app name are URL-encoded. For example, w=320, h=50 and
     * bidFloor=0.5f end the query with "&w=320&h=50&bidfloor=0.5&tagid=" followed by the tag id.
     */
    public static String buildRequestUrl(Context context, int w, int h, float bidFloor) {
        String appName = BidRequestHelper.getAppName(context);
        return getDomain() + getPubName() + "/ssp?" +
                "ua=" + URLEncoder.encode(DeviceInfo.getUserAgent(context)) +
                "&ip=" + IpAddressHelper.getInstance().getIp() +
                "&did=" + DeviceUtil.getDeviceId(context)+
                "&bundle=" + context.getPackageName() +
                "&name=" + URLEncoder.encode(appName) +
                "&w=" + w +
                "&h=" + h +
                "&bidfloor=" + bidFloor +
                "&tagid=" + DspMob.getTagId();

    }

    /**
     * No separator is added between the parts, so any slash between the domain and the publisher
     * name must come from those values.
     */
    public static String buildBidUrl() {
        Logger.logDebug("BidRequestHelper", "request url is " + getDomain() + getPubName() + "/bid");
        return getDomain() + getPubName() + "/bid";
    }

}
