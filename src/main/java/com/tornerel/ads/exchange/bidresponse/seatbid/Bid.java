/*
 * Copies one bid's JSON fields into a plain holder; SeatBid.parse calls parse once for each entry
 * of its bid array.
 */
package com.tornerel.ads.exchange.bidresponse.seatbid;

import org.json.JSONObject;

// bid response seat bid bid
public class Bid {
    public String id;
    public float price; // price
    public String adm; // ad markup
    public String cid;
    public String adid;
    public String crid;
    public String ext;

    public String getExt() {
        return ext;
    }

    public String getAdm() {
        return adm;
    }

    public static Bid parse(JSONObject jsonObject) {
        Bid bid = new Bid();
        bid.id = jsonObject.optString("id");
        // optDouble yields NaN when price is absent or not numeric, and the float cast keeps it
        // NaN.
        bid.price = (float)jsonObject.optDouble("price");
        bid.adm = jsonObject.optString("adm");
        bid.cid = jsonObject.optString("cid");
        bid.adid = jsonObject.optString("adid");
        bid.crid = jsonObject.optString("crid");
        bid.ext = jsonObject.optString("ext");
        return bid;
    }
}
