/*
 * Runs an ad waterfall over a unit's line items. It puts the items in order, optionally runs
 * header bidding first, then starts up to loadLimit adapters at a time and reports a single loaded
 * or failed outcome to the listener. Control flows through MediatorHandler on the main looper:
 * load() resets the run state, then either resumes the handler at once or waits for bids, and
 * every loop message, timeout message, load callback or failure leads to another runWaterfall
 * pass. The shared id lists for started, failed, timed-out, requested and still-bidding items are
 * what each pass reads to serve a ready adapter, start more items or give up.
 */
package app.ads.waterfall;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import ads.formats.AdStatus;
import ads.formats.AdUnit;
import ads.formats.BannerAdWrapper;
import ads.formats.FeedListAdWrapper;
import app.ads.listener.FeedListener;
import app.ads.listener.HeaderBiddingListener2;
import app.ads.listener.InnerAdListener;
import app.ads.listener.InnerRewardedListener;
import app.util.NetworkUtil;
import app.config2.AdUnitConfig;
import app.config2.LineItem;
import app.config2.LoadStrategy;
import app.config2.LoadStrategy.LoadMode;
import app.config2.LoadStrategy.Priority;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Registers itself as the load, feed, bidding and rewarded listener of every adapter it creates.
 * Each adapter event therefore comes back here keyed by the line item's med id.
 */
