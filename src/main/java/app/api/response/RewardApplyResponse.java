/*
 * Response for a reward pool application. data holds the round status as a RewardPool, plus
 * whether the user has applied and whether they qualified; absent booleans default to false.
 */
package app.api.response;

import app.api.model.RewardPool;

import com.google.gson.annotations.SerializedName;

public class RewardApplyResponse extends BaseResponse {
    @SerializedName("data")
    public ApplyStatus data;

    public static class ApplyStatus {
        @SerializedName("status")
        public RewardPool status; // 奖池状态
        @SerializedName("is_qualified")
        public boolean isQualified; // 是否达标
        @SerializedName("is_applied")
        public boolean isApplied; // 是否已参与

    }
}
