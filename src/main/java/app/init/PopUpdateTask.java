/*
 * Moves and resizes a popup that is already showing, in place. When the popup is not showing it
 * does nothing, so position changes made before the first show only take effect at that show.
 */
package app.init;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

public class PopUpdateTask implements Runnable {
    public final UnityPopView popView;

    public PopUpdateTask(UnityPopView popView) {
        this.popView = popView;
    }

    @Override
    public void run() {
        if (popView.isShowing()) {
            // The anchor is the activity's root decor view, the same one showAtAnchor uses, so the
            // offsets line up with the first show; the context must be an Activity.
            View anchor = ((Activity) UnityPopView.getContext(popView)).getWindow().getDecorView().getRootView();
            Point position = UnityPopView.getAnchorPosition(popView, anchor);

            // Sizes of 0 or less select full width and content height, the same defaults
            // createPopup uses.
            UnityPopView.getPopupWindow(popView).setWidth(UnityPopView.getPopWidth(popView) > 0 ? UnityPopView.getPopWidth(popView) : WindowManager.LayoutParams.MATCH_PARENT);
            UnityPopView.getPopupWindow(popView).setHeight(UnityPopView.getPopHeight(popView) > 0 ? UnityPopView.getPopHeight(popView) : WindowManager.LayoutParams.WRAP_CONTENT);

            UnityPopView.getPopupWindow(popView).update(anchor, position.x, position.y, UnityPopView.getPopupWindow(popView).getWidth(), UnityPopView.getPopupWindow(popView).getHeight());
        }
    }
}
