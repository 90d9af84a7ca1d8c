/*
 * Gson model holding a single integer status from a response.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

public class StatusInfo {

    @SerializedName("status")
    public int status;
}
