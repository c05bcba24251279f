/*
 * Main-looper handler that restarts loading when message 0 arrives; AdController.postRetryMessage
 * queues that message with a delay of five seconds.
 */
package app.init;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RetryHandler extends Handler {
    public final AdController controller;

    public RetryHandler(AdController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.controller.startLoad();
        }
    }
}
