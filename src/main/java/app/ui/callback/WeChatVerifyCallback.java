/*
 * Receives the phone-code verification result. On success it continues to the withdraw request
 * with the phone, code and extra values captured at construction.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.WithDrawCheckActivity;

import app.util.ToastUtil;

public class WeChatVerifyCallback implements WithDrawCheckActivity.VerifyCodeCallback {
    public final WithDrawCheckActivity activity;
    public final String phone;
    /**
     * The onResult parameter named code shadows this field, so the stored value must be read as
     * this.code.
     */
    public final String code;
    public final String extra;
    public WeChatVerifyCallback(WithDrawCheckActivity a, String p, String c, String e) {
        this.activity = a;
        this.phone = p;
        this.code = c;
        this.extra = e;
    }

    @Override
    public void onResult(int type, int code, Object extra) {
        if (activity.isFinishing()) return;
        // -1 is the success code here; any other value is shown in the failure toast.
        if (code == -1) {
            ToastUtil.show("手机号验证成功");
            // The activity is passed twice because requestWithdrawFor is a static accessor that
            // takes the activity as both target and second argument.
            WithDrawCheckActivity.requestWithdrawFor(activity, activity, phone, this.code, this.extra);
        } else {
            ToastUtil.show("验证码验证失败, 请稍检查后再试(" + code + ")");
        }
    }
}
