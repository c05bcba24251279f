/*
 * Declares the contract a format wrapper offers to the code driving a load: header-bidding
 * listener wiring, readiness and permission checks, bid and load entry points, teardown, and
 * access to the current request id, ready line item and status. Every member is abstract, so
 * implementations decide what each call does and in what order.
 */
package ads.formats;

import com.tornerel.ads.core.api.model.ILineItem;

import app.ads.listener.HeaderBiddingListener2;
import app.ads.listener.InnerAdListener;

/**
 * 用来和广告联盟的获取广告的过程进行交互
 */
public abstract class AdUnit {

    public abstract void setHeaderBiddingListener(HeaderBiddingListener2 listener);

    public abstract boolean innerIsHeaderBiddingReady();

    public abstract boolean innerHeaderBidding();

    public abstract boolean innerIsReady();

    public abstract boolean innerLoadAd();

    public abstract void innerDestroy();


    public abstract String getLineItemRequestId();

    public abstract ILineItem getReadyLineItem();

    public abstract AdStatus getStatus();

    public abstract void updateLineItem(ILineItem lineItem);

    public abstract void setAdListener(InnerAdListener adListener);

    public abstract boolean innerCanLoad();

    public abstract boolean innerCanHeaderBidding();

}
