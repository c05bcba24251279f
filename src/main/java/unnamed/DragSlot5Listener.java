package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot5Listener extends DragSlotListener {
    public DragSlot5Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 5, ZmjdActivity.getSlot5Margin(activity), ZmjdActivity.getSlot5Spawn(activity));
    }
}
