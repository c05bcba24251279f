/*
 * Receives the WeChat login auth code and sends it, together with the wx_appid string resource, to
 * ApiClient.bindWechat. The reply goes to a WeChatAuthCallback that reaches this activity through
 * this object.
 */
package app.ui.callback;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.activity.WithDrawCheckActivity;
import com.quateto.money.billionaire.wxapi.WXEntryActivity;

import ads.nativeview.ApiClient;

public class WeChatLoginCallback implements WXEntryActivity.LoginCallback {
    public final WithDrawCheckActivity activity;
    public WeChatLoginCallback(WithDrawCheckActivity a) { this.activity = a; }

    @Override
    public void onAuthCode(String code) {
        // A finishing activity skips the network call, so no reply arrives for a closing screen.
        if (activity.isFinishing()) return;
        ApiClient.getInstance().bindWechat(activity,
                activity.getString(R.string.wx_appid), code,
                new WeChatAuthCallback(this));
    }
}
