/*
 * Shared base of the feed entries PhotoFeed, TopicTag and VideoFeed; because it is abstract, Gson
 * builds it through the WorksModelDeserializer named in @JsonAdapter. It holds the id, type code,
 * cover lists, share URL, counters and times that each subclass parcels after its own fields.
 * Diffing uses id plus type for isContentSame and adds the three counters for isItemSame, which
 * PhotoFeed and TopicTag extend with their own flags.
 */
package app.live.model;

import a.b.i.a.d0;

import android.os.Parcelable;
import android.text.TextUtils;

import com.kuaishou.android.base.deserializer.WorksModelDeserializer;
import com.kuaishou.android.base.view.NetworkImageView;

import app.list.paging.DiffableModel;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonAdapter(WorksModelDeserializer.class)
public abstract class FeedItem implements Parcelable, DiffableModel<FeedItem> {

    @SerializedName("type")
    public int type;

    @SerializedName("id")
    public String id;

    @SerializedName("coverUrls")
    public List<String> coverUrls;

    @SerializedName("operationCoverUrls")
    public List<String> operationCoverUrls;

    @SerializedName("operationDescription")
    public String operationDescription;

    @SerializedName("shareUrl")
    public String shareUrl;

    @SerializedName("likedCount")
    public int likedCount;

    @SerializedName("viewCount")
    public int viewCount;

    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("displayTime")
    public String displayTime;

    /**
     * Gson skips transient fields and PhotoFeed, TopicTag and VideoFeed do not parcel it, so it
     * starts false after either path.
     */
    public transient boolean expanded;

    @Override
    public boolean isItemSame(FeedItem another) {
        // Example: same id and type with likedCount 10 versus 11 gives isContentSame true and
        // isItemSame false.
        return isContentSame(another) && likedCount == another.likedCount
                && viewCount == another.viewCount
                && commentCount == another.commentCount;
    }

    @Override
    public boolean isContentSame(FeedItem another) {
        // Both must match, so entries of different type codes sharing an id string stay distinct;
        // TextUtils.equals counts two null ids as equal.
        return TextUtils.equals(id, another.id) && type == another.type;
    }

    /** Same as isContentSame, under the names the list and topic screens call. */
    public boolean isSameItem(FeedItem another) {
        return isContentSame(another);
    }

    public boolean matches(FeedItem another) {
        return isContentSame(another);
    }

    public String getCommentCountText() {
        return d0.b(commentCount);
    }

    public String getLikedCountText() {
        return d0.b(likedCount);
    }

    public String getViewCountText() {
        return d0.b(viewCount);
    }

    public abstract float getAspectRatio();

    /**
     * Type codes used here: 1 photo, 2 live, 3 topic.
     */
    public boolean isLive() {
        return type == 2;
    }

    public boolean isTopic() {
        return type == 3;
    }

    public boolean isPhoto() {
        return type == 1;
    }

    public void loadCover() {
        // Prefetches only the first cover; coverUrls must be non-null and non-empty, or get(0)
        // throws.
        NetworkImageView.prefetchImage(coverUrls.get(0));
    }
}
