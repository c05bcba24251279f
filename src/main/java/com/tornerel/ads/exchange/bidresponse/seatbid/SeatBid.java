/*
 * Turns one seat's JSON object into a SeatBid, parsing each element of its "bid" array through
 * Bid.parse in array order; BidResponse.parse calls it for every seat.
 */
package com.tornerel.ads.exchange.bidresponse.seatbid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// bid response seat bid
public class SeatBid {
    public String seat;
    public int group;
    public ArrayList<Bid> bids = new ArrayList<>();
    public Bid getBid(int pos) {
        return bids.get(pos);
    }

    public static SeatBid parse(JSONObject jsonObject) {
        SeatBid seatBid = new SeatBid();
        seatBid.seat = jsonObject.optString("seat");
        // A missing or non-numeric group becomes 0.
        seatBid.group = jsonObject.optInt("group");
        // Without a bid array the list stays empty rather than null.
        JSONArray jsonArray = jsonObject.optJSONArray("bid");
        if (jsonArray != null) {
            int size = jsonArray.length();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    Bid bid = Bid.parse(obj);
                    seatBid.bids.add(bid);
                }
            }
        }
        return seatBid;
    }
}
