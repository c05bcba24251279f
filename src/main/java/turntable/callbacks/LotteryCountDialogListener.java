package turntable.callbacks;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableGetLotteryCountDialog;

public class LotteryCountDialogListener implements TurntableGetLotteryCountDialog.CountDialogListener {

	private final TurntableActivity activity;

	public LotteryCountDialogListener(TurntableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLotteryCountConfirmed() {
		TurntableActivity.triggerLottery(activity);
	}

	@Override
	public void onCancel() {}
}
