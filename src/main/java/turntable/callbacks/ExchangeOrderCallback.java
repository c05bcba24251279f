/*
 * Completes an award exchange order. On success it claims the award by id when one is set, stores
 * the returned coin and cash, and logs two events. It then passes remain - coin to
 * CoinManager.addCoin. Awards with reward 0 or less go next to queryExchangeInfo. Other awards get
 * a success toast, a winner-list reload, a saved contact record and a button status change. Error
 * -7 gives an already-exchanged toast for positive rewards and goes to queryExchangeInfo
 * otherwise. Any other error shows the message and logs failure events.
 */
package turntable.callbacks;

import android.text.TextUtils;

import com.quateto.money.billionaire.App;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;
import app.analytics.AnalyticsManager;
import app.api.model.UserProfileStore;
import app.api.response.RewardClaimResponse;
import g.h.a.a.f.a.manager.CoinManager;
import app.profile.model.ContactInfo;
import app.turntable.cache.CacheKeys;
import app.turntable.config.CloudAward;
import app.util.JsonUtils;
import app.util.ToastUtil;

public class ExchangeOrderCallback extends ApiCallback<RewardClaimResponse> {
	private final TurntableExchangeActivity activity;
	private final String awardId;
	private final int coin;
	private final CloudAward award;
	/**
	 * Used with coin for the local update, e.g. remain 500 and coin 200 passes 300 to addCoin.
	 */
	private final int remain;
	private final String userId;

	public ExchangeOrderCallback(TurntableExchangeActivity activity,
								 String awardId, int coin, CloudAward award, int remain, String userId) {

		this.activity = activity;
		this.awardId = awardId;
		this.coin = coin;
		this.award = award;
		this.remain = remain;
		this.userId = userId;
	}
	@Override
	public void onSuccess(RewardClaimResponse resp) {

		// An empty or null awardId skips the claim call; the call is made with no callback.
		if (!TextUtils.isEmpty(awardId)) {
			ApiClient.getInstance().claimReward(App.getAppInstance(), awardId, null);
		}
		RewardClaimResponse.RewardClaim claim = resp.data;
		// update local cache
		UserProfileStore.updateCoinAndCash(claim.currentCoin, claim.currentCash);

		// stat
		AnalyticsManager.getInstance().trackEventWithLabel("acts_turntable_ex_reduce_cion",
				"acts_turntable_group", "success coin=" + coin + " award=" + award.awardName);

		AnalyticsManager.getInstance().trackEventWithLabel("acts_turntable_ex_btn_click",
				"acts_turntable_group", "exchange");

		// update local data
		CoinManager.getInstance().addCoin(remain - coin, userId, "活动兑换奖品消耗");
		// The reward value picks the path: 0 or less keeps loading shown and continues through
		// queryExchangeInfo.
		if (award.reward <= 0) {
			activity.queryExchangeInfo(award);
		} else {
			activity.dismissLoading();
			ToastUtil.show("您已成功兑换" + award.awardName);
			// refresh winner list
			activity.loadWinnerList(activity);

			// cache awards
			ContactInfo contactInfo = new ContactInfo();
			contactInfo.receiver = "";
			contactInfo.address = "";
			contactInfo.phone = "";
			contactInfo.qq = "";
			contactInfo.awards = award.awardName;
			// The contact fields are saved as empty strings under the act's exchange cache key.
			// Later loads in ExchangeCacheLoadCallback therefore parse a ContactInfo that holds
			// only the award name.
			ApiClient.getInstance().saveUserData(activity, CacheKeys.getExchangeCacheKey(activity.actId),
					JsonUtils.toJson(contactInfo), null);
			activity.setBtnStatus(award, TurntableExchangeActivity.ExchangeStatus.NOT);
		}
	}

	@Override
	public void onError(int msg, String errMsg) {
		// For code -7, positive rewards dismiss loading and toast. Other rewards move on to
		// queryExchangeInfo without dismissing loading.
		if (msg == -7 && award.reward > 0) {
			activity.dismissLoading();
			ToastUtil.show("您已经兑换过该奖品,无法重复兑换");
		} else if (msg == -7) {
			activity.queryExchangeInfo(award);
		} else {
			activity.dismissLoading();
			ToastUtil.show(errMsg);
			// Only errors other than -7 are logged, with the cost, award name, code and message in
			// the label.
			AnalyticsManager.getInstance().trackEventWithLabel("acts_turntable_ex_reduce_cion",
					"acts_turntable_group", "onFailed coin=" + coin + " award=" + award.awardName
							+ " msg=" + msg + " " + errMsg);
			AnalyticsManager.getInstance().trackEventWithLabel("acts_turntable_ex_btn_click",
					"acts_turntable_group", "modify");
		}
	}
}
