/*
 * Response that wraps a list of WithdrawRecord entries under records; each entry supplies its own
 * display text and color.
 */
package app.api.response;

import app.api.model.WithdrawRecord;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WithdrawListResponse extends BaseResponse {
    @SerializedName("data")
    public WithdrawList data;

    public static class WithdrawList  {


        @SerializedName("records")
        public ArrayList<WithdrawRecord> records;
    }
}
