/*
 * Runnable that starts a load for one BaseAd in two guarded stages. First it fetches and caches
 * the lifecycle listener if none is cached and registers it with LifecycleManager. Then it queues
 * a delayed message after getMaxLoadTime seconds, marks any header-bidding result consumed and
 * calls loadAd. Each stage catches its own throwable, so a lifecycle failure does not stop the
 * load.
 */
package ads.formats;

import com.tornerel.ads.core.api.utils.LogUtil;

import app.lifecycle.LifecycleManager;

public class LoadTask implements Runnable {

    public final BaseAd adapter;

    public LoadTask(BaseAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            if (adapter.mLifecycleListener == null) {
                adapter.mLifecycleListener = adapter.getLifecycleListener();
            }
            if (adapter.mLifecycleListener != null) {
                // Registration runs on every run, even when the listener was cached earlier.
                LifecycleManager.getInstance().register(adapter.mLifecycleListener);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        try {
            // Load timeout message.
            adapter.mUIHandler.sendEmptyMessageDelayed(4098, adapter.getMaxLoadTime() * 1000);
            // Called for every line item; only header-bidding ones log it.
            adapter.setHeaderBiddingConsumed();
            if (adapter.mLineItem.isHeaderBidding()) {
                LogUtil.d(adapter.TAG, "setHeaderBiddingConsumed");
            }
            adapter.loadAd();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
