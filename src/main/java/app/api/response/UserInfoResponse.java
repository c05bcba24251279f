/*
 * Response that carries a UserProfile under data, next to the code and msg envelope.
 */
package app.api.response;

import app.api.model.UserProfile;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {

    @SerializedName("data")
    public UserProfile data;

}
