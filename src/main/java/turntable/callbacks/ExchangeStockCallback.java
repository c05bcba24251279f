/*
 * Checks remaining stock before an exchange. A positive restClaimNumber passes the award, count
 * and awardId on to activity.exchange. Zero or less, or an error, dismisses loading and shows a
 * toast.
 */
package turntable.callbacks;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import ads.nativeview.ApiCallback;
import app.api.model.CollectQuota;
import app.turntable.config.CloudAward;
import app.util.ToastUtil;

public class ExchangeStockCallback extends ApiCallback<CollectQuota> {

	private final TurntableExchangeActivity activity;
	private final CloudAward award;
	private final int count;
	private final String awardId;

	public ExchangeStockCallback(TurntableExchangeActivity activity, CloudAward award, int count, String awardId) {
		this.activity = activity;
		this.award = award;
		this.count = count;
		this.awardId = awardId;
	}

	@Override
	public void onSuccess(CollectQuota quota) {
		// Loading stays shown on this path; only the stopping paths dismiss it.
		if (quota.restClaimNumber > 0) {
			activity.exchange(award, count, awardId);
		} else {
			activity.dismissLoading();
			ToastUtil.show("活动太火爆了，奖品都兑换完了");
		}
	}

	@Override
	public void onError(int msg, String errMsg) {
		activity.dismissLoading();
		// Failures show the server message.
		ToastUtil.show(errMsg);
	}
}
