/*
 * Gson model for the remaining collect and claim counts; fields missing from the JSON stay 0.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class CollectQuota {
    @SerializedName("rest_collect_number") // 剩余收集次数
    public int restCollectNumber;
    @SerializedName("rest_claim_number")  // 剩余领取次数
    public int restClaimNumber;

}
