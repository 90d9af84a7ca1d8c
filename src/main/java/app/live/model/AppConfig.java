/*
 * Holds client tuning values that Gson fills from the annotated keys and that move between
 * components as a Parcelable. Because the no-argument constructor runs, a key missing from the
 * JSON leaves its field at the initializer: 1000 for the like interval, 30 * 1000 = 30000 for the
 * log upload interval, false for the share flag, and 0 for the other three longs.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppConfig implements Parcelable {

    @SerializedName("liveStreamLikeIntervalMillis")
    public long liveStreamLikeIntervalMillis = 1000;

    @SerializedName("clientLogUploadInterval")
    public long clientLogUploadInterval = 30 * 1000;

    @SerializedName("disableWeiboShare")
    public boolean disableWeiboShare = false;

    @SerializedName("queryLiveStatusIntervalMillis")
    public long queryLiveStatusIntervalMillis;

    @SerializedName("queryLiveSummaryIntervalMillis")
    public long queryLiveSummaryIntervalMillis;

    @SerializedName("userIdentityApplyTimeLimit")
    public long userIdentityApplyTimeLimit;

    public AppConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel format; the Parcel constructor reads the same six values
        // in the same order, so a new field must go in at the same spot in both.
        dest.writeLong(this.queryLiveStatusIntervalMillis);
        dest.writeLong(this.queryLiveSummaryIntervalMillis);
        dest.writeLong(this.userIdentityApplyTimeLimit);
        dest.writeLong(this.liveStreamLikeIntervalMillis);
        dest.writeLong(this.clientLogUploadInterval);
        dest.writeByte(this.disableWeiboShare ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AppConfig(Parcel in) {
        this.queryLiveStatusIntervalMillis = in.readLong();
        this.queryLiveSummaryIntervalMillis = in.readLong();
        this.userIdentityApplyTimeLimit = in.readLong();
        this.liveStreamLikeIntervalMillis = in.readLong();
        this.clientLogUploadInterval = in.readLong();
        // Any non-zero byte reads as true, matching the 1 or 0 written for the flag.
        this.disableWeiboShare = in.readByte() != 0;
    }

    public static final Creator<AppConfig> CREATOR = new Creator<AppConfig>() {
        @Override
        public AppConfig createFromParcel(Parcel source) {
            return new AppConfig(source);
        }

        @Override
        public AppConfig[] newArray(int size) {
            return new AppConfig[size];
        }
    };
}
