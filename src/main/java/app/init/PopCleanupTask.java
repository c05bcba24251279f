/*
 * Teardown task used by dismissIfShown: it dismisses the PopupWindow whenever one exists, without
 * checking isShowing, and leaves the instance in place.
 */
package app.init;

public class PopCleanupTask implements Runnable {
    public final UnityPopView popView;

    public PopCleanupTask(UnityPopView popView) {
        this.popView = popView;
    }

    @Override
    public void run() {
        if (UnityPopView.getPopupWindow(popView) != null) {
            UnityPopView.getPopupWindow(popView).dismiss();
        }
    }
}
