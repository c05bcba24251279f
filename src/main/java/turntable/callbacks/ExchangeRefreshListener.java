/*
 * Receives ExchangeSubmitDialog's completion. It refreshes the exchanged award's status on the
 * activity, then reloads the winner list.
 */
package turntable.callbacks;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import app.turntable.config.CloudAward;
import app.turntable.dialog.ExchangeSubmitDialog;

public class ExchangeRefreshListener implements ExchangeSubmitDialog.ExchangeCallback {

	private final TurntableExchangeActivity activity;

	public ExchangeRefreshListener(TurntableExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataReady(CloudAward exchangeAward) {
		activity.refreshAwardStatus(exchangeAward);
		activity.loadWinnerList(activity);
	}
}
