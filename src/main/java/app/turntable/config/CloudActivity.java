/*
 * Holds one entry of the remote activity list, filled by Gson through the @SerializedName names;
 * configJsonString carries a further JSON document that CloudConfigHelper.getConfigObject parses
 * into a config class.
 */
package app.turntable.config;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CloudActivity
{
    /**
     * Shared yyyy-MM-dd HH:mm:ss pattern that TurntableCloudConfig uses to parse its exchange and
     * lotteryDays date strings.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SerializedName("id")
    public String actId;

    @SerializedName("type")
    public String actType;

    @SerializedName("name")
    public String actName;
    
    // 配置文件
    @SerializedName("configJsonString")
    public String configJsonString;

    @SerializedName("startDate")
    public String startDate;

    @SerializedName("endDate")
    public String endDate;

    @SerializedName("cardIconOfExchange")
    public String cardIconOfExchange;

    @SerializedName("status")
    public String status;
}
