/*
 * Delayed runnable from NativeAd.showToast that shows the adapter's current toast if the context
 * and toast still exist.
 */
package ads.formats;

public class ToastShowTask implements Runnable {

    public final NativeAd adapter;
    public ToastShowTask(NativeAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.mContext == null || adapter.mToast == null) {
            return;
        }
        adapter.mToast.show();
    }
}
