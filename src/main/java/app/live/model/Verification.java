package app.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import d.i.a.b0.c_2;

/**
 * Holds one attestation string, the only value in its parcel.
 */
public class Verification implements Parcelable {

    @c_2("attestation")
    public String attestation;

    public Verification() {
    }

    /**
     * A null attestation round-trips as null.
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
