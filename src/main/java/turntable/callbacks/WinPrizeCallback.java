/*
 * Appends this act to the user's stored win list. On success it takes the fetched value and adds a
 * comma if that value is non-empty. It then appends the act name followed by actId and saves the
 * result under the com_act_user_win_a_prize key. Errors are ignored.
 */
package turntable.callbacks;

import android.content.Context;
import android.text.TextUtils;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;
import app.turntable.config.CloudConfigHelper;

public class WinPrizeCallback extends ApiCallback<String> {

	private final TurntableExchangeActivity activity;
	private final Context context;

	public WinPrizeCallback(TurntableExchangeActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onSuccess(String value) {
		StringBuilder builder = new StringBuilder();
		// Example: stored "A1" with act name "B" and id 2 becomes "A1,B2"; an empty value gives
		// just "B2".
		if (!TextUtils.isEmpty(value)) {
			builder.append(value).append(",");
		}
		builder.append(CloudConfigHelper.getInstance().getActName(
				activity.actId) + activity.actId);
		ApiClient.getInstance().saveUserData(context, "com_act_user_win_a_prize", builder.toString(), null);
	}

	@Override
	public void onError(int msg, String errMsg) {

	}
}
