/*
 * Gson model with an enable string, a unit id, a list of effect units, and retry intervals as an
 * int array that stays null when absent.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeUnitConfig {

    @SerializedName("enable")
    public String enable;

    @SerializedName("he_unit")
    public String heUnit;

    @SerializedName("effect_units")
    public List<String> effectUnits;

    @SerializedName("retry_intervals")
    public int[] retryIntervals;

}
