/*
 * Receives the result of the config request sent by AdController.loadAd. A null result reports a
 * failure and may schedule a retry, while a config is stored and loading goes on through
 * onAdUnitReady. In every case the loading flag is cleared at the end, so a later startLoad can
 * fetch again.
 */
package app.init;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.utils.LogUtil;

import app.ads.waterfall.AdLoaderBase;
import app.config2.AdUnitConfig;
import app.config2.ConfigRequest;

public class AdUnitRequestCallback implements ConfigRequest.AdUnitCallback {
  public final AdController controller;

  public AdUnitRequestCallback(AdController controller) {
    this.controller = controller;
  }

  @Override
  public void onAdUnitLoaded(AdUnitConfig adUnitConfig) {
    if (adUnitConfig == null) {
      LogUtil.d(this.controller.logTag, "Request AdUnit Failed");
      AdController.reportLoadFailure(controller, AdError.INTERNAL_ERROR(), "Failed to get AdUnit.");
      if (AdController.shouldRetry(controller)) {
        AdController.retryLoad(controller);
      }
    } else {
      LogUtil.d(this.controller.logTag, "Request AdUnit Success");
      AdUnitConfig adUnitConfig2 = this.controller.adUnit;
      if (adUnitConfig2 == null) {
        this.controller.adUnit = adUnitConfig;
        AdController.onAdUnitReady(this.controller);
      } else {
        // A changed config is pushed into an existing loader so that it runs with the new line
        // items; an equal config leaves the loader as it is.
        if (!adUnitConfig2.equals(adUnitConfig)) {
          this.controller.adUnit = adUnitConfig;
          AdLoaderBase loader = this.controller.loader;
          if (loader != null) {
            loader.init(this.controller.adUnit);
          }
        }
        AdController.onAdUnitReady(this.controller);
      }
    }
    AdController.setLoading(controller, false);
  }
}
