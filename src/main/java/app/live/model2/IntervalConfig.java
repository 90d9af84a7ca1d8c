/*
 * Millisecond interval read from "intervalMillis"; it stays 0 when the key is absent.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public class IntervalConfig {
    @SerializedName("intervalMillis")
    public long intervalMillis;
}
