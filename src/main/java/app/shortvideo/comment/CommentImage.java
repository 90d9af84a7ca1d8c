/*
 * Holds one comment picture as an entry for the preview library's image viewer: a URL, a screen
 * Rect and a label. It flattens to and from a Parcel, so a list of them can travel in an Intent
 * extra. getVideoUrl hands back the label field.
 */
package app.shortvideo.comment;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class CommentImage implements IThumbViewInfo {
    public String label;
    public Rect bounds;
    public String url;

    public CommentImage() {
    }

    @Override
    public String getVideoUrl() {
        return label;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getUrl() {
        return url;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: url, bounds, then label.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(this.bounds, flags);
        dest.writeString(this.label);
    }

    public CommentImage(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        label = in.readString();
    }

    public static final Parcelable.Creator<CommentImage> CREATOR = new Parcelable.Creator<CommentImage>() {
        public CommentImage createFromParcel(Parcel source) {
            return new CommentImage(source);
        }

        public CommentImage[] newArray(int size) {
            return new CommentImage[size];
        }
    };
}
