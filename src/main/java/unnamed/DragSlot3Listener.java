package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot3Listener extends DragSlotListener {
    public DragSlot3Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 3, ZmjdActivity.getSlot3Margin(activity), ZmjdActivity.getSlot3Spawn(activity));
    }
}
