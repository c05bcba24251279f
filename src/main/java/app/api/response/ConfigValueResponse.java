/*
 * Response whose data holds one configuration value as a raw string; any parsing is left to the
 * caller.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class ConfigValueResponse extends BaseResponse {
    @SerializedName("data")
    public ConfigValue data;

    public static class ConfigValue {
        @SerializedName("value")
        public String value;

    }
}
