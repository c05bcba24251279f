package ads.nativeview;

import android.view.MotionEvent;
import android.view.View;

public class ClickGuardListener implements View.OnTouchListener {
    public final AdManager manager;
    public final View guardedView;

    public ClickGuardListener(AdManager manager, View guardedView) {
        this.manager = manager;
        this.guardedView = guardedView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
