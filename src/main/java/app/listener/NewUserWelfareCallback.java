/*
 * Handles the new-user welfare reward reply. Success stores 2 under "SP_task_user_welfare",
 * refreshes the new-user tasks, shows an AwardCoinDarkDialog with the coinDelta and logs
 * "new_welfare_click". Error codes -7 and -8 also store 2 and refresh, and every error shows the
 * message.
 */
package app.listener;

import ads.nativeview.ApiCallback;
import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;

public class NewUserWelfareCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskListFragment fragment;

    public NewUserWelfareCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        // Saved before the refresh call, so any read of this key inside that call sees 2. The key
        // uses an upper-case SP prefix, and reads must match that case.
        PrefsStore.putInt("SP_task_user_welfare", 2);
        TaskListFragment.refreshNewUserTasksStatic(fragment);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.a(AdUnitManager.INSTANCE.getTitle());
        dialog.b(AdUnitManager.INSTANCE.getDesc());
        dialog.b("恭喜获得新人红包+%d金币", response.data.coinDelta);
        dialog.a(fragment.getActivity());
        AnalyticsManager.getInstance().trackEvent("new_welfare_click");
    }

    @Override
    public void onError(int code, String message) {
        // These two codes lead to the same stored state and refresh as success, only without a
        // reward dialog.
        if (code == -7 || code == -8) {
            PrefsStore.putInt("SP_task_user_welfare", 2);
            TaskListFragment.refreshNewUserTasksStatic(fragment);
        }
        ToastUtil.show(message);
    }
}
