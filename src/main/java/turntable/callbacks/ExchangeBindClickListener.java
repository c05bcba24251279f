/*
 * Debounced click listener for TurntableLotteryTestOfActivity. It drops the clicked view and calls
 * the activity's no-argument onViewClicked(), so any view it is attached to runs the same handler
 * once rapid repeat clicks are filtered out.
 */
package turntable.callbacks;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableLotteryTestOfActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableLotteryTestOfActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ExchangeBindClickListener extends DebouncingOnClickListener {

	private final TurntableLotteryTestOfActivity_ViewBinding binding;
	private final TurntableLotteryTestOfActivity activity;

	public ExchangeBindClickListener(
			TurntableLotteryTestOfActivity_ViewBinding binding,
			TurntableLotteryTestOfActivity activity) {

		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		activity.onViewClicked();
	}
}
