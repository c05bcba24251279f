/*
 * Checks a records query before an exchange. With a non-empty record list, awards whose reward is
 * 0 or less go on to queryExchangeInfo, and positive-reward awards get an already-exchanged toast.
 * An empty list shows a not-enough-coins toast.
 */
package turntable.callbacks;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import ads.nativeview.ApiCallback;
import app.api.response.RecordIdListResponse;
import app.turntable.config.CloudAward;
import app.util.ToastUtil;

public class ExchangeCoinCallback extends ApiCallback<RecordIdListResponse> {

	private final TurntableExchangeActivity activity;
	private final CloudAward award;

	public ExchangeCoinCallback(TurntableExchangeActivity activity, CloudAward award) {
		this.activity = activity;
		this.award = award;
	}

	@Override
	public void onSuccess(RecordIdListResponse response) {
		if (response.data.records.size() > 0) {
			// For a positive reward, any existing record stops the flow, e.g. reward 5 with one
			// record returns here.
			if (award.reward > 0) {
				ToastUtil.show("您已经兑换过该奖品,无法重复兑换");
				return;
			}
			activity.queryExchangeInfo(award);
		} else {
			ToastUtil.show("您的金币余额不足无法兑换奖励");
		}
	}

	@Override
	public void onError(int msg, String errMsg) {
		// Errors show the server message as is.
		ToastUtil.show(errMsg);
	}
}
