/*
 * Holds the lottery-count dialog for a reward-video load callback, without overriding any of the
 * callback's methods.
 */
package app.turntable.dialog;

import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;

import ads.nativeview.RewardVideoHelper;

public class CancelAction extends RewardVideoHelper.LoadCallback {
    public final TurntableGetLotteryCountDialog dialog;

    public CancelAction(TurntableGetLotteryCountDialog dialog) {
        this.dialog = dialog;
    }

}
