/*
 * Posted as a header bidding deadline for one WaterfallMediator. When it fires, it checks whether
 * the mediator is still waiting for bids. It resumes the mediator's handler only if no bid has
 * reported back yet, because then the pending count still equals the number of bidding ids.
 * Otherwise the normal waterfall has already begun and it only logs.
 */
package app.ads.waterfall;

import com.tornerel.ads.core.api.utils.LogUtil;

public class HeaderBiddingTimeoutTask implements Runnable {

    public final WaterfallMediator mediator;

    public HeaderBiddingTimeoutTask(WaterfallMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void run() {
        if (!WaterfallMediator.isWaitingHeaderBidding(mediator)) {
            return;
        }

        if (WaterfallMediator.getHeaderBiddingIds(mediator).size() == WaterfallMediator.getHeaderBiddingPending(mediator)) {
            LogUtil.d(mediator.logTag, "Header Bidding All Reach TimeOut, Do Normal Waterfall");
            WaterfallMediator.MediatorHandler.resume(mediator.handler);
        } else {
            LogUtil.d(mediator.logTag, "Header Bidding Has Finish At Least One, Normal Waterfall Has Started");
        }
    }
}
