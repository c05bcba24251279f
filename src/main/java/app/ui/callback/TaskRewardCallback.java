/*
 * Handles a task reward claim. On success it shows a toast. If the task id matches the activity's
 * level or other task type, it also increments the matching finish counter in local prefs and
 * saves the new value to the server. An id matching neither type gets only the toast.
 */
package app.ui.callback;

import com.quateto.money.billionaire.activity.DatiActivity;

import app.api.response.RewardClaimResponse;
import app.util.PrefsStore;
import app.util.ToastUtil;
import ads.nativeview.ApiCallback;
import ads.nativeview.ApiClient;

public class TaskRewardCallback extends ApiCallback<RewardClaimResponse> {

    public final DatiActivity activity;
    /**
     * Compared with the level type first and the other type second, so if both types are equal,
     * only the dati counter rises.
     */
    public final int taskId;

    public TaskRewardCallback(DatiActivity datiActivity, int task_id) {
        activity = datiActivity;
        taskId = task_id;
    }

    @Override
    public void onSuccess(RewardClaimResponse response) {
        ToastUtil.show("领取成功");
        if (taskId == DatiActivity.getTaskTypeLevel(this.activity)) {
            // For example, a stored 4 becomes 5: it is written locally first, then sent as the
            // string "5". A missing value starts at 0 and gives 1.
            int noAd_dati_finish = PrefsStore.getInt2("dati_renwu_finish_num", 0) + 1;
            PrefsStore.putInt("dati_renwu_finish_num", noAd_dati_finish);
            ApiClient.getInstance().saveUserData(activity, "dati_renwu_finish_num", String.valueOf(noAd_dati_finish), new DatiFinishCountCallback(this));
        } else if (taskId == DatiActivity.getTaskTypeOther(this.activity)) {
            int noAd_upgrade_finish = PrefsStore.getInt2("upgrade_renwu_finish_num", 0) + 1;
            PrefsStore.putInt("upgrade_renwu_finish_num", noAd_upgrade_finish);
            ApiClient.getInstance().saveUserData(activity, "upgrade_renwu_finish_num", String.valueOf(noAd_upgrade_finish), new UpgradeFinishCountCallback(this));
        }
    }

    /**
     * No counter changes on failure.
     */
    @Override
    public void onError(int statusCode, String errorMessage) {
        ToastUtil.show("领取失败：" + errorMessage);
    }
}
