/*
 * Topic entry of the feed: a tag with name, description, follow state, participation and photo
 * counts and a list of photos, layered on FeedItem's shared fields. Its Parcel form writes its
 * seven own fields and then FeedItem's eleven, with the photos list going through
 * PhotoFeed.CREATOR; PhotoFeed's tags list in turn uses this class's CREATOR, so the two nest.
 * isItemSame adds a followed comparison to FeedItem's check, and the aspect ratio is a constant.
 */
package app.live.model;

import a.b.i.a.d0;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicTag extends FeedItem {

    @SerializedName("tagType")
    public int tagType;

    @SerializedName("tagName")
    public String tagName;

    @SerializedName("description")
    public String description;

    @SerializedName("followed")
    public boolean followed;

    @SerializedName("takePartCount")
    public int takePartCount;

    /**
     * Set from JSON or the Parcel and never derived from photos here, so it can differ from
     * photos.size().
     */
    @SerializedName("photoCount")
    public int photoCount;

    @SerializedName("photos")
    public List<PhotoFeed> photos;

    public TopicTag() {
    }

    /**
     * Own seven fields first, then FeedItem's eleven, in writeToParcel's exact order.
     */
    public TopicTag(Parcel in) {
        this.tagType = in.readInt();
        this.tagName = in.readString();
        this.description = in.readString();
        this.followed = in.readByte() != 0;
        this.takePartCount = in.readInt();
        this.photoCount = in.readInt();
        // A null photos list written by writeTypedList reads back as null.
        this.photos = in.createTypedArrayList(PhotoFeed.CREATOR);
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
    public boolean isItemSame(FeedItem another) {
        // The cast is reached only when FeedItem's checks pass; e.g. equal id, type and counts
        // with followed true versus false gives false.
        return super.isItemSame(another) && followed == ((TopicTag) another).followed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tagType);
        dest.writeString(this.tagName);
        dest.writeString(this.description);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.takePartCount);
        dest.writeInt(this.photoCount);
        dest.writeTypedList(this.photos);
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

    public String getPhotoCountText() {
        return d0.b(photoCount);
    }

    public String getTakePartCountText() {
        return d0.b(takePartCount);
    }

    @Override
    public float getAspectRatio() {
        // Constant for every tag; PhotoFeed uses the same value when its height is 0.
        return 0.75f;
    }

    public boolean isOfficial() {
        // Only tagType 1 returns true; the default 0 returns false.
        return tagType == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicTag> CREATOR = new Creator<TopicTag>() {

        @Override
        public TopicTag createFromParcel(Parcel source) {
            return new TopicTag(source);
        }

        @Override
        public TopicTag[] newArray(int size) {
            return new TopicTag[size];
        }
    };
}
