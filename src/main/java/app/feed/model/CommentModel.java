/*
 * Carries one comment identifier. Gson fills commentId from the "commentId" key, and Android
 * parcels carry it, with CREATOR rebuilding each object through the Parcel constructor.
 */
package app.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentModel implements Parcelable {
    @SerializedName("commentId")
    public String commentId;
    public static final Creator<CommentModel> CREATOR = new Creator<CommentModel>() {

        @Override
        public CommentModel createFromParcel(Parcel parcel) {
            return new CommentModel(parcel);
        }

        @Override
        public CommentModel[] newArray(int i) {
            return new CommentModel[i];
        }
    };

    public CommentModel() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(commentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CommentModel(Parcel parcel) {
        commentId = parcel.readString();
    }

}
