package app.publish;

import com.britenor.video.R;

/**
 * Aliases of the R.color values the publishing and live-push views use.
 */
public final class ColorRes {
    public static final int color_222222 = R.color.color_222222;
    public static final int color_E01100 = R.color.color_E01100;
    public static final int color_FFFFFF = R.color.color_FFFFFF;
}
