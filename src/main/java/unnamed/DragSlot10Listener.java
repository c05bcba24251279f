package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot10Listener extends DragSlotListener {
    public DragSlot10Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 10, ZmjdActivity.getSlot10Margin(activity), ZmjdActivity.getSlot10Spawn(activity));
    }
}
