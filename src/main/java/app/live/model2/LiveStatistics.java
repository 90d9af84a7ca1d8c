/*
 * Gson target for live statistics in which every value, including the raw counts and liveDuration,
 * is kept as a string, so any key missing from the JSON stays null.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

public class LiveStatistics {
    @SerializedName("watchingCount")
    public String watchingCount;
    @SerializedName("likeCount")
    public String likeCount;
    @SerializedName("liveDuration")
    public String liveDuration;
    @SerializedName("displayWatchingCount")
    public String displayWatchingCount;
    @SerializedName("displayLikeCount")
    public String displayLikeCount;
    @SerializedName("commentCount")
    public String commentCount;
}
