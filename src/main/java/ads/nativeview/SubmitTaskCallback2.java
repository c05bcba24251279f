/*
 * Applies the result of ApiRequests.submitTask, all before the listener's cancelled check. A
 * nonzero coin change is reported and, given a taskId, recorded through CoinManager under
 * taskType. The returned coin and cash totals are then saved. After that it dismisses and forwards
 * like the other callbacks; errors only pass through.
 */
package ads.nativeview;

import app.api.response.RewardClaimResponse;
import app.analytics.CoinTracker;
import g.h.a.a.f.a.manager.CoinManager;
import app.api.model.UserProfileStore;
import app.util.StringUtil;

public final class SubmitTaskCallback2 extends ApiCallback<RewardClaimResponse> {
    public final String taskId;
    public final String taskType;
    public final ApiRequests.ProgressListener dialog;
    public final boolean dismissDialog;
    public final ApiCallback next;

    public SubmitTaskCallback2(String taskId, String taskType, ApiRequests.ProgressListener dialog, boolean dismissDialog, ApiCallback next) {
        this.taskId = taskId;
        this.taskType = taskType;
        this.dialog = dialog;
        this.dismissDialog = dismissDialog;
        this.next = next;
    }

    @Override
    public void onSuccess(RewardClaimResponse result) {
        if (result.data.coinDelta != 0) {
            CoinTracker.reportGetCoin(result.data.coinDelta, taskId, taskType);
        }
        // taskType serves as the record's source; for coinDelta 20 with an empty taskId, only the
        // CoinTracker report above happens.
        if (result.data.coinDelta != 0 && !StringUtil.isEmpty(taskId)) {
            CoinManager.getInstance().addCoin(result.data.coinDelta, taskType, taskId);
        }
        // Unlike MultiplyRewardCallback, the totals are written after the coin report rather than
        // before.
        UserProfileStore.updateCoinAndCash(result.data.currentCoin, result.data.currentCash);
        if (dialog != null && dialog.isCancelled()) {
            return;
        }
        if (dialog != null && dismissDialog) {
            dialog.dismiss2();
        }
        if (next != null) {
            next.onSuccess(result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (dialog != null && dialog.isCancelled()) {
            return;
        }
        if (dialog != null && dismissDialog) {
            dialog.dismiss2();
        }
        if (next != null) {
            next.onError(code, msg);
        }
    }
}
