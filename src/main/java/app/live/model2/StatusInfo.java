/*
 * Reads one int "status" from JSON, which stays 0 when the key is absent.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public class StatusInfo {
    @SerializedName("status")
    public int status;
}
