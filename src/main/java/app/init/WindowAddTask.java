/*
 * Main-thread step that stores the requested size on the helper, then adds the view to the
 * WindowManager through applyLayout(false), which first removes any earlier attachment.
 */
package app.init;

public class WindowAddTask implements Runnable {
    public final UnityLayoutHelper window;
    public final int width;
    public final int height;

    public WindowAddTask(UnityLayoutHelper window, int width, int height) {
        this.window = window;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        UnityLayoutHelper.setWidthOf(window, width);
        UnityLayoutHelper.setHeightOf(window, height);
        UnityLayoutHelper.updateWindow(window, false);
    }
}
