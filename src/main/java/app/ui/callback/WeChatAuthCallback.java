/*
 * Result handler for the WeChat bind request started by WeChatLoginCallback. Success marks the
 * activity as authorized and updates its status label; an error shows the server message in a
 * toast.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WithDrawCheckActivity;

import app.api.model.UserProfile;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;

public class WeChatAuthCallback extends ApiCallback<UserProfile> {
    public final WeChatLoginCallback owner;
    public WeChatAuthCallback(WeChatLoginCallback o) { this.owner = o; }

    @Override
    public void onSuccess(UserProfile result) {
        // The returned UserProfile is not read; only the success event matters.
        WithDrawCheckActivity.setWxAuthorized(owner.activity, true);
        owner.activity.weChatCheckStatusText.setText("已授权");
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show("授权失败: " + msg);
    }
}
