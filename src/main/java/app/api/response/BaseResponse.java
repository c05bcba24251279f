/*
 * Common code and msg envelope for API responses; the static helpers accept a null response.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 通用请求返回
 */
public class BaseResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    public static int getCode(BaseResponse response) {
        // A null response yields -999, and isSuccess treats that as a failure too.
        return response != null ? response.code : -999;
    }

    public static String getMsg(BaseResponse response) {
        return response != null ? response.msg : "未知错误";
    }

    public static boolean isSuccess(BaseResponse response) {
        // Only code 0 counts as success.
        return response != null && response.code == 0;
    }
}
