package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot4Listener extends DragSlotListener {
    public DragSlot4Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 4, ZmjdActivity.getSlot4Margin(activity), ZmjdActivity.getSlot4Spawn(activity));
    }
}
