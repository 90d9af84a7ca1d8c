/*
 * Pairs an integer status with a UserProfile and parcels both. The Parcel constructor reads
 * status, then info, in the order writeToParcel writes them.
 */
package app.live.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.live.model.UserProfile;

public class StatusInfo implements Parcelable {

  public int status;
  public UserProfile info;

  public StatusInfo() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(status);
    out.writeParcelable(info, flags);
  }

  public StatusInfo(Parcel in) {
    status = in.readInt();
    // UserProfile's class loader lets the nested Parcelable be rebuilt, and a null written on the
    // other side comes back as null.
    info = in.readParcelable(UserProfile.class.getClassLoader());
  }

  public static final Parcelable.Creator<StatusInfo> CREATOR
      = new Parcelable.Creator() {
    @Override
    public StatusInfo createFromParcel(Parcel in) {
      return new StatusInfo(in);
    }

    @Override
    public StatusInfo[] newArray(int size) {
      return new StatusInfo[size];
    }
  };

}
