/*
 * Adapts AdController to the AdapterCreator interface, so a waterfall mediator can build one ad
 * adapter per line item through the controller's createLineItem.
 */
package app.init;

import ads.formats.AdUnit;
import app.ads.waterfall.AdapterCreator;
import app.config2.LineItem;

public class LoaderFactoryBridge implements AdapterCreator {
  public final AdController controller;

  public LoaderFactoryBridge(AdController adController) {
    this.controller = adController;
  }

  @Override public AdUnit createAdapter(LineItem lineItem) {
    return controller.createLineItem(lineItem);
  }
}
