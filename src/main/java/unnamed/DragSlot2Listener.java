package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot2Listener extends DragSlotListener {
    public DragSlot2Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 2, ZmjdActivity.getSlot2Margin(activity), ZmjdActivity.getSlot2Spawn(activity));
    }
}
