package unnamed;

import android.graphics.PointF;
import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;
import com.quateto.money.billionaire.view.DragView;

/** Drop handling shared by the twelve slot listeners: back to its slot, move, sell (13) or merge. */
public class DragSlotListener implements DragView.DragListener {
    public final ZmjdActivity activity;
    public final RelativeLayout.LayoutParams params;
    public final int slot;
    public final PointF margin;
    public final PointF spawn;

    public DragSlotListener(ZmjdActivity activity, RelativeLayout.LayoutParams params, int slot, PointF margin, PointF spawn) {
        this.activity = activity;
        this.params = params;
        this.slot = slot;
        this.margin = margin;
        this.spawn = spawn;
    }

    @Override
    public void onDragEnd(float upX, float upY, float downX, float downY) {
        DragView view = activity.getSlotView(slot);
        int level = view.getLevel();
        PointF center = view.getCenterPoint();
        int target = ZmjdActivity.callFindDropTarget(activity, center.x, center.y, slot, level);
        if (target == slot) {
            view.setCenter(spawn.x, spawn.y);
            params.setMargins((int) margin.x, (int) (margin.y - ZmjdActivity.getLayoutOffset(activity).y), 0, 0);
            view.setLayoutParams(params);
        } else if (ZmjdActivity.callIsSlotEmpty(activity, target)) {
            ZmjdActivity.callPlaceSlot(activity, slot, target, level);
            if (target == 13) {
                ZmjdActivity.callShowSellDialog(activity);
            }
        } else {
            ZmjdActivity.callMergeSlots(activity, target, view);
            ZmjdActivity.getHandler(activity).postDelayed(() -> ZmjdActivity.callOnSlotMerged(activity, slot, target, level), 200);
        }
    }
}
