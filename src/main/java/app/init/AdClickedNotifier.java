/*
 * Delivers a click on the main thread, preferring the ad listener. The feed listener is the
 * fallback and also receives the clicked Feed, which is null when the click came through
 * onAdClicked.
 */
package app.init;

import com.tornerel.ads.core.api.ad.feedlist.Feed;

public class AdClickedNotifier implements Runnable {
  public final AdController controller;
  public final Feed feed;

  public AdClickedNotifier(AdController controller, Feed feed) {
    this.controller = controller;
    this.feed = feed;
  }

  @Override
  public void run() {
    try {
      if (AdController.getAdListenerOf(this.controller) != null) {
        AdController.getAdListenerOf(this.controller).onAdClicked();
      } else if (AdController.getFeedListenerOf(this.controller) != null) {
        AdController.getFeedListenerOf(this.controller).onAdClicked(this.feed);
      }
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
  }
}
