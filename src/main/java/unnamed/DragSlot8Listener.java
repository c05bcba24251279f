package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot8Listener extends DragSlotListener {
    public DragSlot8Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 8, ZmjdActivity.getSlot8Margin(activity), ZmjdActivity.getSlot8Spawn(activity));
    }
}
