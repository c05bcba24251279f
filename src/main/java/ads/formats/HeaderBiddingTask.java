/*
 * Runnable that starts header bidding for one BaseAd. It first queues the delayed message,
 * converting seconds to milliseconds, then calls headerBidding; any throwable is printed rather
 * than thrown.
 */
package ads.formats;

public class HeaderBiddingTask implements Runnable {

    public final BaseAd adapter;

    public HeaderBiddingTask(BaseAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            // Header bidding timeout message.
            adapter.mUIHandler.sendEmptyMessageDelayed(4099, adapter.getMaxHeaderBiddingTime() * 1000);
            adapter.headerBidding();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
