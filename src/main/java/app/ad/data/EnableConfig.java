/*
 * Gson model holding the enable switch as a raw String rather than a boolean.
 */
package app.ad.data;

import com.google.gson.annotations.SerializedName;

public class EnableConfig {
    @SerializedName("enable")
    public String enabled;
}
