package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot1Listener extends DragSlotListener {
    public DragSlot1Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 1, ZmjdActivity.getSlot1Margin(activity), ZmjdActivity.getSlot1Spawn(activity));
    }
}
