package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot9Listener extends DragSlotListener {
    public DragSlot9Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 9, ZmjdActivity.getSlot9Margin(activity), ZmjdActivity.getSlot9Spawn(activity));
    }
}
