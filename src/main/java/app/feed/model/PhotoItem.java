/*
 * Gson target for one feed photo entry: each public field is filled from the JSON key named in its
 * annotation, and keys absent from the response leave null, zero or false.
 */
package app.feed.model;

import app.live.model.UserProfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoItem{
    @SerializedName("photoId")
    public String photoId;
    @SerializedName("user")
    public UserProfile user;
    @SerializedName("caption")
    public String caption;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("mvUrls")
    public List<String> mvUrls;
    @SerializedName("coverUrls")
    public List<String> coverUrls;
    @SerializedName("type")
    public int type;
    @SerializedName("shareUrl")
    public String shareUrl;
    @SerializedName("likedCount")
    public int likedCount;
    @SerializedName("commentCount")
    public int commentCount;
    /**
     * viewCount arrives as a String, unlike likedCount and commentCount, so callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("viewCount")
    public String viewCount;
    @SerializedName("isLiked")
    public boolean isLiked;
    @SerializedName("extParams")
    public String extParams;
    @SerializedName("expTag")
    public String expTag;
}
