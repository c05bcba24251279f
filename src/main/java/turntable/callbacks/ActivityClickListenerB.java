/*
 * Debounced click listener that forwards clicks to TurntableActivity.onViewClicked(View), passing
 * the clicked view on so one handler can serve several bound views.
 */
package turntable.callbacks;

import android.view.View;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;
import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class ActivityClickListenerB extends DebouncingOnClickListener {
	private final TurntableActivity_ViewBinding binding;
	private final TurntableActivity activity;

	public ActivityClickListenerB(
			TurntableActivity_ViewBinding binding,
			TurntableActivity activity) {

		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p0) {
		// Rapid repeat clicks are filtered by DebouncingOnClickListener before doClick runs.
		activity.onViewClicked(p0);
	}
}
