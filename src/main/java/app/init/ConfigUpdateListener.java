/*
 * Flushes the events held by EventReporter once the global config has loaded; the loaded config
 * itself is not read.
 */
package app.init;

import app.config2.ConfigRequest.GlobalCallback;
import app.config2.GlobalConfig;
import ad.report.EventReporter;

public class ConfigUpdateListener implements GlobalCallback {
  public final AdsSdkManager owner;

  public ConfigUpdateListener(AdsSdkManager adsSdkManager) {
    this.owner = adsSdkManager;
  }

  @Override
  public void onGlobalLoaded(GlobalConfig globalConfig) {
    EventReporter.flushEvents();
  }
}
