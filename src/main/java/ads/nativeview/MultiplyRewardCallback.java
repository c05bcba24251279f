/*
 * Applies the result of a doubled-reward claim from ApiRequests.multiplyReward. It writes the
 * returned coin and cash totals to the stored profile and reports and records a nonzero coin
 * change. Only then does it run the cancel, dismiss and forward steps, so local state updates even
 * when the listener was cancelled. Errors change nothing locally.
 */
package ads.nativeview;

import app.analytics.CoinTracker;
import app.api.model.UserProfileStore;
import app.api.response.CoinRewardResponse;
import g.h.a.a.f.a.manager.CoinManager;
import app.util.StringUtil;

public final class MultiplyRewardCallback extends ApiCallback<CoinRewardResponse> {
    public final int multiple;
    public final String missionId;
    public final String rewardType;
    public final String source;
    public final ApiRequests.ProgressListener dialog;
    public final boolean dismissDialog;
    public final ApiCallback next;

    public MultiplyRewardCallback(int multiple, String missionId, String rewardType, String source, ApiRequests.ProgressListener dialog, boolean dismissDialog, ApiCallback next) {
        this.multiple = multiple;
        this.missionId = missionId;
        this.rewardType = rewardType;
        this.source = source;
        this.dialog = dialog;
        this.dismissDialog = dismissDialog;
        this.next = next;
    }

    @Override
    public void onSuccess(CoinRewardResponse result) {
        // result and result.data are dereferenced unconditionally, so a success reply must carry
        // data.
        UserProfileStore.updateCoinAndCash(result.data.currentCoin, result.data.currentCash);
        if (result.data.coinDelta != 0) {
            CoinTracker.reportGetDoubleCoin(result.data.coinDelta, multiple, missionId, rewardType);
        }
        // A local coin record also needs a non-empty missionId. With coinDelta 50 and an empty
        // missionId, the change is reported to CoinTracker but CoinManager.addCoin is skipped;
        // with coinDelta 0 neither runs.
        if (result.data.coinDelta != 0 && !StringUtil.isEmpty(missionId)) {
            CoinManager.getInstance().addCoin(result.data.coinDelta, source, missionId);
        }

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
