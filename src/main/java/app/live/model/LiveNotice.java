/*
 * Models an announced live stream: notice and stream ids, caption, description, host profile,
 * subscription and ready flags, status, covers, and a start time in raw and display form. The
 * Parcel constructor reads the eleven values in writeToParcel's order, booleans as single bytes
 * and the profile through UserProfile's loader. Diffing treats two notices as the same item and
 * the same content whenever liveNoticeId matches, so neither check looks at subscribed or ready.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.list.paging.DiffableModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveNotice implements Parcelable, DiffableModel<LiveNotice> {

    @SerializedName("liveNoticeId")
    public String liveNoticeId;

    @SerializedName("liveStreamId")
    public String liveStreamId;

    @SerializedName("caption")
    public String caption;

    @SerializedName("description")
    public String description;

    @SerializedName("user")
    public UserProfile user;

    /**
     * The JSON key isSubscribed maps to this differently named field; isReady maps to ready the
     * same way below.
     */
    @SerializedName("isSubscribed")
    public boolean subscribed;

    @SerializedName("status")
    public String status;

    @SerializedName("coverUrls")
    public List<String> coverUrls;

    @SerializedName("liveStartTime")
    public String liveStartTime;

    @SerializedName("displayLiveStartTime")
    public String displayLiveStartTime;

    @SerializedName("isReady")
    public boolean ready;

    public LiveNotice() {
    }

    public LiveNotice(Parcel in) {
        this.liveNoticeId = in.readString();
        this.liveStreamId = in.readString();
        this.caption = in.readString();
        this.description = in.readString();
        // A null user written by writeParcelable reads back as null.
        this.user = in.readParcelable(UserProfile.class.getClassLoader());
        this.subscribed = in.readByte() != 0;
        this.status = in.readString();
        // createStringArrayList gives null when writeStringList wrote a null list, so coverUrls
        // can be null after a round trip.
        this.coverUrls = in.createStringArrayList();
        this.liveStartTime = in.readString();
        this.displayLiveStartTime = in.readString();
        this.ready = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveNoticeId);
        dest.writeString(this.liveStreamId);
        dest.writeString(this.caption);
        dest.writeString(this.description);
        dest.writeParcelable(this.user, flags);
        dest.writeByte(this.subscribed ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeStringList(this.coverUrls);
        dest.writeString(this.liveStartTime);
        dest.writeString(this.displayLiveStartTime);
        dest.writeByte(this.ready ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean isItemSame(LiveNotice another) {
        // Delegates fully, so a notice whose subscribed flag flipped still counts as the same
        // item.
        return isContentSame(another);
    }

    @Override
    public boolean isContentSame(LiveNotice another) {
        // TextUtils.equals counts two null ids as equal; another must be non-null.
        return TextUtils.equals(liveNoticeId, another.liveNoticeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when rebuilding a notice from a Parcel.
     */
    public static final Creator<LiveNotice> CREATOR = new Creator<LiveNotice>() {

        @Override
        public LiveNotice createFromParcel(Parcel source) {
            return new LiveNotice(source);
        }

        @Override
        public LiveNotice[] newArray(int size) {
            return new LiveNotice[size];
        }
    };
}
