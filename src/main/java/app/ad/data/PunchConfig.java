/*
 * Gson model for punch settings: a hint, a coin_range list, an int rate, a daily count and a
 * daily_first value kept as a String.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PunchConfig {

    @SerializedName("hint")
    public String hint;

    @SerializedName("coin_range")
    public List<Integer> coinRange;

    @SerializedName("rate")
    public int rate;

    @SerializedName("daily_count")
    public int dailyCount;
    @SerializedName("daily_first")
    public String dailyFirst;
}
