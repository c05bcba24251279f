/*
 * Converts a VAST XML string into a VAST model object in one static call, creating a new
 * VastHandler and configuration each time.
 */
package app.vast;

import com.tornerel.ads.core.internal.creative.vast.model.VAST;

import g.p.a.b_2;

public class VastParser {
    public static VAST parse(String xml) {
        VastHandler handler = new VastHandler();
        b_2 simpleXml2 = new b_2();
        simpleXml2.a(handler);
        simpleXml2.a(true);
        simpleXml2.b(true);
        return simpleXml2.a().a(xml, VAST.class);
    }
}
