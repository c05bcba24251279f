/*
 * TimerTask whose every run asks the shared FlushScheduler to flush, so how often flushing happens
 * depends on how the task is scheduled.
 */
package app.init;

import sdk.ads.core.impl.app.init.AdSdk;

import java.util.TimerTask;

import sdk.ads.core.impl.app.report.EventReporter;

public class PeriodicFlushTask extends TimerTask {
  public final AdSdk owner;

  public PeriodicFlushTask(AdSdk adsSdkManager) {
    this.owner = adsSdkManager;
  }

  @Override
  public void run() {
    EventReporter.flushEvents();
  }
}
