/*
 * Runnable that scrolls the lucky-user list sideways by activity.remainingChances pixels.
 * LayoutWidthListener sets that field to the list width. The task then reposts itself, so one post
 * starts a repeating loop.
 */
package turntable.callbacks;

import android.view.animation.AccelerateInterpolator;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;

/**
 * 每隔四秒自动滑动;AccelerateInterpolator()表示滑动的快慢
 */
public class AutoScrollTask implements Runnable {

	private final TurntableActivity activity;

	public AutoScrollTask(TurntableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.luckyUserRecyclerView
				.smoothScrollBy(activity.remainingChances, 0, new AccelerateInterpolator());
		// The same instance is reposted on the list view each time, which keeps the loop running.
		activity.luckyUserRecyclerView.postDelayed(this, 4000);

	}
}
