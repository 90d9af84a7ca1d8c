// Stand-in for the image-preview library (not served): the app's image loader, set on ZoomMediaLoader.
package com.previewlibrary.loader;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget target);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget target);

    void onStop(Fragment context);

    void clearMemory(Context context);
}
