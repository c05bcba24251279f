/*
 * Delivers a close event on the main thread to whichever listener is set; the feed listener gets
 * the Feed, which is null when the close came through onAdClosed. Anything the app code throws is
 * caught and printed.
 */
package app.init;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

public class AdClosedNotifier implements Runnable {
    public final AdController controller;
    public final Feed feed;

    public AdClosedNotifier(AdController controller, Feed feed) {
        this.controller = controller;
        this.feed = feed;
    }

    @Override
    public void run() {
        try {
            if (AdController.getAdListenerOf(this.controller) != null) {
                AdController.getAdListenerOf(this.controller).onAdClosed();
            } else if (AdController.getFeedListenerOf(this.controller) != null) {
                AdController.getFeedListenerOf(this.controller).onAdClosed(this.feed);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
