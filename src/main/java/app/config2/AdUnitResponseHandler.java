package app.config2;

import android.content.Context;
import android.text.TextUtils;

import app.config.http.JsonRequests;

import com.tornerel.ads.core.api.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUnitResponseHandler implements JsonRequests.JsonCallback {
    public final ConfigRequest manager;

    public final Context context;
    public final String key;
    public final AdUnitConfig localAdUnit;

    public final ConfigRequest.AdUnitCallback callback;

    public AdUnitResponseHandler(ConfigRequest manager, Context context, String key, AdUnitConfig localAdUnit, ConfigRequest.AdUnitCallback callback) {
        this.manager = manager;
        this.context = context;
        this.key = key;
        this.localAdUnit = localAdUnit;
        this.callback = callback;
    }


    @Override
    public void onSuccess(String s) {
        // This starts as null, so decoded text that does not parse, or that has an empty
        // "ad_config", is delivered as null.
        AdUnitConfig adUnit = null;
        if (!TextUtils.isEmpty(s)) {
            String _decodedData = ConfigRequest.decryptConfigFor(manager, s);
            if (!TextUtils.isEmpty(_decodedData)) {
                LogUtil.d("ConfigRequest", "Request AdUnit Success");
                ConfigRequest.logFor(manager, "AdUnit Is: " + _decodedData);
                // 获取数据
                JSONObject data = null;
                try {
                    // A parse failure is only printed and leaves data null, which skips extraction
                    // below.
                    data = new JSONObject(_decodedData);
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    JSONArray adUnitArray = data.optJSONArray("ad_config");
                    if (adUnitArray != null && adUnitArray.length() > 0) {
                        // Only index 0 is read; any further entries in the array are ignored.
                        adUnit = AdUnitConfig.fromJson(adUnitArray.optJSONObject(0));
                    } else {
                        LogUtil.d("ConfigRequest", "adUnitArray Count == 0");
                    }
                }
                LogUtil.d("ConfigRequest", adUnit != null ? "Parse AdUnit Success" : "Parse AdUnit Failed");
                // This is saved whatever the parse result was, and it stores the encrypted string
                // s, not the decoded text.
                ConfigRequest.saveAdUnitFor(manager, context, key, s);
                ConfigRequest.saveRequestTimeFor(manager, context, ConfigRequest.adUnitRequestTimeKeyFor(manager, key));
            } else {
                // The timestamp is not updated on this path, so the next task run for this key
                // requests again.
                adUnit = localAdUnit;
                LogUtil.d("ConfigRequest", "decodedData Is Empty, Use Local AdUnit");
            }
        } else {
            adUnit = localAdUnit;
            LogUtil.d("ConfigRequest", "encodedData Is Empty, Use Local AdUnit");
        }
        if (callback != null) {
            callback.onAdUnitLoaded(adUnit);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        LogUtil.d("ConfigRequest", "requestAdUnitImpl onFail: " + errorCode);
        deliverLocal();
    }

    public final void deliverLocal() {
        if (callback != null) {
            callback.onAdUnitLoaded(localAdUnit);
        }
    }

}
