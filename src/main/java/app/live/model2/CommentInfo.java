/*
 * Holds a single comment id that Gson fills from the "commentId" key, and that can travel between
 * Android components as a Parcelable through CREATOR, the Parcel constructor and writeToParcel.
 */
package app.live.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentInfo implements Parcelable {
    @SerializedName("commentId")
    public String commentId;

    public CommentInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; any new field must be added to
     * both methods in the same position.
     */
    public CommentInfo(Parcel in) {
        this.commentId = in.readString();
    }

    public static final Creator<CommentInfo> CREATOR = new Creator() {
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the one string field; a null commentId is written and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
    }
}
