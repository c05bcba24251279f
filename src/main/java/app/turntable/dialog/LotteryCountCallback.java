/*
 * Handles the server reply to a lottery-chance request made from the lottery-count dialog. Both
 * outcomes record tracking, open the activity lottery, clear the dialog's loading state, dismiss
 * it and notify its callback. Only success changes coins.
 */
package app.turntable.dialog;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;

import ads.nativeview.ApiCallback;
import app.api.response.RewardClaimResponse;
import app.api.model.UserProfileStore;
import g.h.a.a.f.a.manager.CoinManager;
import app.turntable.cache.CacheKeys;
import app.util.ToastUtil;

public class LotteryCountCallback extends ApiCallback<RewardClaimResponse> {
    public final TurntableGetLotteryCountDialog dialog;
    /**
     * Negated when passed to addCoin, so a count of 100 records a change of -100.
     */
    public final int count;

    public LotteryCountCallback(TurntableGetLotteryCountDialog dialog, int count) {
        this.dialog = dialog;
        this.count = count;
    }

    @Override public void onSuccess(RewardClaimResponse result) {
        TurntableGetLotteryCountDialog.callTrackReward(dialog, false, true);
        TurntableGetLotteryCountDialog.callOpenActivityLottery(dialog);
        TurntableGetLotteryCountDialog.setLoading(this.dialog, false);
        CoinManager.getInstance()
            .addCoin(-count, CacheKeys.getIncreaseSchoolLotteryKey(TurntableGetLotteryCountDialog.getActivityId(this.dialog)), "活动增加抽奖机会");
        // Expects result.data to be present. The server's current coin and cash totals go to the
        // profile store after the local deduction.
        UserProfileStore.updateCoinAndCash(result.data.currentCoin, result.data.currentCash);
        if (TurntableGetLotteryCountDialog.getCallback(dialog) != null) {
            TurntableGetLotteryCountDialog.getCallback(this.dialog).onSuccess();
        }
        this.dialog.dismiss();
    }

    @Override public void onError(int errorCode, String message) {
        TurntableGetLotteryCountDialog.callTrackReward(dialog, false, false);
        TurntableGetLotteryCountDialog.callOpenActivityLottery(dialog);
        TurntableGetLotteryCountDialog.setLoading(this.dialog, false);
        this.dialog.dismiss();
        // Failure is reported to the callback after dismissing. A toast then shows the failure
        // text with the numeric error code appended, e.g. code 500 adds 500.
        if (TurntableGetLotteryCountDialog.getCallback(this.dialog) != null) {
            TurntableGetLotteryCountDialog.getCallback(this.dialog).onFailure();
        }
        ToastUtil.show("获取抽奖机会失败" + errorCode);
    }
}
