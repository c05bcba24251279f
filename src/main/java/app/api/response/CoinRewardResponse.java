/*
 * Response for a coin reward: data carries the coins granted plus the resulting coin and cash
 * balances, the two values updateCoinAndCash takes.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class CoinRewardResponse extends BaseResponse {
    @SerializedName("data")
    public CoinReward data;

    public static class CoinReward {
        @SerializedName("coin_delta")
        public int coinDelta; // 本次金币奖励数量
        @SerializedName("current_cash")
        public float currentCash; // 当前现金
        @SerializedName("current_coin")
        public int currentCoin; // 当前金币余额
    }
}
