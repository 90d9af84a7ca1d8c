/*
 * Gson model for live statistics: like and total watching counts as strings, a numeric duration,
 * and display strings for both counts.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

/**
 * 直播统计信息
 */
public class LiveStatistics {
    @SerializedName("likeCount")
    public String likeCount;

    @SerializedName("totalWatchingCount")
    public String totalWatchingCount;

    @SerializedName("liveDuration")
    public long liveDuration;

    @SerializedName("displayTotalWatchingCount")
    public String displayTotalWatchingCount;

    @SerializedName("displayLikeCount")
    public String displayLikeCount;

}
