/*
 * One-shot global layout listener. After the first layout it unregisters itself and stores the
 * lucky-user list's measured width in activity.remainingChances, which AutoScrollTask then uses as
 * its scroll step.
 */
package turntable.callbacks;

import android.view.ViewTreeObserver;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;

public class LayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final TurntableActivity activity;

	public LayoutWidthListener(TurntableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// 移除布局监听
		activity.luckyUserRecyclerView
				.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
		// 获取列表宽度
		int width = activity.luckyUserRecyclerView.getWidth();
		activity.remainingChances = width;
	}
}
