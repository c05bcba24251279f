/*
 * Gson-mapped innermost list element of TurntableCloudConfig.lotteryConfigs, pairing award ids
 * with integer percents.
 */
package app.turntable.config;

import com.google.gson.annotations.SerializedName;

public class LotteryAwardConfig
{
    @SerializedName("defaultAwardsId")
    public String defaultAwardsId;

    @SerializedName("awardsId")
    public String awardsId;

    @SerializedName("percent")
    public int percent;

    @SerializedName("percentHasPreWin")
    public int percentHasPreWin;
}
