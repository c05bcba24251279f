/*
 * Initializes the SDK with the owning AdsSdkManager's context, which it reads through
 * AdsSdkManager.contextOf when it runs.
 */
package app.init;

import sdk.ads.core.impl.app.init.AdSdk;

import app.startup.SdkInitializer;

public class BackgroundInitTask implements Runnable {
  public final AdSdk owner;

  public BackgroundInitTask(AdSdk adsSdkManager) {
    this.owner = adsSdkManager;
  }

  @Override
  public void run() {
    SdkInitializer.init(this.owner.getContext());
  }
}
