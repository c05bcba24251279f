package unnamed;

import android.widget.RelativeLayout;

import com.quateto.money.billionaire.activity.ZmjdActivity;

public class DragSlot6Listener extends DragSlotListener {
    public DragSlot6Listener(ZmjdActivity activity, RelativeLayout.LayoutParams params) {
        super(activity, params, 6, ZmjdActivity.getSlot6Margin(activity), ZmjdActivity.getSlot6Spawn(activity));
    }
}
