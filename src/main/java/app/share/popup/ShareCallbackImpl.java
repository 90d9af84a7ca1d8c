package app.share.popup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a ShareCallback becomes after a trip through a Parcel. Parcels carry no state, so this is a
 * fresh callback that drops every outcome, as the presenter's own callback does.
 */
public class ShareCallbackImpl extends ShareTarget.ShareCallback {

  public ShareCallbackImpl(Parcelable.Creator<ShareTarget.ShareCallback> creator, Parcel in) {
    super(in);
  }

  @Override public void onComplete() {
  }

  @Override public void onCancel() {
  }

  @Override public void onError() {
  }
}
