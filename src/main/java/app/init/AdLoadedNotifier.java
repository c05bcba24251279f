/*
 * Delivers a successful load on the main thread: first to the controller's onLoaded hook, then to
 * the ad listener or, if that is null, to the feed listener.
 */
package app.init;

public class AdLoadedNotifier implements Runnable {
  public final AdController controller;

  public AdLoadedNotifier(AdController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    try {
      this.controller.onLoaded();
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // At most one branch can apply, because each listener setter clears the other listener.
      if (AdController.getAdListenerOf(this.controller) != null) {
        AdController.getAdListenerOf(this.controller).onAdLoaded();
      } else if (AdController.getFeedListenerOf(this.controller) != null) {
        AdController.getFeedListenerOf(this.controller).onAdLoaded();
      }
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
  }
}
