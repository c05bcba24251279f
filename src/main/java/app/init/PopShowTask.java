/*
 * Main-thread step that shows the banner popup. It stores the size on the view first, then builds
 * the PopupWindow and shows it at the computed anchor offset; this order matters because both
 * later steps read the stored size.
 */
package app.init;

public class PopShowTask implements Runnable {
    public final UnityPopView popView;
    public final int width;
    public final int height;

    public PopShowTask(UnityPopView popView, int width, int height) {
        this.popView = popView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        UnityPopView.setPopWidth(popView, width);
        UnityPopView.setPopHeight(popView, height);
        UnityPopView.buildPopup(popView);
        UnityPopView.showAtAnchor(popView);
    }
}