public class WaterfallMediator <T extends AdUnit>
        extends AdLoaderBase<T>
        implements FeedListener, HeaderBiddingListener2,
        InnerRewardedListener {

    /**
     * A message with this code runs one runWaterfall pass. restart removes any queued copy before
     * sending a new one, and pause drops them all.
     */
    private static final int MEDIATOR_LOOP_WATERFALL = 4096;
    /**
     * A message with this code is a per-item deadline, and its obj carries the LineItem. Handling
     * it marks the item timed out if its adapter is not ready, then runs another pass.
     */
    private static final int MEDIATOR_TIMEOUT = 4097;

    /**
     * Returns the first ready adapter. Items dropped by a config refresh are checked before the
     * current lineItems order, so an already loaded ad from a removed item wins. Returns null when
     * nothing is ready, which makes hasAvailable false.
     */
    @Override
    public T getAdapter() {
        List<String> pendingLineItemIds = getPendingLineItemIds();
        if (pendingLineItemIds != null) {
            for (String id : pendingLineItemIds) {
                T innerAdapter = adapters.get(id);
                if (innerAdapter != null && innerAdapter.innerIsReady()) {
                    return innerAdapter;
                }
            }
        }

        for (LineItem lineItem: lineItems) {
            T innerAdapter = adapters.get(lineItem.getMedId());
            if (innerAdapter != null && innerAdapter.innerIsReady()) {
                return innerAdapter;
            }
        }
        return null;
    }

    /**
     * Scans in the same order as getAdapter but collects every ready adapter: removed items first,
     * then current items in lineItems order. Returns an empty list when none are ready.
     */
    @Override
    public List<T> getAdapters() {
        List<T> result = new ArrayList<>();
        List<String> pendingLineItemIds = getPendingLineItemIds();
        if (pendingLineItemIds != null) {
            for (String id : pendingLineItemIds) {
                T innerAdapter = adapters.get(id);
                if (innerAdapter != null && innerAdapter.innerIsReady()) {
                    result.add(innerAdapter);
                }
            }
        }

        for (LineItem lineItem: lineItems) {
            T innerAdapter = adapters.get(lineItem.getMedId());
            if (innerAdapter != null && innerAdapter.innerIsReady()) {
                result.add(innerAdapter);
            }
        }
        return result;
    }

    /**
     * Starts a bid on the item's adapter, creating the adapter if needed. If the bid starts, the
     * id goes into headerBiddingLineItemIdList and, once per run, into requestedLineItemIdList
     * with a tracked request. If the adapter refuses, the id goes into failedLineItemIdList. If no
     * adapter can be built, the error goes through onHeaderBiddingFailed and so into
     * handleLoadFailure. Returns true only when bidding started.
     */
    public final boolean tryHeaderBidding(LineItem lineItem) {
        T innerAdapter = getOrCreateAdapter(lineItem);
        if (innerAdapter != null) {
            boolean result = innerAdapter.innerHeaderBidding();
            if (result) {
                LogUtil.d(logTag, "Start HeaderBidding LineItem: " + lineItem.getDescription());
                // The contains check keeps an item that bids and later loads through loadAdapter
                // from being tracked as a request twice in one run.
                if (!requestedLineItemIdList.contains(lineItem.getMedId())) {
                    requestedLineItemIdList.add(lineItem.getMedId());
                    // 开始bid时上报request
                    TorneRelAdsTracker.getInstance().trackAdRequest(lineItem, getRequestId(innerAdapter));
                }
                // The waterfall waits until this list is empty; onHeaderBiddingSuccess and
                // onHeaderBiddingFailed remove the id when its bid resolves.
                headerBiddingLineItemIdList.add(lineItem.getMedId());
                return true;
            } else {
                failedLineItemIdList.add(lineItem.getMedId());
                LogUtil.d(logTag, "Cannot HeaderBidding LineItem: " + lineItem.getDescription());
            }
        } else {
            String message = "Failed To Create Adapter, "
                    + "AdUnit Type :" + lineItem.getAdTypeName()
                    + ", Class: " + lineItem.getNetworkClassName();
            AdError error = AdError.INVALID_REQUEST()
                    .innerMessage(message);
            onHeaderBiddingFailed(lineItem.getMedId(), error);
        }

        return false;
    }

    /**
     * Starts one line item for the waterfall. In SHUFFLE mode a header-bidding item bids instead
     * of loading, and its timeout covers request time plus bidding time. Every other item loads
     * through loadAdapter, which schedules its own timeout. If the adapter cannot be built, this
     * is reported through onAdFailed, which marks the id failed and restarts the loop while
     * running.
     */
    public final boolean startLineItem(LineItem lineItem) {
        T innerAdapter = getOrCreateAdapter(lineItem);
        if (innerAdapter != null) {
            boolean result;
            if (adUnit.getLoadMode() == LoadMode.SHUFFLE && lineItem.isHeaderBidding()) {
                result = tryHeaderBidding(lineItem);
                if (result) {
                    scheduleTimeout(lineItem, true);
                }
            } else {
                result = loadAdapter(innerAdapter, lineItem);
            }
            return result;
        } else {
            String message = "Failed To Create Adapter, "
                    + "AdUnit Type :" + lineItem.getAdTypeName()
                    + ", Class: " + lineItem.getNetworkClassName()
                    + ", Do You Add Related SDK?";
            AdError error = AdError.INVALID_REQUEST()
                    .innerMessage(message);
            onAdFailed(lineItem.getMedId(), error);
        }
        return false;
    }

    /**
     * Asks the adapter to load. On success it sets isAnyLineItemStart, which the end of
     * runWaterfall checks, schedules a request timeout and tracks the request once per run. A
     * refusal only records the id as failed and raises no callback, so the current pass must
     * detect it through allLineItemsFailed.
     */
    public final boolean loadAdapter(T innerAdapter, LineItem lineItem) {
        boolean result = innerAdapter.innerLoadAd();
        if (result) {
            isAnyLineItemStart = true;
            scheduleTimeout(lineItem, false);
            LogUtil.d(logTag, "Start Load LineItem: " + lineItem.getDescription());
            if (!requestedLineItemIdList.contains(lineItem.getMedId())) {
                requestedLineItemIdList.add(lineItem.getMedId());
                TorneRelAdsTracker.getInstance().trackAdRequest(lineItem, getRequestId(innerAdapter));
            }
        } else {
            failedLineItemIdList.add(lineItem.getMedId());
            LogUtil.d(logTag, "Cannot Load LineItem: " + lineItem.getDescription());
        }
        return result;
    }

    /**
     * Posts a MEDIATOR_TIMEOUT message carrying the line item. Example: a bidding item with
     * request timeout 3000 and header bidding timeout 2000 waits 5000 ms, while a normal load
     * waits 3000 ms. pause() removes these messages, so timeouts are only handled while the
     * handler is running.
     */
    public final void scheduleTimeout(LineItem lineItem, boolean isHeaderBidding) {
        Message message = new Message();
        message.what = MEDIATOR_TIMEOUT;
        message.obj = lineItem;
        if (isHeaderBidding) {
            // The item's own flag is checked again, so a non-bidding item passed with
            // isHeaderBidding true still gets only its request timeout.
            long timeout = lineItem.isHeaderBidding()
                    ? lineItem.getRequestTimeOut() + lineItem.getHeaderBiddingTimeOut()
                    : lineItem.getRequestTimeOut();
            handler.sendMessageDelayed(message, timeout);
        } else {
            handler.sendMessageDelayed(message, lineItem.getRequestTimeOut());
        }
    }

    /**
     * Runs one pass of the decision loop, on the main thread from handler messages or onAdLoaded.
     * The order of steps is: serve a ready removed item; serve a ready current item if the
     * priority rules allow; exit if all items failed or there is no network; start new items up to
     * the free parallel slots; finally fail if everything failed or no load could ever start.
     */
    public void runWaterfall() {
        // 如果已移出的单里面有ready的，那么优先展示他
        List<String> pendingLineItemIds = getPendingLineItemIds();
        // Only the first ready removed id is reported; the count is used for logging only.
        int removedReadyCount = 0;
        String removedReadyLineItemId = null;
        if (pendingLineItemIds != null) {
            for (String id : pendingLineItemIds) {
                T innerAdapter = adapters.get(id);
                if (innerAdapter != null && innerAdapter.innerIsReady()) {
                    if (removedReadyLineItemId == null) {
                        removedReadyLineItemId = id;
                    }
                    removedReadyCount++;
                    LogUtil.d(logTag, "Find Removed Ready LineItem: "
                            + findLineItem(id).getDescription());
                }
            }
        }
        if (removedReadyCount > 0) {
            LogUtil.d(logTag, "Removed Ready Count is " + removedReadyCount);
            notifyLoaded(removedReadyLineItemId);
            return;
        }
        // lineItems is already sorted or shuffled, so the first ready item found is the preferred
        // one.
        int readyCount = 0;
        String readyLineItemId = null;
        for (LineItem lineItem: lineItems) {
            T innerAdapter = getAdapter(lineItem);
            if (innerAdapter != null && innerAdapter.innerIsReady()) {
                // A ready item is marked started so the start loop below never launches it again
                // in this run.
                if (!startedLineItemIdList.contains(lineItem.getMedId())) {
                    startedLineItemIdList.add(lineItem.getMedId());
                }
                if (readyLineItemId == null) {
                    readyLineItemId = lineItem.getMedId();
                }
                readyCount++;
                LogUtil.d(logTag, "Find Ready LineItem: " + lineItem.getDescription());
            }
        }

        // Example under ECPM priority: a ready item at eCPM 1.5 while an item at 2.0 is still
        // loading makes isEcpmHigher true. Nothing is reported, the pass goes on to start more
        // items, and the next callback or timeout repeats the check. Under any other priority
        // value a ready non-DSP item is not reported here.
        if (readyCount > 0) {
            // dsp有ready时，只有没有比它eCPM高的单子还在加载，才直接展示
            if (isDspLineItem(readyLineItemId)) {
                if (!isEcpmHigher(readyLineItemId))  {
                    notifyLoaded(readyLineItemId);
                    return;
                }
            } else if (sortType == Priority.TIME) {
                notifyLoaded(readyLineItemId);
                return;
            } else if (sortType == Priority.ECPM) {
                // 如果是eCPM，看看是否有eCPM比ready高的单子，如果有，等待。如果没有，展示
                if (!isEcpmHigher(readyLineItemId)) {
                    notifyLoaded(readyLineItemId);
                    return;
                }
            }
        }

        // Checked before starting anything, so a run in which every item failed or timed out ends
        // without another request.
        if (allLineItemsFailed()) {
            LogUtil.d(logTag, "All Failed");
            notifyFailed(AdError.INTERNAL_ERROR()
                    .innerMessage("All LineItem Failed"));
            return;
        }

        // 检查一下网络，没网络的话就不用再请求了
        boolean isNetworkAvailable = NetworkUtil.isNetworkConnected(TorneRelAds.getDefault().getContext());
        // Without a network the pass ends in failure only when nothing is still loading. Otherwise
        // it falls through to the start loop below and waits on the loads in progress.
        if (!isNetworkAvailable) {
            LogUtil.d(logTag, "Network Is Not Connected");
            if (countLoading() == 0) {
                LogUtil.d(logTag, "Load Failed");
                // 发生了网络异常
                notifyFailed(AdError.NETWORK_ERROR());
                return;
            }
        }

        // 看看有没有空闲的可以发单了
        int loadingCount = countLoading();
        // Free slots are loadLimit minus the adapters still loading. Example: loadLimit 3 with 1
        // loading allows 2 new starts. A zero or negative value breaks out of the loop at once.
        int availableParallelCount = loadLimit - loadingCount;
        int startedCount = 0;
        for (LineItem lineItem: lineItems) {
            if (startedCount >= availableParallelCount) {
                // 已经启动了最大数量的单子了，不能再启动了，要等有请求成功或者完全失败的
                // 才可以继续
                break;
            }
            // The item is marked started before the start attempt, so an item that refuses to
            // start is not retried in this run.
            if (!startedLineItemIdList.contains(lineItem.getMedId())) {
                startedLineItemIdList.add(lineItem.getMedId());
                // refreshAdapter may drop a stale adapter so that getOrCreateAdapter in
                // startLineItem builds a fresh one.
                refreshAdapter(lineItem);
                // Only successful starts use a slot, so after a refusal the loop moves on and
                // tries the next item.
                if (startLineItem(lineItem)) {
                    startedCount++;
                }
            }
        }

        // 启动失败的单子，有可能让所有单都失败，所以在这边判断一下
        if (allLineItemsFailed()) {
            LogUtil.d(logTag, "All Failed");
            notifyFailed(AdError.INTERNAL_ERROR()
                    .innerMessage("All LineItem Failed"));
            return;
        }

        // Every current item has been taken and no load ever started in this run, so no later
        // callback would end it; it fails here instead.
        if (startedLineItemIdList.size() == lineItems.size()
                && !isAnyLineItemStart) {
            notifyFailed(AdError.INTERNAL_ERROR()
                    .innerMessage("No LineItem Started"));
        }
    }

    /**
     * Holds adapters by line item med id and is wrapped with Collections.synchronizedMap in the
     * constructor. Adapters of removed items stay here until refreshAdapter drops them.
     */
    public Map<String, T> adapters;
    /**
     * The current line items in load order. applyAdUnit replaces this list, and cancel and
     * onHeaderBiddingSuccess reorder it.
     */
    public List<LineItem> lineItems;
    public AdapterCreator adapterFactory;
    public MediatorHandler handler;
    public AdUnitConfig adUnit;
    public String logTag;
    /**
     * Set once a run has reported loaded or failed, and cleared by cancel; it keeps the outcome
     * from being reported twice.
     */
    public boolean notified;
    /**
     * The maximum number of adapters loading at once, taken from the unit's parallel count.
     */
    public int loadLimit;
    /**
     * When both listeners are set, mediatorListener receives every callback and adListener
     * receives none.
     */
    public InnerAdListener mediatorListener;
    public FeedListener adListener;

    /**
     * 记录已经启动请求的单子的Id
     */
    public List<String> startedLineItemIdList;
    /**
     * 加载失败列表
     */
    public List<String> failedLineItemIdList;
    /** 记录已经超时了的单子 */
    public List<String> timedOutLineItemList;
    /**
     * Ids whose request was already tracked in this run, so an item that bids and then loads is
     * tracked once.
     */
    public List<String> requestedLineItemIdList;
    /** 记录还在headerBidding的单子，有成功或失败，都要移除该单子 */
    public List<String> headerBiddingLineItemIdList;
    /**
     * The number of bids in flight right after startHeaderBidding; cancel resets it to zero.
     */
    public int headerBiddingPending;

    /**
     * Banner refresh intervals saved from removed adapters, restored into the next adapter created
     * for the same id.
     */
    public Map<String, Integer> refreshIntervals = new HashMap<>();
    /**
     * Every line item seen so far, current or removed; findLineItem searches this list.
     */
    public List<LineItem> allLineItems;
    /**
     * Null until the first refreshLineItems. After that it holds the ids of every item ever
     * configured, which getPendingLineItemIds compares against lineItems.
     */
    public List<String> allLineItemIds;
    public LoadStrategy.Priority sortType;

    /**
     * True from the moment cancel starts a run until notifyLoaded or notifyFailed reports its
     * outcome.
     */
    public boolean running;

    public boolean isAnyLineItemStart;

    /**
     * Config passed to init, waiting to be applied at the start of the next run.
     */
    public AdUnitConfig pendingAdUnit;

    /**
     * Only stores the config. cancel applies it when the next run starts, so a run in progress
     * keeps its line items.
     */
    @Override
    public void init(AdUnitConfig adUnit) {
        LogUtil.d(logTag, "updateAdUnit");
        this.pendingAdUnit = adUnit;
    }

    /**
     * applyAdUnit must run first because it sets lineItems, which allLineItems copies and
     * getLineItemCount uses to size the map. The handler starts paused, so nothing runs until
     * cancel resumes it.
     */
    public WaterfallMediator(AdUnitConfig adUnit, AdapterCreator adapterFactory) {
        this.logTag = adUnit.getAdTypeName() + "_" + adUnit.getAdUnitId();
        applyAdUnit(adUnit);
        allLineItems = new ArrayList<>();
        allLineItems.addAll(lineItems);
        this.adapterFactory = adapterFactory;
        this.adapters = Collections.synchronizedMap(
                new HashMap<String, T>(getLineItemCount()));
        this.handler = new MediatorHandler(this, Looper.getMainLooper());
        this.startedLineItemIdList = new ArrayList<>();
        this.failedLineItemIdList = new ArrayList<>();
        this.timedOutLineItemList = new ArrayList<>();
        this.requestedLineItemIdList = new ArrayList<>();
        this.headerBiddingLineItemIdList = new ArrayList<>();

        LogUtil.d(logTag, "Init Mediator");
    }

    /**
     * Starts bids for every header-bidding item when the network is connected. Returns true if at
     * least one bid started, which makes cancel wait for results instead of starting the
     * waterfall. Returns false when there is no network or no bid started.
     */
    public boolean startHeaderBidding() {
        boolean isNetworkAvailable = NetworkUtil.isNetworkConnected(TorneRelAds.getDefault().getContext());
        if (!isNetworkAvailable) {
            LogUtil.d(logTag, "HeaderBidding Network Error");
            return false;
        }

        boolean execute = false;
        for (LineItem lineItem : lineItems) {
            if (lineItem.isHeaderBidding()) {
                LogUtil.d(logTag, "LineItem Is HeaderBidding: "
                        + lineItem.getDescription());
                refreshAdapter(lineItem);
                boolean result = tryHeaderBidding(lineItem);
                if (result) {
                    execute = true;
                }
                // Updated after each bidding item, so it ends up holding the final size of the
                // list.
                headerBiddingPending = headerBiddingLineItemIdList.size();
            }
        }
        return execute;
    }

    /**
     * Counts adapters whose load has started but not finished, including adapters of removed items
     * because they are still in the map. Iterates over a copy of the map values rather than the
     * live map.
     */
    public int countLoading() {
        int count = 0;
        List<T> both = new ArrayList<>(adapters.values());
        T adUnit;
        AdStatus status;
        for (int i = 0; i < both.size(); i ++) {
            adUnit = both.get(i);
            status = adUnit.getStatus();
            if (status.isLoadStarted() && !status.isLoadFinished()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the ids in allLineItemIds that are not in the current lineItems, that is, items
     * dropped by a config refresh. Example: all ids [a,b,c] with current items [b] gives [a,c].
     * Returns null before the first refresh, which callers treat as no removed items.
     */
    public List<String> getPendingLineItemIds() {
        List<String> allIds = this.allLineItemIds;
        if (allIds != null) {
            // 已经从当前配置中移除的单子
            List<String> result = new ArrayList<>(allIds);
            for (LineItem lineItem : lineItems) {
                result.remove(lineItem.getMedId());
            }
            return result;
        }
        return null;
    }

    public int getLineItemCount() {
        return lineItems.size();
    }

    /**
     * True when every current item is in the failed or timed-out list, and also when lineItems is
     * empty. A late load takes the id back off the timed-out list in onAdLoaded.
     */
    public boolean allLineItemsFailed() {
        for (LineItem lineItem: lineItems) {
            String id = lineItem.getMedId();
            if (!failedLineItemIdList.contains(id)
                    && !timedOutLineItemList.contains(id)) {
                return false;
            }
        }
        return true;
    }

    // 判断是否有比它eCPM高的单子还在加载
    public final boolean isEcpmHigher(String id) {
        float ecpm = 0;
        LineItem targetLineItem = findActiveLineItem(id);
        if (targetLineItem != null) {
            ecpm = targetLineItem.getEcpm();
        }
        boolean higher = false;
        for (LineItem lineItem: lineItems) {
            T adapter = adapters.get(lineItem.getMedId());
            if (adapter == null) {
                continue;
            }
            if (adapter.getStatus().isLoadStarted() && !adapter.getStatus().isLoadFinished()) {
                if (lineItem.getEcpm() > ecpm) {
                    higher = true;
                    break;
                }
            }
        }
        return higher;
    }

    public final boolean isDspLineItem(String id) {
        LineItem lineItem = findActiveLineItem(id);
        return lineItem != null && lineItem.getNetwork() == Network.DSPMOB;
    }

    /**
     * Searches only the current lineItems, whereas findLineItem also finds removed items.
     */
    public final LineItem findActiveLineItem(String id) {
        for (LineItem lineItem : lineItems) {
            if (lineItem.getMedId().equals(id)) {
                return lineItem;
            }
        }
        return null;
    }

    /**
     * Builds a weighted order without replacement: each position is filled by pickWeighted over
     * the items not yet placed, so items with larger ratios tend to come earlier.
     */
    public final void shuffleLineItems() {
        LogUtil.d(logTag, "======== shuffle Start ========");
        List<LineItem> result = new ArrayList<>();
        List<LineItem> tmpItems = new ArrayList<>(lineItems);
        LineItem item;
        int count = tmpItems.size();
        for (int i = 0; i < count; i++) {
            item = pickWeighted(tmpItems);
            result.add(item);
            tmpItems.remove(item);
        }

        lineItems = result;

        LogUtil.d(logTag, "======== shuffle End ========");
    }

    /**
     * Picks one item with probability ratio divided by the sum of ratios. It draws a random number
     * from 1 to sum and finds the cumulative range that contains it. Example: ratios 2, 3 and 5
     * give cumulative totals 2, 5 and 10, so a draw of 4 falls in (2,5] and picks the second item.
     * The last item is taken whenever the earlier ranges miss. A ratio sum of zero returns the
     * first item.
     */
    public final LineItem pickWeighted(List<LineItem> hosts) {
        if (hosts.size() == 1) {
            // 如果只有一个直接返回
            return hosts.get(0);
        }
        int sum = 0;
        // 先计算权重之和。
        for (LineItem host : hosts) {
            sum += host.getRatio();
        }
        LogUtil.d(logTag, "sum = " + sum);
        // 生成随机数
        if (sum == 0) {
            LogUtil.d(logTag, "sum==0, directly return get(0)");
            return hosts.get(0);
        } else {
            int random = new Random().nextInt(sum) + 1;
            LogUtil.d(logTag, "random: " + random);

            // weights[i] is the sum of ratios for items 0 through i, recomputed from the start for
            // each index.
            int[] weights = new int[hosts.size()];
            for (int i = 0; i < weights.length; i ++) {
                weights[i] = sumWeightsUpTo(i, hosts);
            }
            int result = -1;
            for (int i = 0; i < weights.length; i++) {
                if (i == 0) {
                    if (random <= weights[i]) {
                        // 落到这里了
                        result = i;
                        break;
                    }
                } else if (i == weights.length - 1) {
                    result = i;
                    break;
                } else {
                    int pre = weights[i - 1];
                    int cur = weights[i];
                    if (pre < random && random <= cur) {
                        // 落到这里了
                        result = i;
                        break;
                    }
                }
            }
            return hosts.get(result);
        }
    }

    /**
     * Sums ratios from index 0 through i inclusive.
     */
    public final int sumWeightsUpTo(int i, List<LineItem> hosts) {
        int sum = 0;
        for (int j = 0; j <= i; j ++) {
            sum += hosts.get(j).getRatio();
        }
        return sum;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * On the first call it records the current ids in allLineItemIds before applying the new
     * config, so dropped items become pending. Existing adapters receive the new LineItem objects,
     * and new ids are appended to both allLineItemIds and allLineItems. Removed ids stay in both
     * lists, so a ready adapter from a removed item can still be served.
     */
    public void refreshLineItems(AdUnitConfig adUnit) {
        if (allLineItemIds == null) {
            allLineItemIds = new ArrayList<>();
            for (LineItem lineItem : lineItems) {
                allLineItemIds.add(lineItem.getMedId());
            }
        }

        applyAdUnit(adUnit);
        T adapter;
        for (LineItem lineItem : lineItems) {
            adapter = adapters.get(lineItem.getMedId());
            if (adapter != null) {
                adapter.updateLineItem(lineItem);
            }

            if (!allLineItemIds.contains(lineItem.getMedId())) {
                // 只维护新加的单子
                allLineItemIds.add(lineItem.getMedId());
                allLineItems.add(lineItem);
            }
        }
    }

    /**
     * Takes the parallel count, priority and available line items from the config. lineItems
     * becomes the list the config returns, which cancel may later reorder.
     */
    public final void applyAdUnit(AdUnitConfig adUnit) {
        this.adUnit = adUnit;
        this.loadLimit = this.adUnit.getParallelCount();
        this.sortType = this.adUnit.getPriority();
        this.lineItems = this.adUnit.getAvailableLineItems();
    }

    /**
     * Drops an existing adapter that is not ready but reports it can bid or load again. A ready
     * adapter is kept. After removal, getOrCreateAdapter builds a new adapter for the item.
     */
    public void refreshAdapter(LineItem lineItem) {
        if (!adUnit.isEnabled()) {
            return;
        }
        T adapter = getAdapter(lineItem);
        if (adapter == null || adapter.innerIsReady()) {
            return;
        }
        if (lineItem.isHeaderBidding()) {
            if (adapter.innerCanHeaderBidding()) {
                removeAdapter(adapter, lineItem);
                LogUtil.d(logTag, "Header Bidding Can Load, Remove Old Adapter");
            }
        } else if (adapter.innerCanLoad()) {
            removeAdapter(adapter, lineItem);
            LogUtil.d(logTag, "Not Header Bidding And Can Load, Remove Old Adapter");
        }
    }

    /**
     * Takes the adapter out of the map without destroying it. For a banner, the refresh interval
     * is saved by id.
     */
    public final void removeAdapter(T adapter, LineItem lineItem) {
        adapters.remove(lineItem.getMedId());
        if (adapter instanceof BannerAdWrapper) {
            refreshIntervals.put(lineItem.getMedId(),
                    ((BannerAdWrapper) adapter).getRefreshInterval());
        }
    }

    /**
     * Reuses the mapped adapter or builds one through adapterFactory, registering this mediator as
     * its load or feed listener and its bidding listener before putting it in the map. A banner
     * gets back any refresh interval saved by removeAdapter. Returns null when the factory cannot
     * build an adapter; nothing is cached then, so a later call tries again.
     */
    public T getOrCreateAdapter(LineItem lineItem) {
        T adapter = getAdapter(lineItem);
        if (adapter == null) {
            adapter = (T) adapterFactory.createAdapter(lineItem);
            if (adapter != null) {
                if (adapter instanceof FeedListAdWrapper) {
                    ((FeedListAdWrapper) adapter).setFeedAdListener(this);
                } else {
                    adapter.setAdListener(this);
                }
                if (adapter instanceof BannerAdWrapper
                        && refreshIntervals.containsKey(lineItem.getMedId())) {
                    int refreshInterval = refreshIntervals.get(lineItem.getMedId());
                    ((BannerAdWrapper) adapter).setRefreshInterval(refreshInterval);
                }
                adapter.setHeaderBiddingListener(this);
                adapters.put(lineItem.getMedId(), adapter);
            } else {
                LogUtil.e(logTag,
                        "Failed To Create Adapter: " + lineItem.getNetwork()
                                + ", Class: " + lineItem.getNetworkClassName()
                                + ", Do You Add Related SDK?");
            }
        }
        return adapter;
    }

    public T getAdapter(LineItem lineItem) {
        if (adapters.containsKey(lineItem.getMedId())) {
            return adapters.get(lineItem.getMedId());
        }
        return null;
    }

    /**
     * Returns an empty string when the adapter is null.
     */
    public String getRequestId(T adapter) {
        return adapter != null ? adapter.getLineItemRequestId() : "";
    }

    public String getAdapterRequestId(LineItem lineItem) {
        T adapter = adapters.get(lineItem.getMedId());
        return getRequestId(adapter);
    }

    /**
     * Removes the bid-wait task and pauses the handler, which drops pending loop and timeout
     * messages, before reporting. Later callbacks in the same run find notified true and report
     * nothing, and with running false, onAdLoaded schedules no further passes.
     */
    public void notifyLoaded(String id) {
        handler.removeCallbacks(headerBiddingTimeout);
        MediatorHandler.pause(handler);
        if (!notified) {
            // take care: may invoke more than once
            notified = true;
            if (mediatorListener != null) {
                mediatorListener.onAdLoaded(id);
            } else if (adListener != null) {
                adListener.onAdLoaded(id);
            }
            running = false;
            LineItem lineItem = findActiveLineItem(id);
            if (lineItem != null) {
                LogUtil.d(logTag, "Notify App Loaded, LineItem: " + lineItem.getDescription());
            }
            TorneRelAdsTracker.getInstance().trackAdUnitLoaded(adUnit);
        }
    }

    /**
     * Detaches the listeners, pauses the handler and destroys every adapter, including those of
     * removed items. Clearing allLineItemIds makes getPendingLineItemIds return an empty list from
     * then on.
     */
    @Override
    public void release() {
        LogUtil.d(logTag, "destroy");
        mediatorListener = null;
        adListener = null;
        MediatorHandler.pause(handler);

        for (T adapter : adapters.values()) {
            if (adapter instanceof FeedListAdWrapper) {
                ((FeedListAdWrapper) adapter).setFeedAdListener(null);
            } else {
                adapter.setAdListener(null);
            }
            adapter.innerDestroy();
        }
        if (allLineItemIds != null) {
            allLineItemIds.clear();
        }
    }

    /**
     * Starts a new run unless one is already running. It clears the per-run lists and flags,
     * applies any pending config and orders lineItems. It then either resumes the handler at once
     * or starts bids and leaves the handler paused while it waits.
     */
    @Override
    public void load() {
        if (!running) {
            String mode = adUnit.isAdPriorityUseCache() ? "Use Cache First" : "Reload Every Time";
            LogUtil.d(logTag, "Start Mediator: " + mode);
            running = true;
            startedLineItemIdList.clear();
            isAnyLineItemStart = false;
            notified = false;
            failedLineItemIdList.clear();
            timedOutLineItemList.clear();
            requestedLineItemIdList.clear();
            headerBiddingLineItemIdList.clear();
            headerBiddingPending = 0;

            if (pendingAdUnit != null) {
                refreshLineItems(pendingAdUnit);
                pendingAdUnit = null;
            }

            // 单子顺序打乱排序
            if (adUnit.getLoadMode() == LoadMode.SHUFFLE) {
                shuffleLineItems();
            } else {
                Collections.shuffle(lineItems);
                Collections.sort(lineItems);
            }

            String modeName = adUnit.getLoadMode().getModeName();

            LogUtil.d(logTag, "===== " + modeName + ", LineItem List Is: =====");
            for (LineItem lineItem : lineItems) {
                LogUtil.d(logTag, lineItem.getDescription());
            }
            LogUtil.d(logTag, "===== " + modeName + ", LineItem List End. =====");

            // A ParallelCacheLoader run skips unit request tracking and header bidding here and
            // starts the waterfall directly.
            boolean isClMode = this instanceof ParallelCacheLoader;
            boolean directStartWaterfall = false;
            if (!isClMode) {
                TorneRelAdsTracker.getInstance().trackAdUnitRequest(adUnit);
            }
            if (adUnit.getLoadMode() == LoadMode.SHUFFLE) {
                directStartWaterfall = true;
                LogUtil.d(logTag, "Shuffle Mode, Directly Start Waterfall");
            } else if (isClMode) {
                directStartWaterfall = true;
                LogUtil.d(logTag, "CL Mode, Directly Start Waterfall");
            } else if (!startHeaderBidding()) {
                directStartWaterfall = true;
                LogUtil.d(logTag, "==No LineItem Do Header Bidding, " +
                        "Directly Start Waterfall");
            } else {
                // header bidding wait to resume waterfall msg
                int headerBiddingTimeOut = adUnit.getHeaderBiddingTimeOut();
                LogUtil.d(logTag, "==Has LineItem Do Header Bidding, " +
                        "Wait Bidding RequestTimeOut: " + headerBiddingTimeOut + "ms");
                // The handler stays paused during the wait, and notifyLoaded and notifyFailed
                // remove this task. Bid results resume the handler once
                // headerBiddingLineItemIdList is empty.
                handler.postDelayed(headerBiddingTimeout, headerBiddingTimeOut);
            }

            if (directStartWaterfall) {
                // resume clears the paused flag and queues the first runWaterfall pass.
                MediatorHandler.resume(handler);
            }
        } else {
            LogUtil.d(logTag, "Mediator Is Loading");
        }
    }

    @Override
    public void onAdShown(String id) {
        notifyAdShown(id, null);
    }

    /**
     * The shown event is tracked only for ids still in lineItems; an event from a removed item is
     * forwarded without tracking.
     */
    public final void notifyAdShown(String id, Feed feed) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            LogUtil.d(logTag, "onAdShown, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackAdShown(lineItem, getAdapterRequestId(lineItem));
        }
        if (mediatorListener != null) {
            mediatorListener.onAdShown(id);
        } else if (adListener != null) {
            adListener.onFeedShown(id, feed);
        }
    }

    @Override
    public void onAdClicked(String id) {
        notifyAdClicked(id, null);
    }

    /**
     * Only logs before forwarding; no tracker call is made for this event.
     */
    public final void notifyAdClicked(String id, Feed feed) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            LogUtil.d(logTag, "onAdClicked, LineItem: " + lineItem.getDescription());
        }
        if (mediatorListener != null) {
            mediatorListener.onAdClicked(id);
        } else if (adListener != null) {
            adListener.onFeedClicked(id, feed);
        }
    }

    @Override
    public void onAdClosed(String id) {
        notifyAdClosed(id, null);
    }

    public final void notifyAdClosed(String id, Feed feed) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            LogUtil.d(logTag, "onAdClosed, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackAdClosed(lineItem, getAdapterRequestId(lineItem));
        }
        if (mediatorListener != null) {
            mediatorListener.onAdClosed(id);
        } else if (adListener != null) {
            adListener.onFeedClosed(id, feed);
        }
    }

    @Override
    public void onAdFailed(String id, AdError error) {
        handleLoadFailure(id, error, false);
    }

    /**
     * Like notifyLoaded, it removes the bid-wait task and pauses the handler before reporting, and
     * it reports only once. The error is tagged with the unit id and name and passed with an empty
     * line item id.
     */
    public void notifyFailed(AdError error) {
        handler.removeCallbacks(headerBiddingTimeout);
        MediatorHandler.pause(handler);
        if (!notified) {
            notified = true;
            error.innerAdUnitId(adUnit.getAdUnitId()).innerAdUnitName(adUnit.getName());
            if (mediatorListener != null) {
                mediatorListener.onAdFailed("", error);
            } else if (adListener != null) {
                adListener.onAdFailed("", error);
            }
            running = false;
            LogUtil.d(logTag, "Notify App Failed");
            TorneRelAdsTracker.getInstance().trackAdUnitFailedToLoad(adUnit, error);
        }
    }

    /**
     * Searches allLineItems, so removed items are found too; returns null for ids never
     * configured.
     */
    @Override
    public LineItem findLineItem(String id) {
        for (LineItem lineItem : allLineItems) {
            if (lineItem.getMedId().equals(id)) {
                return lineItem;
            }
        }
        return null;
    }

    @Override
    public boolean hasAvailable() {
        return getAdapter() != null;
    }

/** ============================== HeaderBidding ============================== */

    public Runnable headerBiddingTimeout = new HeaderBiddingTimeoutTask(this);

    /**
     * Stores the bid price as the item's eCPM. In SHUFFLE mode nothing else happens; the timeout
     * that startLineItem scheduled triggers the next pass. In other modes it re-sorts lineItems
     * using the new price and removes the id from the bidding list. Once that list is empty during
     * a run, it starts the waterfall: resume if the handler is still paused waiting for bids,
     * otherwise restart to queue a fresh pass.
     */
    @Override
    public void onHeaderBiddingSuccess(String unitId, HeaderBiddingResponse response) {
        double eCPM = response.getECPM();
        // The price is narrowed from double to float to store it as the item's eCPM.
        float cpm = (float) eCPM;
        findLineItem(unitId).setEcpm(cpm);
        LogUtil.d(logTag, "onHeaderBiddingSuccess, eCPM: " + cpm);
        T adapter = adapters.get(unitId);
        if (adapter != null) {
            long bidTime = adapter.getStatus().getHeaderBiddingSuccessSpentTime();
            LogUtil.d(logTag, "HeaderBidding Success SpentTime is "
                    + bidTime + "ms, time is " + bidTime / 1000f + "s");
        }
        if (adUnit.getLoadMode() == LoadMode.SHUFFLE) {
            LogUtil.d(logTag, "Shuffle Mode, Don't Sort LineItemList");
        } else {
            LogUtil.d(logTag, "Not Shuffle Mode, Sort LineItemList");
            Collections.sort(lineItems);
            String modeName = adUnit.getLoadMode().getModeName();
            LogUtil.d(logTag, "===== " + modeName + ", BidSuccess Sorted LineItem List Is: =====");
            for (LineItem bidLineItem : lineItems) {
                LogUtil.d(logTag, bidLineItem.getDescription());
            }
            LogUtil.d(logTag, "===== " + modeName + ", BidSuccess Sorted LineItem List End. =====");

            // 从headerBiddingLineItemIdList中删除该单子
            headerBiddingLineItemIdList.remove(unitId);
            // 如果Header bidding都执行完了，开始走瀑布流。
            if (headerBiddingLineItemIdList.isEmpty() && running) {
                LogUtil.d(logTag, "All HeaderBidding Finish, Do Normal Waterfall");
                boolean isWaitingMsg = MediatorHandler.isPaused(handler);
                if (isWaitingMsg) {
                    MediatorHandler.resume(handler);
                } else {
                    MediatorHandler.restart(handler);
                }
            }
        }
    }

    /**
     * Removes the id from the bidding list before calling handleLoadFailure, whose bidding branch
     * resumes the waterfall only once that list is empty.
     */
    @Override
    public void onHeaderBiddingFailed(String unitId, AdError error) {
        LogUtil.e(logTag, "onHeaderBiddingFailed: " + error.toString());
        T adapter = adapters.get(unitId);
        if (adapter != null) {
            long failTime = adapter.getStatus().getHeaderBiddingFailedSpentTime();
            LogUtil.e(logTag, "HeaderBidding Failed SpentTime is "
                    + failTime + "ms, time is " + failTime / 1000f + "s");
        }
        headerBiddingLineItemIdList.remove(unitId);
        handleLoadFailure(unitId, error, true);
    }

    /**
     * Taking the id off the timed-out list means allLineItemsFailed no longer counts a late load
     * as failed. While a run is in progress, the pass runs at once on the main thread or is queued
     * through restart from any other thread; restart does nothing while the handler is paused,
     * such as during the bid wait.
     */
    @Override
    public void onAdLoaded(String unitId) {
        timedOutLineItemList.remove(unitId);
        LineItem lineItem = findActiveLineItem(unitId);
        if (lineItem != null) {
            if (!notified) {
                LogUtil.d(logTag, "onAdLoaded, LineItem: " + lineItem.getDescription());
            }
            TorneRelAdsTracker.getInstance().trackAdLoaded(lineItem, getAdapterRequestId(lineItem));
        }
        if (!notified) {
            T adapter = adapters.get(unitId);
            if (adapter != null) {
                long loadTime = adapter.getStatus().getLoadSuccessSpentTime();
                LogUtil.d(logTag, "Load Success SpentTime is "
                        + loadTime + "ms, time is " + loadTime / 1000f + "s");
            }
        }
        if (running) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runWaterfall();
            } else {
                MediatorHandler.restart(handler);
            }
        }
    }

    /**
     * A main-looper handler that drives the passes. It holds the mediator weakly, so queued
     * messages do not keep it alive. It starts paused; while paused every message is ignored, and
     * pause also purges the queued ones.
     */
    public static boolean isWaitingHeaderBidding(WaterfallMediator m) {
        return m.running && MediatorHandler.isPaused(m.handler);
    }

    public static List<String> getHeaderBiddingIds(WaterfallMediator m) {
        return m.headerBiddingLineItemIdList;
    }

    public static int getHeaderBiddingPending(WaterfallMediator m) {
        return m.headerBiddingPending;
    }

    protected static class MediatorHandler extends Handler {

        public WeakReference<WaterfallMediator> mediatorRef;
        public boolean paused = true;

        public MediatorHandler(WaterfallMediator mediator, Looper looper) {
            super(looper);
            this.mediatorRef = new WeakReference<>(mediator);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message that arrives while paused is dropped, not deferred until resume.
            if (paused) {
                return;
            }
            // If the mediator has been garbage collected, the message is ignored.
            WaterfallMediator mediator = mediatorRef.get();
            if (mediator == null) {
                return;
            }

            switch (msg.what) {
                case MEDIATOR_LOOP_WATERFALL:
                    mediator.runWaterfall();
                    break;
                case MEDIATOR_TIMEOUT:
                    LineItem lineItem = (LineItem) msg.obj;
                    AdUnit adapter = mediator.getAdapter(lineItem);
                    // An item whose adapter is ready at its deadline is not marked timed out; in
                    // either case a new pass runs.
                    if (!adapter.innerIsReady()) {
                        mediator.timedOutLineItemList.add(lineItem.getMedId());
                    }
                    if (!mediator.failedLineItemIdList.contains(lineItem.getMedId())) {
                        LogUtil.e(mediator.logTag, "Load TimeOut, LineItem: "
                                + lineItem.getDescription());
                    }
                    mediator.runWaterfall();
                    break;
                default:
                    break;
            }
        }

        public static void resume(MediatorHandler handler) {
            handler.resume();
        }

        public static void pause(MediatorHandler handler) {
            handler.pause();
        }

        public static void restart(MediatorHandler handler) {
            handler.restart();
        }

        public static boolean isPaused(MediatorHandler handler) {
            return handler.paused;
        }

        /**
         * Unpauses and always queues one pass, even if a pass is already queued.
         */
        public final void resume() {
            paused = false;
            sendEmptyMessage(MEDIATOR_LOOP_WATERFALL);
        }

        public final void pause() {
            paused = true;
            removeMessages(MEDIATOR_LOOP_WATERFALL);
            removeMessages(MEDIATOR_TIMEOUT);
        }

        /**
         * Replaces any queued pass with a single new one, so bursts of callbacks collapse into one
         * pass; does nothing while paused.
         */
        public final void restart() {
            if (paused) {
                return;
            }
            removeMessages(MEDIATOR_LOOP_WATERFALL);
            sendEmptyMessage(MEDIATOR_LOOP_WATERFALL);
        }
    }

    @Override
    public void setListener(InnerAdListener listener) {
        this.mediatorListener = listener;
    }

    @Override
    public void setFeedListener(FeedListener listener) {
        this.adListener = listener;
    }

    @Override
    public void onFeedClosed(String s, @Nullable Feed feed) {
        notifyAdClosed(s, feed);
    }

    @Override
    public void onFeedClicked(String id, @Nullable Feed feed) {
        notifyAdClicked(id, feed);
    }

    @Override
    public void onFeedShown(String id, @Nullable Feed feed) {
        notifyAdShown(id, feed);
    }

    /**
     * Forwards only to mediatorListener, cast to InnerRewardedListener, so for rewarded units the
     * listener set through setListener must implement that interface or the cast throws.
     */
    @Override
    public void onUserRewarded(String id, RewardedVideoAd.RewardItem item) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            LogUtil.d(logTag, "onRewarded, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackRewarded(lineItem, getAdapterRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((InnerRewardedListener)mediatorListener).onUserRewarded(id, item);
        }
    }

    @Override
    public void onVideoStarted(String id) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            LogUtil.d(logTag, "onVideoStarted, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackVideoStarted(lineItem, getAdapterRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((InnerRewardedListener)mediatorListener).onVideoStarted(id);
        }
    }

    @Override
    public void onVideoCompleted(String id) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            LogUtil.d(logTag, "onVideoCompleted, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackVideoCompleted(lineItem, getAdapterRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((InnerRewardedListener)mediatorListener).onVideoCompleted(id);
        }
    }

    @Override
    public void onRewardFailed(String id) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            LogUtil.d(logTag, "onRewardFailed, LineItem: " + lineItem.getDescription());
            TorneRelAdsTracker.getInstance().trackRewardFailed(lineItem, getAdapterRequestId(lineItem));
        }
        if (mediatorListener != null) {
            ((InnerRewardedListener)mediatorListener).onRewardFailed(id);
        }
    }

    /**
     * Shared path for load and bid failures. For current items it adds network and unit details to
     * the error and tracks it, then marks the id failed and moves the run on. A failed bid resumes
     * the waterfall only if it was the last pending bid and the handler is still paused. A failed
     * load calls restart, which has no effect while the handler is paused.
     */
    public final void handleLoadFailure(String id, AdError error, boolean isHeaderBidding) {
        LineItem lineItem = findActiveLineItem(id);
        if (lineItem != null) {
            error.innerNetwork(lineItem.getNetwork())
                    .innerAdUnitId(adUnit.getAdUnitId())
                    .innerAdUnitName(adUnit.getName())
                    .innerLineItemParams(lineItem.getDescription());

            if (!notified) {
                LogUtil.e(logTag, "onAdFailedToLoad, LineItem: "
                        + lineItem.getDescription() + ", Error is:\n" + error.toString());
            }

            TorneRelAdsTracker.getInstance().trackAdFailedToLoad(lineItem, getAdapterRequestId(lineItem), error);
        }
        if (!notified) {
            T adapter = adapters.get(id);
            if (adapter != null) {
                long failTime = adapter.getStatus().getLoadFailedSpentTime();
                LogUtil.e(logTag, "Load Failed SpentTime Is " + failTime
                        + "ms, time is " + failTime / 1000f);
            }
        }

        // Recorded whether or not the outcome was already reported, so allLineItemsFailed sees
        // every failure in the run.
        failedLineItemIdList.add(id);

        if (running) {
            if (isHeaderBidding) {
                LogUtil.d(logTag, "isHeaderBidding LineItem Failed");
                if (headerBiddingLineItemIdList.isEmpty()) {
                    LogUtil.d(logTag, "mHeaderBiddingLineItemIdList Is Empty");
                    boolean isWaitingMsg = MediatorHandler.isPaused(handler);
                    if (isWaitingMsg) {
                        // 最后一个header bidding失败
                        LogUtil.d(logTag, "All HeaderBidding Finish, Start Normal Waterfall");
                        MediatorHandler.resume(handler);
                    }
                }
            } else {
                MediatorHandler.restart(handler);
            }
        }
    }
}
