/*
 * Holds contact and award text fields for Gson mapping; receiver maps to the JSON key "receive".
 */
package app.profile.model;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {
    @SerializedName("receive")
    public String receiver;
    @SerializedName("phone")
    public String phone;
    @SerializedName("qq")
    public String qq;
    @SerializedName("address")
    public String address;
    @SerializedName("awards")
    public String awards;
}
