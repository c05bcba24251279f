/*
 * Reports a failure raised by the loader, passing the error unchanged on the main thread. Unlike
 * LoadFailedTrackingNotifier, it adds no message or unit details and records nothing with the
 * tracker. The controller hook runs first, then one listener.
 */
package app.init;

import com.tornerel.ads.core.api.listener.AdError;

public class LoadFailedNotifier implements Runnable {
  public final AdController controller;
  public final AdError error;

  public LoadFailedNotifier(AdController controller, AdError adError) {
    this.controller = controller;
    this.error = adError;
  }

  @Override
  public void run() {
    try {
      this.controller.onLoadFailed(this.error);
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
    try {
      if (AdController.getAdListenerOf(this.controller) != null) {
        AdController.getAdListenerOf(this.controller).onAdFailedToLoad(this.error);
      } else if (AdController.getFeedListenerOf(this.controller) != null) {
        AdController.getFeedListenerOf(this.controller).onAdFailedToLoad(this.error);
      }
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
  }
}
