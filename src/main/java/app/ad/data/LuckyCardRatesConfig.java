/*
 * Gson model for lucky card rates; each item holds a unit, an int rate, an effect ad type and a
 * per-network rate block.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

import java.util.List;

public class LuckyCardRatesConfig {
    @SerializedName("items")
    public List<LuckyCardRateItem> items;

    public static class LuckyCardRateItem {

        @SerializedName("effect_ad_type")
        public String effectAdType;

        /**
         * Kept as an unparsed JsonObject, so its keys are interpreted only by the code that reads
         * it.
         */
        @SerializedName("rate_for_net")
        public JsonObject netRate;

        @SerializedName("unit")
        public String unit;

        @SerializedName("rate")
        public int rate;
    }

}
