/*
 * Gson model for notification settings: a list of unit and rate items, an int trigger interval,
 * two encoded strings and a disable_cites list of strings.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotifyConfig {


    @SerializedName("items")
    public List<NotifyItem> items;

    @SerializedName("trig_int_sec")
    public int trigIntSec;

    /**
     * Stored as the raw Base64 text; nothing in this class decodes it.
     */
    @SerializedName("tt_view_b64")
    public String ttViewBase64;

    @SerializedName("tt_act_b64")
    public String ttActBase64;

    @SerializedName("disable_cites")
    public List<String> disableCites;

    public static class NotifyItem {
        @SerializedName("unit")
        public String unit;
        @SerializedName("rate")
        public int rate;
    }

}
