/*
 * Gson target holding the profile read from the JSON key "user".
 */
package d.j.a.t.data;

import app.live.model.UserProfile;

import com.google.gson.annotations.SerializedName;

public class UserWrapper {
    @SerializedName("user")
    public UserProfile user;
}
