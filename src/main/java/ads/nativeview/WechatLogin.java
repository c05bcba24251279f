/*
 * Drives sign-in through the WeChat OpenSDK and sends the obtained login code to the server.
 * sendAuthRequest checks that WeChat is installed, sends a SendAuth request and registers a
 * WechatLoginCallback on WXEntryActivity. login and requestLogin pass a code, plus the app id from
 * resources, to ApiRequests.bindWechat, and a WechatBindCallback relays the outcome to the
 * LoginCallback. Instances also act as EventBus subscribers that hand an arriving code to
 * whichever CodeCallbacks are waiting.
 */
package ads.nativeview;

import android.text.TextUtils;

import app.holder.StringHolder;
import app.util.ToastUtil;
import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatLogin {
    public interface LoginCallback {
        void onStart();

        void onSuccess(String data);

        void onFailure(String error);

        void onCancel(String error);
    }

    public static String wxCode;

    public static void login(ApiRequests.ProgressListener listener, String loginCode, LoginCallback loginCallback) {
        WechatLogin.requestLogin(listener, loginCode, loginCallback);
    }

    public CodeCallback codeCallback = null;

    interface CodeCallback {
        void onCode(String code);
    }


    public CodeCallback pendingCallback = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCodeRetrieved(StringHolder holder) {
        if (TextUtils.isEmpty(holder.value)) {
            ToastUtil.show("微信未授权");
            return;
        }
        if (codeCallback != null) {
            codeCallback.onCode(holder.value);
            codeCallback = null;
        }
        if (pendingCallback != null) {
            pendingCallback.onCode(holder.value);
            pendingCallback = null;
        }
    }

    public static String getWxCode() {
        return wxCode;
    }

    public static void requestLogin(ApiRequests.ProgressListener listener, String loginCode, LoginCallback loginCallback) {
        String appId = App.getAppInstance().getString(R.string.wx_appid);
        ApiRequests.bindWechat(listener, appId, loginCode, new WechatBindCallback(loginCallback));
    }

    public static boolean isWechatInstalled() {
        return App.getWxApi().isWXAppInstalled();
    }

    /**
     * The static authCallback assignment replaces any callback registered by an earlier call; when
     * WeChat is missing, nothing is sent and no callback is set.
     */
    public static void sendAuthRequest(ApiRequests.ProgressListener progressListener, String relatedTag, LoginCallback loginCallback) {
        if (!isWechatInstalled()) {
            ToastUtil.show("未检测到微信, 请下载并安装最新版微信");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.getWxApi().sendReq(req);
        // WXEntryActivity hands the authorization result to this callback
        WXEntryActivity.authCallback = new WechatLoginCallback(progressListener, loginCallback);
    }
}
