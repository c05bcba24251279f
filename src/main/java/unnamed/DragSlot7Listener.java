package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot7Listener extends DragSlotListener {
    public DragSlot7Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 7, ZmjdActivity.getSlot7Margin(activity), ZmjdActivity.getSlot7Spawn(activity));
    }
}
