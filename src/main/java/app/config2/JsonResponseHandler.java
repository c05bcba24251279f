package app.config2;

import android.text.TextUtils;

import app.config.http.JsonRequests;

import com.tornerel.ads.core.api.utils.LogUtil;

import org.json.JSONObject;

public class JsonResponseHandler implements JsonRequests.JsonCallback {
    public final ConfigRequest manager;

    public final JsonRequests.JsonCallback callback;

    public JsonResponseHandler(ConfigRequest manager, JsonRequests.JsonCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String s) {
        JSONObject data = null;
        try {
            // An empty or malformed body leaves data null, which is reported as code -1.
            data = !TextUtils.isEmpty(s) ? new JSONObject(s) : null;
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (data != null) {
            // optInt yields 0 when "code" is missing, so such an envelope fails with code 0.
            int code = data.optInt("code");
            if (code == 200) {
                LogUtil.d("ConfigRequest", "requestJson Success");
                // optString yields an empty string when "data" is missing, which the downstream
                // handlers treat as an empty response.
                s = data.optString("data");
                callback.onSuccess(s);
            } else {
                reportFailure(code);
            }
        } else {
            reportFailure(-1);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        reportFailure(errorCode);
    }


    /**
     * Every failure path ends here, so each one is logged once before being forwarded.
     */
    public final void reportFailure(int errorCode) {
        LogUtil.d("ConfigRequest", "requestJson Fail: " + errorCode);
        callback.onFailure(errorCode);
    }
}
