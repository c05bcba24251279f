/*
 * Success handler for a sign-in claim. It applies the result to the fragment, stores the claim
 * record id and today's date, raises the stored streak count, sets the sign-in status from config,
 * then refreshes the view and logs a check-in event.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskFragment;

import ads.nativeview.AdConfigHelper;
import ads.nativeview.ApiCallback;
import app.analytics.AnalyticsManager;
import app.api.response.RewardClaimResponse;
import app.util.DateUtil;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class SignInDoubleCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskFragment fragment;
    /**
     * The streak and the task id come from the caller and are passed unchanged to
     * applySignInDouble.
     */
    public final int continueDays;
    public final int taskId;

    public SignInDoubleCallback(TaskFragment fragment, int continueDays, int taskId) {
        this.fragment = fragment;
        this.continueDays = continueDays;
        this.taskId = taskId;
    }

    @Override
    public void onSuccess(RewardClaimResponse rewardClaimResponse) {
        TaskFragment.applySignInDouble(fragment, continueDays, taskId);
        //记录领取记录
        PrefsStore.putString("sp_sign_in_double_task_id", rewardClaimResponse.data.record.recordId);


        PrefsStore.putString("sp_sign_in_date", DateUtil.formatDate(DateUtil.DAY_PATTERN));
        // The increment reads preferences, not the continueDays field: a stored 3 becomes 4, and a
        // missing value counts as 0 and becomes 1.
        PrefsStore.putInt("sp_sign_in_continue_days", PrefsStore.getInt("sp_sign_in_continue_days", 0) + 1);

        // Stores status 0 when the config check passes and 2 otherwise; the refresh below runs
        // after this write.
        if (AdConfigHelper.isSignInEnabledOrDefault()) {
            PrefsStore.putInt("sp_sign_in_status", 0);
        } else {
            PrefsStore.putInt("sp_sign_in_status", 2);
        }
        TaskFragment.refreshSignIn(fragment);
        AnalyticsManager.getInstance().trackEvent("checkin");
    }

    @Override
    public void onError(int i, String s) {
        ToastUtil.show("金币兑换失败 " + s);
    }
}
