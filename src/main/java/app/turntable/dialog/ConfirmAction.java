package app.turntable.dialog;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;

import ads.nativeview.RewardVideoHelper;
import app.turntable.cache.CacheKeys;

public class ConfirmAction extends RewardVideoHelper.ShowCallback {
    public final TurntableGetLotteryCountDialog dialog;

    public ConfirmAction(TurntableGetLotteryCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onSkip() {
        RewardVideoHelper.loadIfNecessary(
            CacheKeys.getSessionKeyI(TurntableGetLotteryCountDialog.getActivityId(this.dialog)),
            TurntableGetLotteryCountDialog.getDialogContext(this.dialog));
        TurntableGetLotteryCountDialog.refreshState(dialog, true, true);
        this.dialog.dismiss();
        TurntableGetLotteryCountDialog.dismissLoading(dialog);
        if (TurntableGetLotteryCountDialog.getOnRewardVideoFinishedListener(dialog) != null) {
            TurntableGetLotteryCountDialog.getOnRewardVideoFinishedListener(dialog).onFinished();
        }
    }
}
