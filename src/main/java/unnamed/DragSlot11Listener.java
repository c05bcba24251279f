package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot11Listener extends DragSlotListener {
    public DragSlot11Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 11, ZmjdActivity.getSlot11Margin(activity), ZmjdActivity.getSlot11Spawn(activity));
    }
}
