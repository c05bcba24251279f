/*
 * Flushes the events held by EventReporter once the global config has loaded; the loaded config
 * itself is not read.
 */
package app.init;

import sdk.ads.core.impl.app.init.AdSdk;

import app.config2.ConfigRequest.GlobalCallback;
import app.config2.GlobalConfig;
import sdk.ads.core.impl.app.report.EventReporter;

public class ConfigUpdateListener implements GlobalCallback {
  public final AdSdk owner;

  public ConfigUpdateListener(AdSdk adsSdkManager) {
    this.owner = adsSdkManager;
  }

  @Override
  public void onGlobalLoaded(GlobalConfig globalConfig) {
    EventReporter.flushEvents();
  }
}
