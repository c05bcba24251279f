/*
 * Item decoration for the activity list that pads each side of every item by 4 dp, converted by
 * ScreenUtil.dp2px and rounded to whole pixels.
 */
package turntable.callbacks;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActsActivity;
import com.tornerel.ads.core.api.utils.ScreenUtil;

public class ActsSpaceDecoration extends RecyclerView.ItemDecoration {
	private final TurntableActsActivity activity;

	public ActsSpaceDecoration(TurntableActsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int space = Math.round(ScreenUtil.dp2px(activity, 4));

		// Each item gets the same inset on all four sides, so two neighbouring items end up 8 dp
		// apart.
		outRect.set(space, space, space, space);
	}
}
