package app.video.core.player;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the short video player's image viewer.
 */
public final class LayoutRes {
    public static final int britenor_video_activity_image_look = R.layout.britenor_video_activity_image_look;
}
