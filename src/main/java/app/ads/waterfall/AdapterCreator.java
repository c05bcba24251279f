/*
 * Builds the AdUnit adapter that loads the ad described by one LineItem.
 */
package app.ads.waterfall;

import app.config2.LineItem;
import ads.formats.AdUnit;

public interface AdapterCreator {
    AdUnit createAdapter(LineItem lineItem);
}
