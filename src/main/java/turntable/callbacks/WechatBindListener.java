/*
 * Reacts to the WechatLogin binding flow started from the exchange screen. Success, failure and
 * cancel each toast the message they receive, and failure also logs the user_bind_wechat_fail
 * event. onStart logs user_bind_wechat_succ, dismisses loading and toasts a fixed binding text.
 */
package turntable.callbacks;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import ads.nativeview.WechatLogin;
import app.analytics.AnalyticsManager;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WechatBindListener implements WechatLogin.LoginCallback {

	private final TurntableExchangeActivity activity;

	public WechatBindListener(TurntableExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg) {
		ToastUtil.show(msg);
	}

	@Override
	public void onFailure(String msg) {
		// track event
		java.util.Map<String, String> params = new HashMap<>();
		// The from value tags the event with the exchange entry point.
		params.put("from", "活动兑换");
		AnalyticsManager.getInstance().trackEventWithParams("user_bind_wechat_fail", params);

		ToastUtil.show(msg);
	}

	@Override
	public void onCancel(String msg) {
		ToastUtil.show(msg);
	}

	@Override
	public void onStart() {
		// track event
		java.util.Map<String, String> params = new HashMap<>();
		// This event shares the same from label as the failure event, so both can be grouped by
		// source.
		params.put("from", "活动兑换");
		AnalyticsManager.getInstance().trackEventWithParams("user_bind_wechat_succ", params);

		activity.dismissLoading();
		ToastUtil.show("微信绑定成功");
	}
}
