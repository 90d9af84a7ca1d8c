/*
 * Wraps the single attestation string of a user's verification, filled by Gson from its key and
 * parceled as one string so UserProfile can embed it.
 */
package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Verification implements Parcelable {

    @SerializedName("attestation")
    public String attestation;

    public Verification() {
    }

    /**
     * A null attestation is written and read back as null.
     */
    public Verification(Parcel in) {
        this.attestation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attestation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name when UserProfile calls readParcelable for its verification.
     */
    public static final Creator<Verification> CREATOR = new Creator<Verification>() {

        @Override
        public Verification createFromParcel(Parcel source) {
            return new Verification(source);
        }

        @Override
        public Verification[] newArray(int size) {
            return new Verification[size];
        }
    };
}
