/*
 * Describes one image for the preview library and carries it between components as a Parcelable.
 * It holds a URL, the Rect that the library reads through getBounds, and a title string. The
 * setters fill url and bounds before the object is handed on.
 */
package app.image2;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * title has no setter; it is filled only from a parcel and returned by getVideoUrl().
 */
public class ImageInfo implements IThumbViewInfo {

    public String url;

    public Rect bounds;

    public String title;

    public ImageInfo(){}

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return title;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as url, bounds, title. The Parcel constructor must read them in
        // that same order, with Rect's class loader for bounds, or values land in the wrong
        // fields.
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(title);
    }

    public ImageInfo(Parcel parcel){
        this.url=parcel.readString();
        this.bounds=parcel.readParcelable(Rect.class.getClassLoader());
        this.title=parcel.readString();
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {

        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
