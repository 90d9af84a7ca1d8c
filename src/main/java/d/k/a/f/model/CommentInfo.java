/*
 * Comment reference that holds only its id; Gson reads it from JSON, and it can travel in a
 * Parcel.
 */
package d.k.a.f.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentInfo implements Parcelable {


    @SerializedName("commentId")
    public String commentId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeToParcel and the Parcel constructor must handle fields in the same order; today
        // that is just commentId.
        dest.writeString(this.commentId);
    }


    /**
     * Android uses this to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<CommentInfo> CREATOR = new Creator() {

        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };


    public CommentInfo() {
    }

    public CommentInfo(Parcel in) {
        this.commentId = in.readString();
    }

}
