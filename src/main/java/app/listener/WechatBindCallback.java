/*
 * Reacts to WeChat login results for MineFragment. Success, failure and cancel each toast the
 * given text, and failure also logs "user_bind_wechat_fail". onStart logs "user_bind_wechat_succ",
 * swaps the bind label for the invite-code label, and refreshes user info.
 */
package app.listener;

import android.view.View;

import com.quateto.money.billionaire.fragment.MineFragment;

import ads.nativeview.WechatLogin;
import app.analytics.AnalyticsManager;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WechatBindCallback implements WechatLogin.LoginCallback {
    public final MineFragment fragment;

    public WechatBindCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void onFailure(String s) {
        ToastUtil.show(s);
        // The "from" parameter has the same value as in onStart, so both events can be grouped by
        // screen.
        Map<String, String> map = new HashMap<String, String>();
        map.put("from", "我的");
        AnalyticsManager.getInstance().trackEventWithParams("user_bind_wechat_fail", map);
    }

    @Override
    public void onCancel(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void onStart() {
        // The success event and the label swap happen here, not in onSuccess, which only shows a
        // toast.
        Map<String, String> map = new HashMap<String, String>();
        map.put("from", "我的");
        AnalyticsManager.getInstance().trackEventWithParams("user_bind_wechat_succ", map);
        fragment.mineBindWechatTv.setVisibility(View.GONE);
        fragment.mineInviteCodeTv.setVisibility(View.VISIBLE);
        // The invite code is read from the fragment before callRefreshUserInfo runs, so the label
        // shows the value held at this moment.
        fragment.mineInviteCodeTv.setText(String.format(Locale.getDefault(), "我的邀请码:%s", MineFragment.getInviteCode(fragment)));
        MineFragment.callRefreshUserInfo(fragment);
    }
}
