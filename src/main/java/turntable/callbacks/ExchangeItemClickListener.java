/*
 * Click listener bound to one CloudAward. A tap hands that award to the activity's exchangeAward,
 * so each award button needs its own instance.
 */
package turntable.callbacks;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

import app.turntable.config.CloudAward;

public class ExchangeItemClickListener implements View.OnClickListener {

	private final TurntableExchangeActivity activity;
	private final CloudAward award;

	public ExchangeItemClickListener(TurntableExchangeActivity activity, CloudAward award) {
		this.activity = activity;
		this.award = award;
	}

	@Override
	public void onClick(View view) {
		activity.exchangeAward(award);
	}
}
