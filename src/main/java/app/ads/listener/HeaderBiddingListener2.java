/*
 * Callbacks reporting whether a header bidding request for an ad unit succeeded with a
 * HeaderBiddingResponse or failed with an AdError.
 */
package app.ads.listener;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;

public interface HeaderBiddingListener2 {
    void onHeaderBiddingSuccess(String adUnitId, HeaderBiddingResponse headerBiddingResponse);

    void onHeaderBiddingFailed(String adUnitId, AdError error);
}
