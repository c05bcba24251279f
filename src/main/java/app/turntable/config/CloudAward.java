/*
 * Holds one award from TurntableCloudConfig.cloudAwards, filled by Gson.
 * CloudConfigHelper.getAward matches awardId against it, and CacheKeys.getAwardExchangeKey builds
 * the award's exchange key from it. Fields missing from the JSON leave ints at 0 and booleans
 * false.
 */
package app.turntable.config;

import com.google.gson.annotations.SerializedName;

public class CloudAward
{
    @SerializedName("id")
    public String awardId;

    @SerializedName("name")
    public String awardName;

    @SerializedName("rmbValue")
    public String rmbValue;

    @SerializedName("count")
    // 配额
    public int count;

    @SerializedName("consume")
    public int consume;

    @SerializedName("reward")
    public int reward;

    @SerializedName("isCanShowInExchange")
    // 能否在本APP的兑换界面显示,false不显示,true显示
    public boolean isCanShowInExchange;

    @SerializedName("isSixRedpack")
    // 是否是提供六等分红包卡
    public boolean isSixRedpack;

    @SerializedName("isHaveChip")
    // 对应碎片ui,包含碎片
    public boolean isHaveChip;
    
    // 卡片图片链接
    @SerializedName("iconUrl")
    public String iconUrl;

    // 兑换页卡片背景
    @SerializedName("exBgUrl")
    public String exBgUrl;
}
