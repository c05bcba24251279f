package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot12Listener extends DragSlotListener {
    public DragSlot12Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 12, ZmjdActivity.getSlot12Margin(activity), ZmjdActivity.getSlot12Spawn(activity));
    }
}
