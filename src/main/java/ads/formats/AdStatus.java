package ads.formats;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.config2.LineItem;

public class AdStatus {
    private final LineItem lineItem;
    private String param = "AdStatus";
    private boolean loading, loaded, consumed, headerBidding, headerBiddingSuccess, headerBiddingConsumed;
    private long loadStartTime, loadedTime, failTime, autoRefreshLoadedTime, headerBiddingStartTime, headerBiddingEndTime;
    private AdError lastError;
    private int errorTime, freezeTime;

    public AdStatus(LineItem lineItem) {
        this.lineItem = lineItem;
        this.errorTime = lineItem.getRequestErrorTime();
        this.freezeTime = lineItem.getRequestFreezeTime();
    }

    public static boolean shouldFreeze(AdError error) {
        return error != null && error.getCode() == AdError.NO_FILL().getCode();
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setLoading() {
        loading = true;
        loaded = false;
        consumed = false;
        loadStartTime = System.currentTimeMillis();
    }

    public void setLoadFailed(AdError error) {
        LogUtil.d(param, "load failed: " + error);
        loading = false;
        loaded = false;
        lastError = error;
        failTime = System.currentTimeMillis();
    }

    public void onFailed(AdError error) {
        setLoadFailed(error);
    }

    public void setLoaded() {
        LogUtil.d(param, "loaded");
        loading = false;
        loaded = true;
        consumed = false;
        loadedTime = System.currentTimeMillis();
    }

    public void onLoaded() {
        setLoaded();
    }

    public void markLoaded() {
        setLoaded();
    }

    public void onAutoLoaded() {
        setLoaded();
    }

    public void setAutoRefreshLoaded() {
        setLoaded();
        autoRefreshLoadedTime = loadedTime;
    }

    public boolean isRequested() {
        return loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadStarted() {
        return loadStartTime > 0;
    }

    public boolean isLoadFinished() {
        return !loading;
    }

    public boolean isLoaded() {
        return loaded && !consumed && System.currentTimeMillis() - loadedTime < lineItem.getCacheTimeOut();
    }

    public boolean isLoadAllowed() {
        if (loading) return false;
        if (lastError == null) return true;
        long wait = shouldFreeze(lastError) ? freezeTime : errorTime;
        return System.currentTimeMillis() - failTime >= wait;
    }

    public void setConsumed() {
        consumed = true;
    }

    public void setHeaderBidding() {
        headerBidding = true;
        headerBiddingSuccess = false;
        headerBiddingConsumed = false;
        headerBiddingStartTime = System.currentTimeMillis();
    }

    public void setHeaderBiddingSuccess() {
        headerBidding = false;
        headerBiddingSuccess = true;
        headerBiddingEndTime = System.currentTimeMillis();
    }

    public void setHeaderBiddingFailed(AdError error) {
        headerBidding = false;
        headerBiddingSuccess = false;
        headerBiddingEndTime = System.currentTimeMillis();
    }

    public void setHeaderBiddingConsumed() {
        headerBiddingConsumed = true;
    }

    public boolean isHeaderBiddingDone() {
        return headerBiddingSuccess && !headerBiddingConsumed;
    }

    public boolean isHeaderBiddingAllowed() {
        return !headerBidding && isLoadAllowed();
    }

    public long getLoadSuccessSpentTime() {
        return loadedTime - loadStartTime;
    }

    public long getLoadFailedSpentTime() {
        return failTime - loadStartTime;
    }

    public long getHeaderBiddingSuccessSpentTime() {
        return headerBiddingEndTime - headerBiddingStartTime;
    }

    public long getHeaderBiddingFailedSpentTime() {
        return headerBiddingEndTime - headerBiddingStartTime;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public long getAutoRefreshLoadedTime() {
        return autoRefreshLoadedTime;
    }

    public void setErrorTime(int errorTime) {
        this.errorTime = errorTime;
    }

    public void setFreezeTime(int freezeTime) {
        this.freezeTime = freezeTime;
    }
}
