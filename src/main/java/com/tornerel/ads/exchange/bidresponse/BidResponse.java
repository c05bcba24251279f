/*
 * Builds an OpenRTB bid response from a parsed JSON object. It copies the top-level strings and
 * passes each element of the "seatbid" array to SeatBid.parse, which in turn passes each bid to
 * Bid.parse. The result is a tree of public fields that callers read directly or by position.
 */
package com.tornerel.ads.exchange.bidresponse;

import com.tornerel.ads.exchange.bidresponse.seatbid.SeatBid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Openrtb bid response
public class BidResponse {
    public String id;
    public String bidId; // unique bid id
    public String cur; // currency
    public String ext;
    public ArrayList<SeatBid> seatBids = new ArrayList<>();

    /**
     * Throws IndexOutOfBoundsException when pos is outside the seat list, which stays empty if the
     * JSON had no seatbid array.
     */
    public SeatBid getSeatBid(int pos) {
        return seatBids.get(pos);
    }

    public static BidResponse parse(JSONObject jsonObject) {
        BidResponse bidResponse = new BidResponse();
        bidResponse.id = jsonObject.optString("id");
        bidResponse.bidId = jsonObject.optString("bidid");
        bidResponse.cur = jsonObject.optString("cur");
        bidResponse.ext = jsonObject.optString("ext");
        JSONArray jsonArray = jsonObject.optJSONArray("seatbid");
        if (jsonArray != null) {
            int size = jsonArray.length();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject seatBidObject = jsonArray.optJSONObject(i);
                    SeatBid seatBid = SeatBid.parse(seatBidObject);
                    bidResponse.seatBids.add(seatBid);
                }
            }
        }
        return bidResponse;
    }
}
