/*
 * Gson model of one reward pool round, nested inside RewardApplyResponse. The round id is a
 * string, while the counts and amounts are ints that default to 0 when absent.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class RewardPool  {
    @SerializedName("sequence_no")
    public String sequenceNo; // 本轮奖池的流水id
    @SerializedName("applied_count")
    public int appliedCount; // 本轮总申请参与的用户数
    @SerializedName("qualified_count")
    public int qualifiedCount; // 本轮总达标的用户数
    @SerializedName("qualified_reward")
    public int qualifiedReward; // 本轮达标奖励
    @SerializedName("reward_pool")
    public int rewardPool; // 本轮奖池的金额
}
