/*
 * Runs when the wheel stops. It submits the drawn award for the act. In the result callback it
 * sets the first-draw flag and refreshes the remaining chances. It then either toasts the error or
 * shows a reward dialog, and logs the outcome under the same event name either way.
 */
package turntable.callbacks;

import android.text.TextUtils;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableAwardChipDialog;
import com.quateto.money.billionaire.acts.turntable.dialog.TurntableTurnRedpacketDialog;

import app.analytics.AnalyticsManager;
import app.turntable.TurntableHelper;
import app.turntable.config.CloudAward;
import app.turntable.panel.OnSpinEndListener;
import app.util.PrefsStore;
import app.util.ToastUtil;

import java.util.HashMap;

public class LotteryDrawCallback implements OnSpinEndListener {

	private final TurntableActivity activity;
	private final CloudAward award;

	public LotteryDrawCallback(TurntableActivity activity, CloudAward award) {
		this.activity = activity;
		this.award = award;
	}

	@Override
	public void onSpinEnd() {
		// 提交兑奖
		TurntableHelper.submitAward(award.awardId, activity.actId, error -> {
			// 首次抽奖时记录任务标记
			int status = PrefsStore.getInt2("sp_task_user_lottery", 0);
			// Writes 1 only while the flag is still 0, so later draws leave any other stored value
			// as it is.
			if (status == 0) {
				PrefsStore.putInt("sp_task_user_lottery", 1);
			}
			// refresh lottery count
			activity.refreshLotteryChance();

			// A non-empty error string means the submit failed; an empty or null one takes the
			// reward branch.
			if (!TextUtils.isEmpty(error)) {
				ToastUtil.show(error);
				HashMap<String, String> params = new HashMap<>();
				params.put("errorMsg", error);
				AnalyticsManager.getInstance().trackEventWithParams("acts_turntable_lottery_ok", params);
			} else {
				// isSixRedpack awards open the red-packet dialog with a countdown; all others open
				// the chip dialog through showWithAd.
				if (award.isSixRedpack) {
					new TurntableTurnRedpacketDialog(activity, activity.actId)
							.showWithCountDown();
				} else {
					TurntableAwardChipDialog dialog =
							new TurntableAwardChipDialog(activity, award, activity.actId);
					dialog.showWithAd();
				}

				// Both outcomes send acts_turntable_lottery_ok, told apart by an errorMsg or an
				// award parameter.
				HashMap<String, String> params = new HashMap<>();
				params.put("award", award.awardName);
				AnalyticsManager.getInstance().trackEventWithParams("acts_turntable_lottery_ok", params);
			}
		});
	}
}
