/*
 * Generic Gson model for a list of rate items, each pairing a unit string with an int rate.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateItemsConfig {
    @SerializedName("items")
    public List<RateItem> items;

    public static class RateItem {
        @SerializedName("unit")
        public String unit;
        @SerializedName("rate")
        public int rate;
    }

}
