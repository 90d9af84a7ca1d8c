/*
 * Base for each share destination. Subclasses implement share and report its outcome through the
 * public listener, which dispatchShare assigns just before calling share.
 */
package app.share.popup;

import android.os.Parcel;
import android.os.Parcelable;

import app.live.model.PopupEvent;

public abstract class ShareTarget {

  public ShareCallback listener;

  public abstract void share(PopupEvent popupEvent);

  /**
   * Outcome callback declared Parcelable, yet writeToParcel writes nothing and the Parcel
   * constructor reads nothing, so a parcel carries no state; CREATOR builds a ShareCallbackImpl
   * from the parcel.
   */
  public abstract static class ShareCallback implements Parcelable {

    public abstract void onComplete();

    public abstract void onCancel();

    public abstract void onError();

    public static final Parcelable.Creator<ShareCallback> CREATOR =
        new Parcelable.Creator<ShareCallback>() {
          @Override
          public ShareCallback createFromParcel(Parcel in) {
                return new ShareCallbackImpl(this, in);
          }

            @Override
            public ShareCallback[] newArray(int size) {
              return new ShareCallback[size];
            }
        };

    public ShareCallback() {
    }

    public ShareCallback(Parcel in) {
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

  }
}
