/*
 * Item decoration that pads each side of every item by 5 dp. The value is converted through the
 * activity's dpToPx with its resources and rounded to whole pixels.
 */
package turntable.callbacks;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quateto.money.billionaire.acts.turntable.activitys.TurntableActivity;

public class TurntableSpaceDecoration extends RecyclerView.ItemDecoration {

	private final TurntableActivity activity;

	public TurntableSpaceDecoration(TurntableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
							   RecyclerView parent, RecyclerView.State state) {
		TurntableActivity actInstance = activity;
		int space = Math.round(actInstance.dpToPx(actInstance.getResources(), 5.0F));
		// Each item adds its own 5 dp, so adjacent items sit 10 dp apart.
		outRect.set(space, space, space, space);
	}
}
