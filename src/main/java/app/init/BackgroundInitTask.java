/*
 * Initializes the SDK with the owning AdsSdkManager's context, which it reads through
 * AdsSdkManager.contextOf when it runs.
 */
package app.init;

import app.startup.SdkInitializer;

public class BackgroundInitTask implements Runnable {
  public final AdsSdkManager owner;

  public BackgroundInitTask(AdsSdkManager adsSdkManager) {
    this.owner = adsSdkManager;
  }

  @Override
  public void run() {
    SdkInitializer.init(AdsSdkManager.contextOf(this.owner));
  }
}
