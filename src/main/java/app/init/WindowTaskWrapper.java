/*
 * Runnable that UnityLayoutHelper.runOnMainThread posts to the main handler; it runs the wrapped
 * task unchanged and only carries the helper reference.
 */
package app.init;

public class WindowTaskWrapper implements Runnable {
    public final UnityLayoutHelper window;
    public final Runnable runnable;

    public WindowTaskWrapper(UnityLayoutHelper window, Runnable runnable) {
        this.window = window;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
