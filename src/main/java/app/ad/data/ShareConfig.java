/*
 * Gson model for share settings: a list of unit and rate items, a disable_cites list of strings,
 * and a Base64 string that is stored here without being decoded.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareConfig {


    @SerializedName("items")
    public List<ShareItem> items;

    @SerializedName("disable_cites")
    public List<String> disableCites;


    @SerializedName("tt_view_b64")
    public String ttViewBase64;

    public static class ShareItem {
        @SerializedName("unit")
        public String unit;
        @SerializedName("rate")
        public int rate;
    }

}
