/*
 * Forwards an impression to the app on the main thread. The ad listener gets onAdShown with no
 * argument, while the feed listener also receives the Feed, which is null when the event came
 * through onAdShown.
 */
package app.init;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

public class AdShownNotifier implements Runnable {
  public final AdController controller;
  public final Feed feed;

  public AdShownNotifier(AdController controller, Feed feed) {
    this.controller = controller;
    this.feed = feed;
  }

  @Override
  public void run() {
    try {
      if (AdController.getAdListenerOf(this.controller) != null) {
        AdController.getAdListenerOf(this.controller).onAdShown();
      } else if (AdController.getFeedListenerOf(this.controller) != null) {
        AdController.getFeedListenerOf(this.controller).onAdShown(this.feed);
      }
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
  }
}
