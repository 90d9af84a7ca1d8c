// Stand-in for the image-preview library (not served): one picture handed to the preview screen.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail sits on screen; may be null. */
    Rect getBounds();

    /** A video to play for this picture, or null/empty for a plain picture. */
    String getVideoUrl();
}
