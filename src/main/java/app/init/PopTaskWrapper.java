/*
 * Runnable that UnityPopView.runOnMainThread posts to the main handler; it just runs the wrapped
 * task, and the popView reference is only carried along.
 */
package app.init;

public class PopTaskWrapper implements Runnable {
    public final UnityPopView popView;
    public final Runnable runnable;

    public PopTaskWrapper(UnityPopView popView, Runnable runnable) {
        this.popView = popView;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
