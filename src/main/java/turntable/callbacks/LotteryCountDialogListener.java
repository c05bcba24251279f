/*
 * Connects the lottery-count dialog to the turntable. Success starts a spin through
 * activity.playLottery. Failure does nothing and leaves the screen as it was.
 */
package turntable.callbacks;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;

public class LotteryCountDialogListener implements TurntableGetLotteryCountDialog.LotteryCallback {

	private final TurntableActivity activity;

	public LotteryCountDialogListener(TurntableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.playLottery();
	}

	@Override
	public void onFailure() {}
}
