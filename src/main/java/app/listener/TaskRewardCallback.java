/*
 * Handles the response to a task reward claim. On success it shows a toast. If taskId matches the
 * fragment's quiz or upgrade task type, it adds one to that finish counter in PrefsStore and saves
 * the new value to the server; it then refreshes the quiz progress. On error it shows a toast with
 * a fixed prefix before the server message.
 */
package app.listener;

import com.quateto.money.billionaire.fragment.TaskListFragment;

import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;

/**
 * 点击领取奖励回调
 */
public class TaskRewardCallback extends ApiCallback<RewardClaimResponse> {
    public final TaskListFragment fragment;
    public final int taskId;

    public TaskRewardCallback(TaskListFragment fragment, int taskId) {
        this.fragment = fragment;
        this.taskId = taskId;
    }

    /**
     * 领取成功
     */
    @Override
    public void onSuccess(RewardClaimResponse result) {
        ToastUtil.show("\u9886\u53d6\u6210\u529f");
        // Each successful claim moves a counter one step. For example, dati_renwu_finish_num going
        // from 2 to 3 raises TaskRewardVideoListener's next threshold from 1000 to 5000 correct
        // answers.
        if (taskId == TaskListFragment.getQuizTaskType(fragment)) {
            int finishNum = PrefsStore.getInt("dati_renwu_finish_num", 0) + 1;
            PrefsStore.putInt("dati_renwu_finish_num", finishNum);
            // The local value is written before the save, and the save callback ignores errors, so
            // a failed upload leaves the local count ahead of the server.
            ApiClient.getInstance().saveUserData(fragment.getContext(), "dati_renwu_finish_num", String.valueOf(finishNum), new FinishNumSaveCallback(this));
        } else if (taskId == TaskListFragment.getUpgradeTaskType(fragment)) {
            int finishNumUpgrade = PrefsStore.getInt("upgrade_renwu_finish_num", 0) + 1;
            PrefsStore.putInt("upgrade_renwu_finish_num", finishNumUpgrade);
            ApiClient.getInstance().saveUserData(fragment.getContext(), "upgrade_renwu_finish_num", String.valueOf(finishNumUpgrade), new UpgradeFinishNumSaveCallback(this));
        }
        // The refresh runs for every taskId, including ids that match neither type.
        TaskListFragment.refreshDatiProgressStatic(fragment);
    }

    /**
     * 领取失败
     */
    @Override
    public void onError(int error, String msg) {
        ToastUtil.show("\u9886\u53d6\u5931\u8d25\uff1a" + msg);
    }
}
