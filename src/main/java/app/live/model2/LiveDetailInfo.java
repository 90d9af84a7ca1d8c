/*
 * Gson target for a live room's details. Numeric counters such as watchingCount and likeCount sit
 * beside string display versions of the same values, alongside play and mv URL lists and int codes
 * for status and screen type. Keys missing from the JSON leave numbers at 0, booleans false, and
 * strings and lists null.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveDetailInfo {
    @SerializedName("watchingCount")
    public long watchingCount;
    @SerializedName("likeCount")
    public long likeCount;
    @SerializedName("status")
    public int status;
    @SerializedName("playUrls")
    public List<String> playUrls;
    @SerializedName("mvUrls")
    public List<String> mvUrls;
    @SerializedName("displayWatchingCount")
    public String displayWatchingCount;
    @SerializedName("displayLikeCount")
    public String displayLikeCount;
    /**
     * Unlike the numeric counters beside it, commentCount is read as a String.
     */
    @SerializedName("commentCount")
    public String commentCount;
    @SerializedName("hasLiveRoomTab")
    public boolean hasLiveRoomTab;
    @SerializedName("screenType")
    public int screenType;
    @SerializedName("totalWatchingCount")
    public int totalWatchingCount;
    @SerializedName("displayTotalWatchingCount")
    public String displayTotalWatchingCount;
}
