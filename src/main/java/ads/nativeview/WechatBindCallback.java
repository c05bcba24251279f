/*
 * Reports the result of a WeChat bind request to analytics under bind_wechat_status, then to an
 * optional WechatLogin.LoginCallback. Error codes are mapped onto that callback's cancel, success
 * or failure hooks.
 */
package ads.nativeview;

import app.analytics.AnalyticsManager;
import app.api.model.UserProfile;

import java.util.HashMap;

public final class WechatBindCallback extends ApiCallback<UserProfile> {
    private final WechatLogin.LoginCallback bindCallback;

    public WechatBindCallback(WechatLogin.LoginCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    @Override
    public void onSuccess(UserProfile response) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "ok");
            // The code from WechatLogin.getWxCode is sent as "from" on both outcomes, so success
            // and error events can be matched.
            params.put("from", WechatLogin.getWxCode());
            AnalyticsManager.getInstance().trackEventWithParams("bind_wechat_status", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bindCallback != null) {
            // A successful bind is passed on as onStart, not onSuccess, on the login callback.
            bindCallback.onStart();
        }
    }

    @Override
    public void onError(int code, String msg) {
        try {
            HashMap<String, String> params = new HashMap<>();
            // On error, the status field is the numeric code as text, sent with the server
            // message.
            params.put("status", code + "");
            params.put("msg", msg);
            params.put("from", WechatLogin.getWxCode());
            AnalyticsManager.getInstance().trackEventWithParams("bind_wechat_status", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Code -19 goes to onCancel, code -18 goes to onSuccess with the message, and every other
        // code goes to onFailure.
        if (code == -19) {
            if (bindCallback != null) {
                bindCallback.onCancel(msg);
            }
        } else if (code == -18) {
            if (bindCallback != null) {
                bindCallback.onSuccess(msg);
            }
        } else {
            if (bindCallback != null) {
                bindCallback.onFailure(msg);
            }
        }
    }
}
