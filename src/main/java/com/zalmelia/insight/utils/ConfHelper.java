/*
 * Supplies a stored key and IV pair, loading it on first demand from a Base64-encoded JSON asset.
 * Each getter reads shared preferences, and if the value is empty it runs initConfiguration and
 * reads again. initConfiguration decodes the asset, parses it, and stores both fields only when
 * both are non-empty.
 */
package com.zalmelia.insight.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tornerel.ads.core.internal.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfHelper {
    public static final String TAG = "config";
    public static final String CONF_KEY = "config_key";
    public static final String CONF_IV = "config_iv";
    public static final String CONF_FILE_PATH = "insight_conf.json";

    public static String getConfId(Context context) {
        String confId = SpUtil.getDefault().getString(CONF_KEY, "");
        // While the stored value stays empty, every call re-reads, decodes and re-parses the
        // asset.
        if (TextUtils.isEmpty(confId)) {
            initConfiguration(context);
            confId = SpUtil.getDefault().getString(CONF_KEY);
        }
        return confId;
    }

    public static String getConfValue(Context context) {
        String confValue = SpUtil.getDefault().getString(CONF_IV, "");
        if (TextUtils.isEmpty(confValue)) {
            initConfiguration(context);
            confValue = SpUtil.getDefault().getString(CONF_IV);
        }
        return confValue;
    }

    public static void initConfiguration(Context context) {
        String dataStr = AssetsUtil.readString(context, CONF_FILE_PATH);
        // The asset must be Base64 of a JSON object holding config_key and config_iv. Unparseable
        // JSON only prints a stack trace, and nothing is stored.
        dataStr = Base64Util.decode(dataStr);
        try {
            JSONObject jsonObject = new JSONObject(dataStr);
            String key = jsonObject.optString(CONF_KEY, "");
            String iv = jsonObject.optString(CONF_IV, "");
            // Requiring both values keeps the pair consistent, so one is never saved without the
            // other.
            if (!TextUtils.isEmpty(iv) && !TextUtils.isEmpty(key)) {
                try {
                    SpUtil.getDefault().putString(CONF_KEY, key);
                    SpUtil.getDefault().putString(CONF_IV, iv);
                } catch (Exception e) {
                    // storage not ready yet: initialise it and retry
                    SpUtil.getDefault().init(context);
                    SpUtil.getDefault().putString(CONF_KEY, key);
                    SpUtil.getDefault().putString(CONF_IV, iv);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
