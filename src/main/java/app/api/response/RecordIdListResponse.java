/*
 * Response that nests the record list one level down, so callers read data.records to reach the
 * RecordId entries.
 */
package app.api.response;

import app.api.model.RecordId;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 记录Id列表
 */
public class RecordIdListResponse extends BaseResponse {
    @SerializedName("data")
    public RecordIdList data;

    public static class RecordIdList {

        @SerializedName("records")
        public ArrayList<RecordId> records;
    }
}
