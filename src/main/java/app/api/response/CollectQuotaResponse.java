/*
 * Response that wraps a CollectQuota under data, alongside the code and msg envelope.
 */
package app.api.response;

import app.api.model.CollectQuota;

import com.google.gson.annotations.SerializedName;

public class CollectQuotaResponse extends BaseResponse {

    @SerializedName("data")
    public CollectQuota data;
}
