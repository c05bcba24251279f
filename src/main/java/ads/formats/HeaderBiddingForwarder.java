/*
 * Listener adapter that hands a network's bid success or failure to the given BaseAd's
 * header-bidding notify methods, unchanged and on the calling thread.
 */
package ads.formats;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.HeaderBiddingListener;
import com.tornerel.ads.core.api.listener.HeaderBiddingResponse;

/**
 * 网络的 HeaderBidding 结果转发到 {@link BaseAd}
 */
public class HeaderBiddingForwarder implements HeaderBiddingListener {

    public final BaseAd adapter;

    public HeaderBiddingForwarder(BaseAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBidSuccess(HeaderBiddingResponse response) {
        adapter.notifyHeaderBiddingSuccess(response);
    }

    @Override
    public void onBidFailed(AdError errorCode) {
        adapter.notifyHeaderBiddingFailed(errorCode);
    }

}
