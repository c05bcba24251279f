/*
 * Response for the invite summary: total and valid invitee counts plus a list of InviteeRecord
 * entries. records is null if the JSON omits it.
 */
package app.api.response;

import app.api.model.InviteeRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//邀请汇总
public class InviteSummaryResponse extends BaseResponse {
    @SerializedName("data")
    public InviteSummary data;

    public static class InviteSummary {
        @SerializedName("total")
        public int total;

        @SerializedName("valid")
        public int valid;

        @SerializedName("records")
        public List<InviteeRecord> records;
    }


}
