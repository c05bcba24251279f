/*
 * Handles taps on activity list entries. A turntable entry with data and status "1" logs an entry
 * event and opens TurntableActivity for its actId. Every other entry shows an outdated-version
 * toast.
 */
package turntable.callbacks;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActsActivity;

import app.analytics.AnalyticsManager;
import app.turntable.adapter.ExchangeActsAdapter;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ActsEntryClickListener implements ExchangeActsAdapter.OnItemClickListener {

	private final TurntableActsActivity activity;

	public ActsEntryClickListener(TurntableActsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(View view, int position, ExchangeActsAdapter.ActItem item) {
		Map<String, String> trackParams = new HashMap<>();
		if (item.type == ExchangeActsAdapter.ActivityType.TURNTABLE && item.data != null) {
			// The label joins a fixed prefix and the entry title, e.g. title "A" gives
			// "comacts_turntable_A". It is sent only when the activity is launched.
			trackParams.put("enter", "comacts_turntable_" + item.title);
			if ("1".equals(item.data.status)) { // 1 表示当前版本支持该活动
				AnalyticsManager.getInstance().trackEventWithParams("acts_turntable_entry", trackParams);

				// The last two arguments pass a fixed label text and this screen's canonical class
				// name to the launched activity.
				TurntableActivity.launch(activity, item.data.actId, "兑奖界面",
						TurntableActsActivity.class.getCanonicalName());
			} else {
				ToastUtil.show("对不起,您的版本过旧,升级版本后才能参加此活动!");
			}
		} else {
			// Non-turntable types and turntable entries without data get the same upgrade prompt
			// as unsupported statuses.
			ToastUtil.show("对不起,您的版本过旧,升级版本后才能参加此活动!");
		}
	}
}
