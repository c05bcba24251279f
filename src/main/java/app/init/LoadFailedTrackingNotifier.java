/*
 * Reports a load failure to the app. It fills the error with the message, the ad unit id and the
 * unit name, and then calls the controller's onLoadFailed hook. Next it calls whichever listener
 * is set, and last it records a request and a failure with the tracker. The hook has its own try
 * block, so a hook that throws cannot stop listener delivery or tracking.
 */
package app.init;

import app.config2.AdUnitConfig;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.utils.LogUtil;

public class LoadFailedTrackingNotifier implements Runnable {
  public final AdController controller;
  public final AdError error;
  public final String message;

  public LoadFailedTrackingNotifier(AdController adController, AdError adError, String str) {
    this.controller = adController;
    this.error = adError;
    this.message = str;
  }

  @Override
  public void run() {
    AdError innerAdUnitName = this.error.innerMessage(this.message)
        .innerAdUnitId(this.controller.adUnitId);
    AdUnitConfig adUnitConfig = this.controller.adUnit;
    // The name stays empty when no ad unit config has been fetched, as happens when the config
    // request itself returned nothing.
    String str = "";
    if (adUnitConfig != null) {
      str = adUnitConfig.getName();
    }
    innerAdUnitName = innerAdUnitName.innerAdUnitName(str);
    try {
      this.controller.onLoadFailed(innerAdUnitName);
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
    try {
      if (AdController.getAdListenerOf(this.controller) != null) {
        AdController.getAdListenerOf(this.controller).onAdFailedToLoad(innerAdUnitName);
      } else if (AdController.getFeedListenerOf(this.controller) != null) {
        AdController.getFeedListenerOf(this.controller).onAdFailedToLoad(innerAdUnitName);
      }
      // Tracking needs a config, so when none was fetched, one is built from the unit id alone.
      AdUnitConfig adUnitConfig2 = this.controller.adUnit;
      if (adUnitConfig2 == null) {
        LogUtil.d(this.controller.logTag, "onAdFailedToLoad, AdUnit Is Null");
        adUnitConfig2 = AdUnitConfig.fromAdUnitId(this.controller.adUnitId);
      }
      TorneRelAdsTracker.getInstance().trackAdUnitRequest(adUnitConfig2);
      TorneRelAdsTracker.getInstance().trackAdUnitFailedToLoad(adUnitConfig2, innerAdUnitName);
    } catch (Exception | Error e2) {
      e2.printStackTrace();
    }
  }
}
