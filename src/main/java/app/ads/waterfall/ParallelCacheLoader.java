/*
 * Keeps a target number of ads cached for one ad unit by loading several line items at once, with
 * a backoff per line item. runWaterfall counts ready adapters, works out how many more are needed
 * and how many loads may start, and reports the change to TorneRelAdsTracker. It then bids on every
 * header-bidding line item and starts loads in line-item order. The load and bid callbacks grow or
 * reset the errorTimes and freezeTimes maps, which runWaterfall seeds and copies into each
 * adapter's status before it loads. Each run ends by reposting message 4096 on the inherited
 * handler five seconds out.
 */
package app.ads.waterfall;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.CLConfig;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.config2.AdUnitConfig;
import app.config2.LineItem;
import ads.formats.AdStatus;
import ads.formats.AdUnit;
import app.util.NetworkUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParallelCacheLoader<T extends AdUnit> extends WaterfallMediator<T> {

    public CLConfig config;
    /**
     * Ready total (pending plus line-item adapters) seen by the previous runWaterfall; it is
     * compared with the new total to decide which tracker events to send.
     */
    public int readyCount = 0;
    /**
     * Need count from the previous run; a request is reported only when a positive need differs
     * from it.
     */
    public int lastNeedCount = 0;
    public int cacheCount;
    public int parallelCount;
    /**
     * Totals above cacheCount that have already produced one extra request event, stored as
     * decimal strings so each total is reported once.
     */
    public Set<String> requestedCounts = new HashSet<>();
    /**
     * Current error backoff per line item med id, seeded with the configured minimum in
     * runWaterfall and copied into each adapter's status before it loads or bids; freezeTimes
     * below works the same way.
     */
    public Map<String, Integer> errorTimes = new HashMap<>();
    public Map<String, Integer> freezeTimes = new HashMap<>();

    public ParallelCacheLoader(AdUnitConfig adUnitConfig, CLConfig clConfig,
                               AdapterCreator adapterCreator) {
        super(adUnitConfig, adapterCreator);
        config = clConfig;
        // A non-positive configured cache count falls back to 1, so the loader always aims for at
        // least one ad.
        cacheCount = (config.getCacheCount() > 0) ? config.getCacheCount() : 1;
        setParallelCount(cacheCount);
        LogUtil.d(logTag, "CLConfig: " + clConfig);
    }

    /**
     * Cancels any queued message 4096 and posts a single one five seconds out, so repeated calls
     * never stack; does nothing while handler is null.
     */
    private void scheduleTimeout() {
        if (handler != null) {
            handler.removeMessages(4096);
            handler.sendEmptyMessageDelayed(4096, 5000L);
        }
    }

    // 并行数取所需数量的一半，至少为 1
    public final void setParallelCount(int count) {
        // Rounds up: 5 gives 3, 4 gives 2, 1 gives 1; 0 gives 0 and is lifted to 1 below.
        parallelCount = (count + 1) / 2;
        if (parallelCount == 0) {
            parallelCount = 1;
        }
        LogUtil.d(logTag, "ParallelCount: " + parallelCount);
    }

    @Override
    public void onHeaderBiddingFailed(String adUnitId, AdError error) {
        super.onHeaderBiddingFailed(adUnitId, error);
        // A failed bid feeds the same backoff as a failed load.
        updateBackoff(adUnitId, error);
    }

    // 按错误类型延长冻结时间或错误时间，另一项重置为最小值
    public final void updateBackoff(String adUnitId, AdError error) {
        if (AdStatus.shouldFreeze(error)) {
            // Unboxing needs an entry for adUnitId, which runWaterfall seeds, and the product is
            // truncated to int. With a freeze time of 1000, a factor of 2 and a cap of 5000,
            // consecutive freeze errors give 2000, 4000, then 5000, where it stays.
            int freezeTime = (int) (freezeTimes.get(adUnitId) * config.getDelayFactor());
            if (freezeTime > config.getMaxFreezeTime()) {
                freezeTime = config.getMaxFreezeTime();
            }
            freezeTimes.put(adUnitId, freezeTime);
            errorTimes.put(adUnitId, config.getMinErrorTime());
        } else {
            int errorTime = (int) (errorTimes.get(adUnitId) * config.getDelayFactor());
            if (errorTime > config.getMaxErrorTime()) {
                errorTime = config.getMaxErrorTime();
            }
            errorTimes.put(adUnitId, errorTime);
            freezeTimes.put(adUnitId, config.getMinFreezeTime());
        }
    }

    @Override
    public void runWaterfall() {
        // With no connection nothing is counted or started; only the five-second recheck is
        // rescheduled.
        if (!NetworkUtil.isConnected(TorneRelAds.getDefault().getContext())) {
            LogUtil.d(logTag, "Network Error");
            scheduleTimeout();
            return;
        }

        // Both backoff maps are seeded before any adapter reads them, so the unboxing in
        // updateBackoff and the status setters below always find a value.
        for (LineItem lineItem : lineItems) {
            String key = lineItem.getMedId();
            if (!errorTimes.containsKey(key)) {
                errorTimes.put(key, config.getMinErrorTime());
            }
            if (!freezeTimes.containsKey(key)) {
                freezeTimes.put(key, config.getMinFreezeTime());
            }
        }
        // Ready adapters among the pending line item ids are counted here, and ready adapters
        // across all line items below; both feed the cache totals.
        List<String> pendingIds = getPendingLineItemIds();
        int pendingCount = 0;
        if (pendingIds != null) {
            for (String id : pendingIds) {
                AdUnit adapter = adapters.get(id);
                if (adapter != null && adapter.innerIsReady()) {
                    pendingCount++;
                }
            }
        }

        int allLineItemReadyCount = 0;
        for (LineItem lineItem : lineItems) {
            AdUnit adapter = adapters.get(lineItem.getMedId());
            if (adapter != null && adapter.innerIsReady()) {
                allLineItemReadyCount++;
            }
        }
        int allCacheCount = pendingCount + allLineItemReadyCount;
        LogUtil.d(logTag, "All CacheCount: " + allCacheCount);

        // Example: cacheCount 4, one ready pending adapter and one ready line item give needCount
        // 2 and parallelCount 1, and with one load already running, canStartCount is 0.
        int needCount = cacheCount - pendingCount - allLineItemReadyCount;
        if (needCount < 0) {
            needCount = 0;
        }
        LogUtil.d(logTag, "Need CacheCount: " + needCount);

        setParallelCount(needCount);
        int loadingCount = countLoading();
        int canStartCount = parallelCount - loadingCount;
        LogUtil.d(logTag, "CanStartCount: " + canStartCount);

        // 新增的缓存补报加载事件，超出缓存数时每个数量只补报一次请求
        if (allCacheCount > readyCount) {
            // If the total rose from 2 to 5, trackUnitsLoaded(3) sends one loaded event and then
            // two request-and-loaded pairs.
            trackUnitsLoaded(allCacheCount - readyCount);
            if (allCacheCount > cacheCount) {
                if (!requestedCounts.contains(String.valueOf(allCacheCount))) {
                    requestedCounts.add(String.valueOf(allCacheCount));
                    TorneRelAdsTracker.getInstance().trackAdUnitRequest(adUnit);
                }
            }
        }
        // A request is reported when a fresh, positive shortfall appears or when the cache has
        // shrunk since the last run.
        if ((needCount > 0 && needCount != lastNeedCount) || allCacheCount < readyCount) {
            TorneRelAdsTracker.getInstance().trackAdUnitRequest(adUnit);
        }

        // Stored only after both comparisons above, because they need the previous values.
        readyCount = allCacheCount;
        lastNeedCount = needCount;

        // Every header-bidding line item is bid on in each run, outside the canStartCount limit;
        // its request is tracked here when the bid starts.
        for (LineItem lineItem : lineItems) {
            if (lineItem.isHeaderBidding()) {
                refreshAdapter(lineItem);
                T adapter = getOrCreateAdapter(lineItem);
                if (adapter != null) {
                    String id = lineItem.getMedId();
                    adapter.getStatus().setErrorTime(errorTimes.get(id));
                    adapter.getStatus().setFreezeTime(freezeTimes.get(id));
                    if (adapter.innerHeaderBidding()) {
                        LogUtil.d(logTag, "isHeaderBidding, innerHeaderBidding: " + lineItem.getDescription());
                        TorneRelAdsTracker.getInstance().trackAdRequest(lineItem, getRequestId(adapter));
                    } else {
                        LogUtil.d(logTag, "isHeaderBidding, can't HeaderBidding: " + lineItem.getDescription());
                    }
                } else {
                    LogUtil.d(logTag, "isHeaderBidding, Create Adapter Failed, " + lineItem.getDescription());
                }
            }
        }

        // Loads start in line-item order until the cache would be full or canStartCount loads have
        // begun; a zero or negative canStartCount starts nothing.
        int startedCount = 0;
        for (LineItem lineItem : lineItems) {
            if (pendingCount >= cacheCount) {
                break;
            }

            if (startedCount >= canStartCount) {
                break;
            }

            refreshAdapter(lineItem);
            T adapter = getOrCreateAdapter(lineItem);
            if (adapter != null) {
                String id = lineItem.getMedId();
                adapter.getStatus().setErrorTime(errorTimes.get(id));
                adapter.getStatus().setFreezeTime(freezeTimes.get(id));
                // An adapter that is already ready counts toward the cache and uses no load slot.
                if (adapter.innerIsReady()) {
                    pendingCount++;
                    LogUtil.d(logTag, "IsReady, " + lineItem.getDescription());
                    continue;
                }
                if (adapter.innerLoadAd()) {
                    startedCount++;
                    // Each started load also posts message 4096 after that line item's request
                    // timeout.
                    handler.sendEmptyMessageDelayed(4096,
                            lineItem.getRequestTimeOut());
                    LogUtil.d(logTag, "Start Load LineItem: " + lineItem.getDescription());
                    // Header-bidding requests were already tracked when the bid started, so they
                    // are not counted twice.
                    if (lineItem.isHeaderBidding()) {
                        LogUtil.d(logTag, "is HeaderBidding, Don't Need trackAdRequest");
                    } else {
                        TorneRelAdsTracker.getInstance().trackAdRequest(lineItem, getRequestId(adapter));
                    }
                } else {
                    LogUtil.d(logTag, "Cannot Load, " + lineItem.getDescription());
                }
            } else {
                LogUtil.d(logTag, "Create Adapter Failed, " + lineItem.getDescription());
            }

        }

        // A deferred line-item update is applied once loads have been started, then cleared so it
        // runs only once.
        if (pendingAdUnit != null) {
            refreshLineItems(pendingAdUnit);
            pendingAdUnit = null;
        }

        scheduleTimeout();
    }

    /**
     * Called after a successful load or bid: both backoffs drop back to the configured minimums.
     */
    public final void resetBackoff(String adUnitId) {
        errorTimes.put(adUnitId, config.getMinErrorTime());
        freezeTimes.put(adUnitId, config.getMinFreezeTime());
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        // Backoff is reset after the base handling and before the app listener hears of the load;
        // onAdFailed below follows the same order with updateBackoff.
        super.onAdLoaded(adUnitId);
        resetBackoff(adUnitId);
        if (mediatorListener != null) {
            mediatorListener.onAdLoaded(adUnitId);
        }
        LogUtil.d(logTag, "Notify App Loaded");
    }

    @Override
    public void onHeaderBiddingSuccess(String adUnitId, HeaderBiddingResponse response) {
        super.onHeaderBiddingSuccess(adUnitId, response);
        resetBackoff(adUnitId);
    }

    @Override
    public void onAdFailed(String adUnitId, AdError error) {
        super.onAdFailed(adUnitId, error);
        updateBackoff(adUnitId, error);
        if (mediatorListener != null) {
            mediatorListener.onAdFailed(adUnitId, error);
        }
        LogUtil.d(logTag, "Notify App Failed");
    }


    /**
     * The first loaded event stands alone, and each further one is preceded by a request event, so
     * every extra cached ad appears as its own request and load.
     */
    public final void trackUnitsLoaded(int trackCount) {
        for (int i = 0; i < trackCount; i++) {
            if (i == 0) {
                TorneRelAdsTracker.getInstance().trackAdUnitLoaded(adUnit);
            } else {
                TorneRelAdsTracker.getInstance().trackAdUnitRequest(adUnit);
                TorneRelAdsTracker.getInstance().trackAdUnitLoaded(adUnit);
            }
        }
    }
}
