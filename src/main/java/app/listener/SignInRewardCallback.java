/*
 * Success handler for a sign-in claim. It stores today's date in the day pattern, sets the
 * fragment's streak to the caller's count plus one and logs a check-in event. A failure only shows
 * a toast with the server message.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskFragment;

import ads.nativeview.ApiCallback;
import app.analytics.AnalyticsManager;
import app.api.response.RewardClaimResponse;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class SignInRewardCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskFragment fragment;
    public final int continueDays;

    public SignInRewardCallback(TaskFragment fragment, int continueDays) {
        this.fragment = fragment;
        this.continueDays = continueDays;
    }

    @Override
    public void onSuccess(RewardClaimResponse coinRewardResponse) {
        PrefsStore.putString("sp_sign_in_date", DateUtil.formatDate(DateUtil.DAY_PATTERN));
        // Uses the count captured at construction, so a callback created with 2 sets 3.
        TaskFragment.setContinueDays(fragment, continueDays + 1);
        AnalyticsManager.getInstance().trackEvent("checkin");
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.show("金币兑换失败 " + message);

    }
}
