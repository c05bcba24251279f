/*
 * Turns device details and ad events into encrypted JSON strings for reporting, and provides
 * helpers that prefill AdEvent builders. Builders start from an ad unit config or a line item and
 * get a result set; the built event then goes to buildEventPayload. That method reads every
 * AdEvent field plus the stored uuid, app id and app version. Both payload methods encrypt the
 * JSON text with the key and IV from KeyProvider. buildDeviceInfo returns an empty string only on
 * JSONException, while buildEventPayload does so on any exception.
 */
package sdk.ads.core.impl.app.report;

import android.content.Context;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.internal.utils.SpUtil;

import app.config2.AdUnitConfig;
import app.config2.LineItem;
import app.util.AppUtil;
import com.zalmelia.insight.utils.AESUtil;
import sdk.ads.core.impl.app.util.DeviceUtil;
import sdk.ads.core.impl.app.util.KeyProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPayloadBuilder {

    public static String buildDeviceInfo(Context context) {
        String uid = SpUtil.getDefault().getString("uuid");
        String aid = DeviceUtil.getAndroidId(context);
        // An Android ID reported as the literal NONE is sent as an empty aid instead.
        if ("NONE".equals(aid)) {
            aid = "";
        }
        String brand = DeviceUtil.getBrand();
        String model = DeviceUtil.getModel();
        String osV = DeviceUtil.getOsVersion();
        String appId = TorneRelAds.getDefault().getAppId();
        String appName = AppUtil.getAppName(context);
        String appV = AppUtil.getAppVersion(context);
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("app_id", appId);
            // The gaid and idfa keys are always present but always empty.
            json.put("gaid", "");
            json.put("aid", aid);
            json.put("idfa", "");
            json.put("brand", brand);
            json.put("model", model);
            json.put("app_name", appName);
            json.put("app_v", appV);
            json.put("os", "Android");
            json.put("os_v", osV);
            return AESUtil.encrypt(json.toString(), KeyProvider.getKey(context), KeyProvider.getIv(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static AdEvent.Builder buildSuccessEvent(String eventType, AdUnitConfig adUnitConfig) {
        AdEvent.Builder builder = createInfoEventBuilder(eventType, adUnitConfig);
        builder.setResult("success");
        return builder;
    }

    public static String buildEventPayload(Context context, AdEvent adEvent) {
        String type = adEvent.getEventType();
        String uid = SpUtil.getDefault().getString("uuid");
        String eid = adEvent.getEventId();
        String appId = TorneRelAds.getDefault().getAppId();
        String appV = AppUtil.getAppVersion(context);
        String adId = adEvent.getAdId();
        String medId = adEvent.getMedId();
        int orgNetworkId = adEvent.getOrgNetworkId();
        String adName = adEvent.getAdName();
        String medName = adEvent.getMedName();
        float ecpm = adEvent.getEcpm();
        String result = adEvent.getResult();
        String subResult = adEvent.getSubResult();
        int rewardVideo = adEvent.getRewardVideo();

        try {
            JSONObject json = new JSONObject();
            json.put("etype", type);
            json.put("eid", eid);
            json.put("uid", uid);
            json.put("app_id", appId);
            json.put("app_v", appV);
            json.put("ad_id", adId);
            json.put("med_id", medId);
            json.put("org_network_id", orgNetworkId);
            json.put("ad_name", adName);
            json.put("med_name", medName);
            json.put("ecpm", ecpm);
            json.put("result", result);
            json.put("sub_result", subResult);
            json.put("reward_video", rewardVideo);
            // Any exception here, including one from encryption, is swallowed and the caller gets
            // an empty string.
            return AESUtil.encrypt(json.toString(), KeyProvider.getKey(context), KeyProvider.getIv(context));
        } catch (Exception e) {
            //ignore
        }
        return "";
    }

    public static AdEvent.Builder createInfoEventBuilder(String eventType, AdUnitConfig adUnitConfig) {
        AdEvent.Builder builder = new AdEvent.Builder();
        builder.setEventType(eventType);
        if (adUnitConfig != null) {
            // The event id is the config object's hashCode as text, so events built from the same
            // config object share it; with a null config, eventId stays null and the ad fields
            // keep their empty defaults.
            builder.setEventId(String.valueOf(adUnitConfig.hashCode()));
            builder.setAdId(adUnitConfig.getAdUnitId());
            builder.setAdName(adUnitConfig.getName());
        }
        return builder;
    }


    /**
     * lineItem and its network must be non-null, or this throws NullPointerException; medName is
     * taken from the line item's name.
     */
    public static AdEvent.Builder createItemEventBuilder(String eventType, LineItem lineItem) {
        AdEvent.Builder builder = new AdEvent.Builder();
        builder.setEventId(String.valueOf(lineItem.hashCode()));
        builder.setEventType(eventType);
        builder.setAdId(lineItem.getAdUnitId());
        builder.setAdName(lineItem.getAdUnitName());
        builder.setMedId(lineItem.getMedId());
        builder.setMedName(lineItem.getName());
        builder.setOrgNetworkId(lineItem.getNetwork().getNetworkId());
        builder.setEcpm(lineItem.getEcpm());
        return builder;
    }

    public static String toErrorReason(AdError adError) {
        // Codes 0 to 4 map to fixed reasons, e.g. code 3 gives no_fill; any other code, such as 7,
        // gives other. adError must be non-null.
        switch (adError.getCode()) {
            case 0:
                return "internal_error";
            case 1:
                return "invalid_request";
            case 2:
                return "network_error";
            case 3:
                return "no_fill";
            case 4:
                return "timeout";
            default:
                return "other";
        }
    }
}
