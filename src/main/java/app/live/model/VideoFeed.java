/*
 * Video entry of the feed, adding status, screen type, caption, author, play and mv URL lists and
 * a description to FeedItem's shared fields. Its Parcel form writes its seven own fields then
 * FeedItem's eleven, read back in the same order; expanded is left out. Unlike PhotoFeed and
 * TopicTag it keeps FeedItem's isItemSame unchanged, so diffing compares only id, type and
 * counters; the aspect ratio is the constant 1.78, and loadCover also prefetches the author's
 * first head image.
 */
package app.live.model;

import android.os.Parcel;

import com.kuaishou.android.base.view.NetworkImageView;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoFeed extends FeedItem {

    @SerializedName("status")
    public int status;

    @SerializedName("screenType")
    public int screenType;

    @SerializedName("caption")
    public String caption;

    @SerializedName("user")
    public UserProfile user;

    @SerializedName("playUrls")
    public List<String> playUrls;

    @SerializedName("mvUrls")
    public List<String> mvUrls;

    @SerializedName("description")
    public String description;

    public VideoFeed() {
    }

    /**
     * Own seven fields first, then FeedItem's eleven; this order must match writeToParcel exactly.
     */
    public VideoFeed(Parcel in) {
        this.status = in.readInt();
        this.screenType = in.readInt();
        this.caption = in.readString();
        // A null user written by writeParcelable reads back as null, which loadCover checks for.
        this.user = in.readParcelable(UserProfile.class.getClassLoader());
        this.playUrls = in.createStringArrayList();
        this.mvUrls = in.createStringArrayList();
        this.description = in.readString();
        this.type = in.readInt();
        this.id = in.readString();
        this.coverUrls = in.createStringArrayList();
        this.operationCoverUrls = in.createStringArrayList();
        this.operationDescription = in.readString();
        this.shareUrl = in.readString();
        this.likedCount = in.readInt();
        this.viewCount = in.readInt();
        this.commentCount = in.readInt();
        this.timestamp = in.readString();
        this.displayTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeInt(this.screenType);
        dest.writeString(this.caption);
        dest.writeParcelable(this.user, flags);
        dest.writeStringList(this.playUrls);
        dest.writeStringList(this.mvUrls);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeStringList(this.coverUrls);
        dest.writeStringList(this.operationCoverUrls);
        dest.writeString(this.operationDescription);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.likedCount);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.timestamp);
        dest.writeString(this.displayTime);
    }

    @Override
    public float getAspectRatio() {
        // Constant, since this class stores no width or height; compare PhotoFeed's derived ratio.
        return 1.78f;
    }

    /**
     * Needs a non-empty coverUrls; the avatar prefetch is skipped when there is no user head URL.
     */
    @Override
    public void loadCover() {
        super.loadCover();

        if (user != null && user.userHeadUrls != null && !user.userHeadUrls.isEmpty()) {
            NetworkImageView.prefetchImage(user.userHeadUrls.get(0));
        }
    }

    public boolean isVisible() {
        // Only status 1 returns true; the default 0 from a missing key returns false.
        return status == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when rebuilding a VideoFeed from a Parcel.
     */
    public static final Creator<VideoFeed> CREATOR = new Creator<VideoFeed>() {

        @Override
        public VideoFeed createFromParcel(Parcel source) {
            return new VideoFeed(source);
        }

        @Override
        public VideoFeed[] newArray(int size) {
            return new VideoFeed[size];
        }
    };
}
