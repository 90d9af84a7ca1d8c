/*
 * Gson model for live counters: like, watching and comment counts as strings, a numeric live
 * duration, and display strings for watching and likes.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

public class LiveCounts {

    @SerializedName("likeCount")
    public String likeCount;

    @SerializedName("watchingCount")
    public String watchingCount;

    @SerializedName("commentCount")
    public String commentCount;

    @SerializedName("liveDuration")
    public long liveDuration;

    @SerializedName("displayWatchingCount")
    public String displayWatchingCount;

    @SerializedName("displayLikeCount")
    public String displayLikeCount;

}
