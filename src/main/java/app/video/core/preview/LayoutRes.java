package app.video.core.preview;

import com.britenor.video.R;

/**
 * Alias of the R.layout value of the comment image preview screen.
 */
public final class LayoutRes {
    public static final int activity_image_look = R.layout.activity_image_look;
}
