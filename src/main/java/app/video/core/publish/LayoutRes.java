package app.video.core.publish;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values the clipping views inflate. The numbers come from the resource
 * build; keep each name identical to its layout file.
 */
public final class LayoutRes {
    public static final int layout_range_slider = R.layout.layout_range_slider;
    public static final int layout_video_progress = R.layout.layout_video_progress;
}
