/*
 * Reward-video show callback that finishes the lottery-count dialog's flow when the video is
 * skipped.
 */
package app.turntable.dialog;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;

import ads.nativeview.RewardVideoHelper;
import app.turntable.cache.CacheKeys;

public class ConfirmAction extends RewardVideoHelper.ShowCallback {
    public final TurntableGetLotteryCountDialog dialog;

    public ConfirmAction(TurntableGetLotteryCountDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Preloads the next video under the dialog's primary lottery session key and records the
     * reward with both flags true. It then closes the dialog, opens the activity lottery, and
     * finally notifies the dialog's callback if one is set.
     */
    @Override public void onSkip() {
        RewardVideoHelper.loadIfNecessary(
            CacheKeys.getPrimaryLotterySessionKey(TurntableGetLotteryCountDialog.getActivityId(this.dialog)),
            TurntableGetLotteryCountDialog.getActivity(this.dialog));
        TurntableGetLotteryCountDialog.callTrackReward(dialog, true, true);
        this.dialog.dismiss();
        TurntableGetLotteryCountDialog.callOpenActivityLottery(dialog);
        if (TurntableGetLotteryCountDialog.getCallback(dialog) != null) {
            TurntableGetLotteryCountDialog.getCallback(dialog).onSuccess();
        }
    }
}
