/*
 * Response whose data carries the current cash and coin balances; data stays null when the JSON
 * has no data field.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class CoinCashResponse extends BaseResponse {
    @SerializedName("data")
    public CoinCash data;

    public static class CoinCash {
        @SerializedName("current_cash")
        public float currentCash;
        @SerializedName("current_coin")
        public int currentCoin;

    }
}
