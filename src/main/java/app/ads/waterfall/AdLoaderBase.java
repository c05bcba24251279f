/*
 * Abstract contract for a loader that manages adapters of type T for one ad unit: it is
 * initialised with an AdUnitConfig, gets listeners, reports running and availability state, hands
 * out adapters, cancels and releases them, and maps a request id back to its LineItem.
 */
package app.ads.waterfall;

import app.config2.AdUnitConfig;
import app.config2.LineItem;
import ads.formats.AdUnit;
import app.ads.listener.FeedListener;
import app.ads.listener.InnerAdListener;

import java.util.List;

public abstract class AdLoaderBase<T extends AdUnit> {
    public abstract void init(AdUnitConfig adUnitConfig);

    public abstract void setListener(InnerAdListener listener);

    public abstract void setFeedListener(FeedListener feedListener);

    public abstract boolean isRunning();

    public abstract void load();

    public abstract boolean hasAvailable();

    public abstract T getAdapter();

    public abstract List<T> getAdapters();

    public abstract void release();

    public abstract LineItem findLineItem(String requestId);
}
