/*
 * TimerTask whose every run asks the shared FlushScheduler to flush, so how often flushing happens
 * depends on how the task is scheduled.
 */
package app.init;

import java.util.TimerTask;

import app.scheduler.FlushScheduler;

public class PeriodicFlushTask extends TimerTask {
  public final AdsSdkManager owner;

  public PeriodicFlushTask(AdsSdkManager adsSdkManager) {
    this.owner = adsSdkManager;
  }

  @Override
  public void run() {
    FlushScheduler.getInstance().flush();
  }
}
