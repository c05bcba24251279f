/*
 * Gson model of one withdrawal request, with mappings from its status code to display text and to
 * a color.
 */
package app.api.model;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

public class WithdrawRecord {
    @SerializedName("amount")
    public double amount;
    @SerializedName("status_comment")
    public String statusComment;
    @SerializedName("requested_day")
    public String requestedDay;

    @SerializedName("status")
    public int status;



    /**
     * Codes 1 to 5 and 100 have fixed labels; any other code, including 0 when status is absent,
     * shows the generic in-progress label.
     */
    public String getStatusText() {
        switch (status) {
            case 1:
                return "等待审核";
            case 2:
                return "审核通过";
            case 3:
                return "审核驳回";
            case 4:
                return "正在打款";
            case 5:
                return "提现失败";
            case 100:
                return "提现成功";
            default:
                return "正在处理";

        }
    }

    /**
     * Rejected (3) and failed (5) share one color, success (100) has its own, and every other code
     * uses the default color.
     */
    public int getStatusColor() {
        switch (status) {
            case 3:
            case 5:
                return Color.parseColor("#FC574F");
            case 100:
                return Color.parseColor("#FDA729");

            default:
                return Color.parseColor("#1993FB");

        }
    }

}
