/*
 * Wraps a notifier so it can be posted to the controller's main-thread handler; run just calls the
 * wrapped runnable.
 */
package app.init;

public class RunnableWrapper implements Runnable {
    public final AdController controller;
    public final Runnable runnable;

    public RunnableWrapper(AdController controller, Runnable runnable) {
        this.controller = controller;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }
}
