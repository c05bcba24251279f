/*
 * Handler that BannerAdapter owns for auto-refresh. Message 0, which the adapter sends with a
 * delay, triggers the adapter's visibility check, and other messages are ignored. It runs on the
 * looper passed in, which is the main looper in BannerAdapter.
 */
package app.init;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 刷新处理器
 */
public class RefreshHandler extends Handler {
    public final BannerAdapter adapter;

    public RefreshHandler(BannerAdapter adapter, Looper looper) {
        super(looper);
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            BannerAdapter.checkVisibility(adapter);
        }
    }
}
