/*
 * Dismisses the popup on the main thread if it is showing; the PopupWindow object is kept, so a
 * later show can reuse it.
 */
package app.init;

public class PopHideTask implements Runnable {
    public final UnityPopView popView;

    public PopHideTask(UnityPopView popView) {
        this.popView = popView;
    }

    @Override
    public void run() {
        if (popView.isShowing()) {
            UnityPopView.getPopupWindow(popView).dismiss();
        }
    }
}
