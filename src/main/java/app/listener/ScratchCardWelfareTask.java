/*
 * Handles the claim response for the new-user scratch card task. On success it writes state 2
 * under "sp_task_user_card", refreshes the fragment's new-user task list, and shows an award
 * dialog with a double button and an x2 tag. It also logs new_scratch_card_welfare. The double
 * button hands this task and the response to CardTaskDoubleListener. Error codes -7 and -8 take
 * the same state update as a success, and then a toast.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;
import com.quateto.money.billionaire.view.dialog.AwardCoinDarkDialog;

import app.ad.unit.AdUnitManager;
import app.analytics.AnalyticsManager;
import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;

public class ScratchCardWelfareTask extends ApiCallback<RewardClaimResponse> {
    public final TaskListFragment fragment;

    public ScratchCardWelfareTask(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RewardClaimResponse result) {
        // The state is stored before the refresh, so the list is redrawn from the new value.
        PrefsStore.putInt("sp_task_user_card", 2);
        TaskListFragment.refreshNewUserTasksStatic(fragment);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setNativeAdId(AdUnitManager.units.awardDialogNativeId());
        dialog.setCloseAdId(AdUnitManager.units.awardDialogCloseId());
        dialog.setDoubleButton(AdUnitManager.units.awardDoubleVideoId(), "\u70b9\u51fb\u7ffb\u500d");
        dialog.setDoubleTag("x2", true);
        // The listener gets this task and the full response, which carries the record that was
        // just claimed.
        dialog.setOnDoubleListener(new CardTaskDoubleListener(this, result));
        dialog.setCoinText("\u606d\u559c\u83b7\u5f97+%d\u91d1\u5e01", result.data.coinDelta);
        dialog.show(fragment.getActivity());
        AnalyticsManager.getInstance().trackEvent("new_scratch_card_welfare");
    }

    @Override
    public void onError(int error, String msg) {
        // 错误码 -7、-8 时同样更新任务状态并刷新
        if (error == -7 || error == -8) {
            PrefsStore.putInt("sp_task_user_card", 2);
            TaskListFragment.refreshNewUserTasksStatic(fragment);
        }
        // Every error code shows the toast, including -7 and -8 after their state update.
        ToastUtil.show(msg);
    }
}
