/*
 * Loads line items strictly in their listed order, up to loadLimit at a time, and stops at the
 * first ready ad. runWaterfall prefers an ad already ready among the pending ids, then walks the
 * line items. It records each line item in startedLineItemIdList so that none is started twice. It ends
 * with a failure notice when all line items failed or none could start.
 */
package app.ads.waterfall;

import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.config2.AdUnitConfig;
import app.config2.LineItem;
import ads.formats.AdUnit;
import app.util.NetworkUtil;

import java.util.List;

public class SequentialLoader<T extends AdUnit> extends WaterfallMediator<T> {

    public SequentialLoader(AdUnitConfig adUnitConfig, AdapterCreator adapterCreator) {
        super(adUnitConfig, adapterCreator);
    }

    @Override
    public void runWaterfall() {
        // 先看待选广告中是否已有就绪的，有则直接通知；否则按顺序加载
        int pendingCount = 0;
        String loadedId = null;
        // The first ready pending id is the one notified; pendingCount only shows that at least
        // one exists.
        List<String> pendingIds = getPendingLineItemIds();
        if (pendingIds != null) {
            for (String id : pendingIds) {
                AdUnit adapter = adapters.get(id);
                if (adapter != null && adapter.innerIsReady()) {
                    if (loadedId == null) {
                        loadedId = id;
                    }
                    pendingCount++;
                }
            }
        }

        if (pendingCount > 0) {
            // 已有就绪的广告就直接通知，不进行之后的判断
            notifyLoaded(loadedId);
            return;
        }

        if (allLineItemsFailed()) {
            LogUtil.d(logTag, "All Failed");
            notifyFailed(AdError.INTERNAL_ERROR().innerMessage("All LineItem Failed"));
            return;
        }

        int loadingCount = countLoading();
        // Free load slots: with loadLimit 2 and one load running, one more line item may start.
        int canStartCount = loadLimit - loadingCount;

        for (LineItem lineItem : lineItems) {

            T adapter = getAdapter(lineItem);

            if (adapter != null && adapter.innerIsReady()) {
                notifyLoaded(lineItem.getMedId());
                break;
            }

            // Without a network the walk ends with NETWORK_ERROR only when nothing is loading;
            // otherwise it continues.
            if (!NetworkUtil.isConnected(TorneRelAds.getDefault().getContext())) {
                LogUtil.d(logTag, "Network Is Not Connected");
                int loadingCount2 = countLoading();
                if (loadingCount2 == 0) {
                    LogUtil.d(logTag, "Load Failed");
                    notifyFailed(AdError.NETWORK_ERROR());
                    return;
                }
            }

            if (canStartCount <= 0) {
                break;
            }

            if (startedLineItemIdList.contains(lineItem.getMedId())) {
                continue;
            }
            // Marked before the adapter is created, so a line item whose creation or start fails
            // is not tried again in a later run.
            startedLineItemIdList.add(lineItem.getMedId());

            refreshAdapter(lineItem);
            adapter = getOrCreateAdapter(lineItem);
            if (adapter == null) {
                String error = "Failed To Create Adapter: " + lineItem.getNetwork();
                // A creation failure goes through onAdFailed just like a load error.
                onAdFailed(lineItem.getMedId(), AdError.INVALID_REQUEST().innerMessage(error));
                continue;
            }

            if (adapter.innerLoadAd()) {
                isAnyLineItemStart = true;
                canStartCount--;
                handler.sendEmptyMessageDelayed(4096, lineItem.getRequestTimeOut());
                LogUtil.d(logTag, "Start Load LineItem: " + lineItem.getDescription());
                TorneRelAdsTracker.getInstance().trackAdRequest(lineItem, getRequestId(adapter));
            } else {
                // A refused load counts as failed at once, toward allLineItemsFailed.
                failedLineItemIdList.add(lineItem.getMedId());
                continue;
            }

            if (canStartCount <= 0) {
                break;
            }
        }

        if (allLineItemsFailed()) {
            LogUtil.d(logTag, "All Failed");
            notifyFailed(AdError.INTERNAL_ERROR().innerMessage("All LineItem Failed"));
            return;
        }
        // Every line item was tried in this run or an earlier one, yet none began loading.
        if (startedLineItemIdList.size() == lineItems.size() && !isAnyLineItemStart) {
            notifyFailed(AdError.INTERNAL_ERROR().innerMessage("No LineItem Started"));
        }
    }
}
