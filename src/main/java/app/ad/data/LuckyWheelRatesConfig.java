/*
 * Gson model for lucky wheel rates; each item carries a use_unit string alongside its unit and int
 * rate.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckyWheelRatesConfig {
    @SerializedName("items")
    public List<LuckyWheelRateItem> items;

    public static class LuckyWheelRateItem {
        @SerializedName("unit")
        public String unit;
        @SerializedName("rate")
        public int rate;
        @SerializedName("use_unit")
        public String useUnit;
    }

}
