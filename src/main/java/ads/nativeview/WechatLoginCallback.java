/*
 * Passes the authorization code delivered by the WeChat entry activity on to WechatLogin.login,
 * together with the progress listener and bind callback given at construction.
 */
package ads.nativeview;

import com.quateto.money.billionaire.wxapi.WXEntryActivity;

public final class WechatLoginCallback implements WXEntryActivity.CodeCallback {

    private final ApiRequests.ProgressListener loginCallback;
    private final WechatLogin.LoginCallback bindCallback;

    public WechatLoginCallback(ApiRequests.ProgressListener loginCallback, WechatLogin.LoginCallback bindCallback) {
        this.loginCallback = loginCallback;
        this.bindCallback = bindCallback;
    }

    @Override
    public void onCodeReceived(String code) {
        WechatLogin.login(loginCallback, code, bindCallback);
    }
}
