/*
 * Gson model for one invited user in an invite summary: display name, avatar and the bound award
 * amount.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class InviteeRecord {
    @SerializedName("invitee_name")
    public String inviteeName;
    @SerializedName("bound_award")
    public int boundAward;
    @SerializedName("invitee_avatar")
    public String inviteeAvatar;

}
