/*
 * Applies the helper's current size and position to an attached window with updateViewLayout; a
 * detached window is left untouched.
 */
package app.init;

public class WindowUpdateTask implements Runnable {
    public final UnityLayoutHelper window;

    public WindowUpdateTask(UnityLayoutHelper window) {
        this.window = window;
    }

    @Override
    public void run() {
        if (window.isAttached()) {
            UnityLayoutHelper.updateWindow(window, true);
        }
    }
}
