/*
 * Same bridge as LineItemAdapterLookup: createAdapter hands the line item to the controller's
 * createLineItem and returns its result, including null for an item the controller rejects.
 */
package app.init;

import ads.formats.AdUnit;
import app.ads.waterfall.AdapterCreator;
import app.config2.LineItem;

public class LineItemAdapterLookupAlt implements AdapterCreator {
    public final AdController adapter;

    public LineItemAdapterLookupAlt(AdController adapter) {
        this.adapter = adapter;
    }

    @Override
    public AdUnit createAdapter(LineItem lineItem) {
        return adapter.createLineItem(lineItem);
    }
}
