// Stand-in for the image-preview library (not served): what a loader reports back to a preview page.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    /** The picture is in the view. */
    void onResourceReady();

    /** Loading failed; the drawable is shown instead. */
    void onLoadFailed(Drawable errorDrawable);
}
