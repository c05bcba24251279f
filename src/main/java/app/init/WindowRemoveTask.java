/*
 * Main-thread step of hide: it detaches the view through removeView2, which tolerates a view that
 * is already removed.
 */
package app.init;

public class WindowRemoveTask implements Runnable {
    public final UnityLayoutHelper window;

    public WindowRemoveTask(UnityLayoutHelper window) {
        this.window = window;
    }

    @Override
    public void run() {
        UnityLayoutHelper.removeWindowView(window);
    }
}
