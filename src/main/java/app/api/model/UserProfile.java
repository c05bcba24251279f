/*
 * Gson model of the current user, which UserProfileStore also serialises whole into preferences.
 * updateCoinAndCash rewrites only coin and cash. installedAt is a date string that
 * getInstalledDate parses, with a fallback when it is empty.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile  {
    @SerializedName("coin")
    public int coin; // 当前金币
    @SerializedName("cash")
    public float cash;
    @SerializedName("id")
    public String userId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("wechat_openid")
    public String wechatOpenid;
    @SerializedName("name")
    public String name;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("invitation_code")
    public String invitationCode;
    @SerializedName("inviter_id")
    public String inviterId;
    /**
     * 安装时间
     */
    @SerializedName("installed_at")
    public String installedAt;


}
