/*
 * Parcelable preview entry for one comment picture, holding its URL, on-screen bounds and a label.
 * Instances cross into the previewer activity through an Intent extra, so writeToParcel and the
 * Parcel constructor must read and write the fields in the same order.
 */
package live.comment.fragment;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

@SuppressWarnings( "all")
public class CommentImage implements IThumbViewInfo {
    public String url;
    public Rect bounds;
    /**
     * Never set by a setter in this class; it is only filled from a Parcel and is what getVideoUrl
     * returns.
     */
    public String label;

    @Override
    public int describeContents() {
        return 0;
    }

    public CommentImage() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return this.label;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }


    /**
     * The write order is url, bounds, label. The Parcel constructor reads them back in exactly
     * this order, and any change must be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.bounds, flags);
        dest.writeString(this.label);
    }

    public CommentImage(Parcel in) {
        this.url = in.readString();
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
        this.label = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from the Intent extras.
     */
    public static final Creator<CommentImage> CREATOR = new Creator<CommentImage>() {

        @Override
        public CommentImage createFromParcel(Parcel source) {
            return new CommentImage(source);
        }

        @Override
        public CommentImage[] newArray(int size) {
            return new CommentImage[size];
        }
    };
}
