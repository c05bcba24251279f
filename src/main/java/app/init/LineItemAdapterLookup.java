/*
 * Bridges the waterfall's AdapterCreator to a controller: each line item is built by the
 * controller's createLineItem, so subclass format checks and network config setup apply, and a
 * null result means no unit for that item.
 */
package app.init;

import ads.formats.AdUnit;
import app.ads.waterfall.AdapterCreator;
import app.config2.LineItem;

public class LineItemAdapterLookup implements AdapterCreator {
    public final AdController adapter;

    public LineItemAdapterLookup(AdController adapter) {
        this.adapter = adapter;
    }

    @Override
    public AdUnit createAdapter(LineItem lineItem) {
        return adapter.createLineItem(lineItem);
    }

}
