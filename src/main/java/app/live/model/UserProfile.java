/*
 * Models a user's profile: identity, display text, head image URLs, follow state, counters, an
 * optional Verification and a special-account flag. Gson fills it from the annotated keys, and it
 * travels as a Parcelable both on its own and embedded in Comment, SubComment, LiveNotice,
 * PhotoFeed and VideoFeed, which all read it with this class's loader. Diffing identifies a
 * profile by userId and treats a change in followed as a changed item.
 */
package app.live.model;

import a.b.i.a.d0;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.list.paging.DiffableModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile implements Parcelable, DiffableModel<UserProfile> {

    @SerializedName("userType")
    public int userType;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userName")
    public String userName;

    @SerializedName("userText")
    public String userText;

    @SerializedName("shareUrl")
    public String shareUrl;

    /**
     * PhotoFeed and VideoFeed prefetch only the first entry and skip a null or empty list.
     */
    @SerializedName("userHeadUrls")
    public List<String> userHeadUrls;

    @SerializedName("followed")
    public boolean followed;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("subscribeCount")
    public int subscribeCount;

    @SerializedName("fansCount")
    public int fansCount;

    @SerializedName("photoCount")
    public int photoCount;

    @SerializedName("verification")
    public Verification verification;

    @SerializedName("specialAccount")
    public boolean specialAccount;

    public UserProfile() {
    }

    /**
     * Reads the thirteen fields in writeToParcel's order; a mismatch shifts every later value.
     */
    public UserProfile(Parcel in) {
        this.userType = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userText = in.readString();
        this.shareUrl = in.readString();
        this.userHeadUrls = in.createStringArrayList();
        this.followed = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.subscribeCount = in.readInt();
        this.fansCount = in.readInt();
        this.photoCount = in.readInt();
        // A null verification written by writeParcelable reads back as null.
        this.verification = in.readParcelable(Verification.class.getClassLoader());
        this.specialAccount = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userType);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userText);
        dest.writeString(this.shareUrl);
        dest.writeStringList(this.userHeadUrls);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.subscribeCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.photoCount);
        dest.writeParcelable(this.verification, flags);
        dest.writeByte(this.specialAccount ? (byte) 1 : (byte) 0);
    }

    public String getSubscribeCountText() {
        return d0.b(subscribeCount);
    }

    public String getFansCountText() {
        return d0.b(fansCount);
    }

    public boolean isOfficialUser() {
        // Only userType 2 returns true; the default 0 returns false.
        return userType == 2;
    }

    @Override
    public boolean isItemSame(UserProfile another) {
        // Example: same userId with followed true versus false gives isContentSame true and
        // isItemSame false, so a follow toggle counts as a changed item.
        return isContentSame(another) && followed == another.followed;
    }

    @Override
    public boolean isContentSame(UserProfile another) {
        // TextUtils.equals counts two null ids as equal; another must be non-null.
        return TextUtils.equals(userId, another.userId);
    }

    /** Same as isContentSame, under the name the subscribe head strip calls. */
    public boolean matches(UserProfile another) {
        return isContentSame(another);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readParcelable in the embedding models finds this field by name to rebuild the nested
     * profile.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {

        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
