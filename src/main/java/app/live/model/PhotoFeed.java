/*
 * Photo entry of the feed, adding dimensions, caption, author, like state, tags and location to
 * FeedItem's shared fields. Its Parcel form writes its own eleven fields first and then the eleven
 * inherited FeedItem fields, and the Parcel constructor must read them back in exactly that order;
 * expanded is left out. isItemSame adds an isLiked comparison to FeedItem's id, type and counter
 * checks, getAspectRatio divides width by height, and loadCover prefetches the first cover and
 * then the author's first head image.
 */
package app.live.model;

import android.os.Parcel;

import com.kuaishou.android.base.view.NetworkImageView;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoFeed extends FeedItem {

    @SerializedName("photoType")
    public int photoType;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("caption")
    public String caption;

    @SerializedName("user")
    public UserProfile user;

    @SerializedName("isLiked")
    public boolean isLiked;

    @SerializedName("mvUrls")
    public List<String> mvUrls;

    @SerializedName("isCurrentPolitics")
    public boolean isCurrentPolitics;

    @SerializedName("duration")
    public float duration;

    @SerializedName("status")
    public int status;

    /**
     * TopicTag is itself a FeedItem, so each tag parcels a full field set, including its own
     * photos list.
     */
    @SerializedName("tags")
    public List<TopicTag> tags;

    @SerializedName("location")
    public String location;

    public PhotoFeed() {
    }

    /**
     * Own fields first, then inherited ones; this order must match writeToParcel field for field.
     */
    public PhotoFeed(Parcel in) {
        this.photoType = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.caption = in.readString();
        this.user = in.readParcelable(UserProfile.class.getClassLoader());
        this.isLiked = in.readByte() != 0;
        this.mvUrls = in.createStringArrayList();
        this.isCurrentPolitics = in.readByte() != 0;
        this.duration = in.readFloat();
        this.status = in.readInt();
        // Each tag is rebuilt through TopicTag.CREATOR, which in turn rebuilds its photos through
        // PhotoFeed.CREATOR.
        this.tags = in.createTypedArrayList(TopicTag.CREATOR);
        // FeedItem has no Parcel code of its own, so its eleven fields are read here after the
        // photo fields.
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
        dest.writeInt(this.photoType);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.caption);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mvUrls);
        dest.writeByte(this.isCurrentPolitics ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.duration);
        dest.writeInt(this.status);
        dest.writeTypedList(this.tags);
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
    public boolean isItemSame(FeedItem another) {
        // The cast runs only after super.isItemSame is true, meaning id and type already match,
        // and another must then be a PhotoFeed; e.g. equal counts with isLiked false versus true
        // gives false.
        return super.isItemSame(another) && isLiked == ((PhotoFeed) another).isLiked;
    }

    @Override
    public float getAspectRatio() {
        // Zero height falls back to 0.75 rather than a float division giving infinity or NaN; 1080
        // by 1920 gives 1080 / 1920 = 0.5625.
        return height == 0 ? 0.75f : (float) width / height;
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

    public boolean isSinglePhoto() {
        // Only photoType 1 returns true; the default 0 from a missing key returns false.
        return photoType == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoFeed> CREATOR = new Creator<PhotoFeed>() {

        @Override
        public PhotoFeed createFromParcel(Parcel source) {
            return new PhotoFeed(source);
        }

        @Override
        public PhotoFeed[] newArray(int size) {
            return new PhotoFeed[size];
        }
    };
}
