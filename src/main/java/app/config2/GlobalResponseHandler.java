package app.config2;

import android.content.Context;
import android.text.TextUtils;

import app.config.http.JsonRequests;

import com.tornerel.ads.core.api.utils.LogUtil;

public class GlobalResponseHandler implements JsonRequests.JsonCallback {
    public final ConfigRequest manager;

    public final ConfigRequest.GlobalCallback callback;
    public final Context context;

    public GlobalResponseHandler(ConfigRequest manager, ConfigRequest.GlobalCallback callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            // 解析数据，对Global进行保存
            String decodedData = ConfigRequest.decryptConfigFor(manager, s);
            LogUtil.d("ConfigRequest", "Request Global Success");
            ConfigRequest.logFor(manager, "Global: " + decodedData);
            if (!TextUtils.isEmpty(decodedData)) {
                GlobalConfig globalConfig = GlobalConfig.fromJsonString(decodedData);
                if (globalConfig == null) {
                    deliverEmpty();
                    return;
                }
                ConfigRequest.setGlobalConfig(manager, globalConfig);
                if (callback != null) {
                    callback.onGlobalLoaded(globalConfig);
                }
                // The still-encrypted string s is stored, not decodedData, and only on this path,
                // so a failure leaves the old timestamp and the next run requests again.
                ConfigRequest.saveGlobalFor(manager, context, s);
                ConfigRequest.saveRequestTimeFor(manager, context, "adglobal_request_time");
            } else {
                deliverEmpty();
            }
        } else {
            LogUtil.d("ConfigRequest", "Request Global Success, Is Empty");
            deliverEmpty();
        }
    }

    @Override
    public void onFailure(int errorCode) {
        LogUtil.d("ConfigRequest", "requestGlobalImpl onFail: " + errorCode);
        deliverEmpty();
    }

    /**
     * A null config tells the callback that no global config could be obtained.
     */
    public final void deliverEmpty() {
        if (callback != null) {
            callback.onGlobalLoaded(null);
        }
    }

}
