/*
 * Gson model for lottery rates: a list of items, each pairing a unit string with an int rate.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LotteryRatesConfig {
    @SerializedName("items")
    public List<LotteryRateItem> items;

    public static class LotteryRateItem {
        @SerializedName("unit")
        public String unit;
        @SerializedName("rate")
        public int rate;
    }
}
