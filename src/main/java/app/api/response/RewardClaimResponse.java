/*
 * Response for a reward claim. data carries the coins granted, the new coin and cash balances, the
 * number of claims left, and the claim's RecordId. Missing numbers deserialise as 0 and a missing
 * record as null.
 */
package app.api.response;

import app.api.model.RecordId;

import com.google.gson.annotations.SerializedName;

public class RewardClaimResponse extends BaseResponse {
    @SerializedName("data")
    public RewardClaim data;

    public static class RewardClaim  {
        @SerializedName("current_coin")
        public int currentCoin; // 当前金币
        @SerializedName("current_cash")
        public float currentCash; // 当前现金
        @SerializedName("rest_count")
        public int restCount; // 剩余次数
        @SerializedName("coin_delta")
        public int coinDelta; // 增加的金币数量

        @SerializedName("record")
        public RecordId record; // 领取记录




    }
}
