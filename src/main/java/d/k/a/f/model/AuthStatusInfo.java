/*
 * Gson model carrying a single integer authStatus field read from a response.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

public class AuthStatusInfo {

    /**
     * 认证状态
     */
    @SerializedName("authStatus")
    public int authStatus;
}
