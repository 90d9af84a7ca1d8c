/*
 * Models a comment with its author, a list of nested replies, attached pictures and a
 * subCommentPcursor string, as filled by Gson from the annotated keys and moved around as a
 * Parcelable. Comment, SubComment and CommentPicture each write and read their fields in one fixed
 * order; the author is embedded with writeParcelable and the two lists with typed-list calls that
 * rebuild elements through the nested CREATORs. For list diffing, two comments count as the same
 * item and the same content exactly when their commentId strings match, so content, replies and
 * pictures are not compared.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.list.paging.DiffableModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment implements DiffableModel<Comment>, Parcelable {

    @SerializedName("commentId")
    public String commentId;

    @SerializedName("objectId")
    public String objectId;

    @SerializedName("content")
    public String content;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("commentUser")
    public UserProfile commentUser;

    @SerializedName("subComments")
    public List<SubComment> subComments;

    @SerializedName("subCommentPcursor")
    public String subCommentPcursor;

    @SerializedName("commentPictures")
    public List<CommentPicture> commentPictures;

    @SerializedName("displayTime")
    public String displayTime;

    public Comment() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one without the other shifts every
     * later field.
     */
    public Comment(Parcel in) {
        this.commentId = in.readString();
        this.objectId = in.readString();
        this.content = in.readString();
        this.timestamp = in.readString();
        // UserProfile's class loader lets the nested profile be found; a null commentUser written
        // by writeParcelable reads back as null.
        this.commentUser = in.readParcelable(UserProfile.class.getClassLoader());
        // Each reply is rebuilt through SubComment.CREATOR; a null list written by writeTypedList
        // reads back as null rather than empty.
        this.subComments = in.createTypedArrayList(SubComment.CREATOR);
        this.subCommentPcursor = in.readString();
        this.commentPictures = in.createTypedArrayList(CommentPicture.CREATOR);
        this.displayTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.objectId);
        dest.writeString(this.content);
        dest.writeString(this.timestamp);
        dest.writeParcelable(this.commentUser, flags);
        dest.writeTypedList(this.subComments);
        dest.writeString(this.subCommentPcursor);
        dest.writeTypedList(this.commentPictures);
        dest.writeString(this.displayTime);
    }

    @Override
    public boolean isItemSame(Comment another) {
        // Delegates, so item identity and content identity are both the commentId alone.
        return isContentSame(another);
    }

    @Override
    public boolean isContentSame(Comment another) {
        // TextUtils.equals counts two null ids as equal and a null against a set id as different;
        // another itself must be non-null.
        return TextUtils.equals(commentId, another.commentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Picture attached to a comment, parceled as url then id; it is not diffable.
     */
    public static class CommentPicture implements Parcelable {

        @SerializedName("pictureUrl")
        public String pictureUrl;

        @SerializedName("pictureId")
        public String pictureId;

        public CommentPicture() {
        }

        public CommentPicture(Parcel in) {
            this.pictureUrl = in.readString();
            this.pictureId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pictureUrl);
            dest.writeString(this.pictureId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CommentPicture> CREATOR = new Creator<CommentPicture>() {

            @Override
            public CommentPicture createFromParcel(Parcel source) {
                return new CommentPicture(source);
            }

            @Override
            public CommentPicture[] newArray(int size) {
                return new CommentPicture[size];
            }
        };
    }

    /**
     * Reply held in a comment's subComments; unlike commentUser, replyToCommentUser is a plain
     * String rather than a UserProfile, and a reply has no nested list of its own.
     */
    public static class SubComment implements Parcelable {

        @SerializedName("commentId")
        public String commentId;

        @SerializedName("objectId")
        public String objectId;

        @SerializedName("content")
        public String content;

        @SerializedName("timestamp")
        public String timestamp;

        @SerializedName("commentUser")
        public UserProfile commentUser;

        @SerializedName("replyToCommentId")
        public String replyToCommentId;

        @SerializedName("replyToCommentUser")
        public String replyToCommentUser;

        public SubComment() {
        }

        /**
         * Reads the seven fields in writeToParcel's order, the profile with UserProfile's loader.
         */
        public SubComment(Parcel in) {
            this.commentId = in.readString();
            this.objectId = in.readString();
            this.content = in.readString();
            this.timestamp = in.readString();
            this.commentUser = in.readParcelable(UserProfile.class.getClassLoader());
            this.replyToCommentId = in.readString();
            this.replyToCommentUser = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.commentId);
            dest.writeString(this.objectId);
            dest.writeString(this.content);
            dest.writeString(this.timestamp);
            dest.writeParcelable(this.commentUser, flags);
            dest.writeString(this.replyToCommentId);
            dest.writeString(this.replyToCommentUser);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubComment> CREATOR = new Creator<SubComment>() {

            @Override
            public SubComment createFromParcel(Parcel source) {
                return new SubComment(source);
            }

            @Override
            public SubComment[] newArray(int size) {
                return new SubComment[size];
            }
        };
    }

    /**
     * Android finds this static field by name when rebuilding a Comment from a Parcel, including
     * through readParcelable.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {

        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
