/*
 * Gson model for the card layout: a cardInfo list whose items carry scratch and cash flags and a
 * count, with absent flags parsing as false.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardConfig {

    @SerializedName("cardInfo")
    public List<CardItem> cardInfos;


    public static class CardItem {

        @SerializedName("isScratch")
        public boolean scratch;

        @SerializedName("isCash")
        public boolean cash;

        @SerializedName("count")
        public int count;
    }

}
