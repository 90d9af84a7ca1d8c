package app.video.player.live;

import com.britenor.video.R;

/**
 * Aliases of the R.color values the live player's views use.
 */
public final class Colors {
    public static final int color_FFFFFF = R.color.color_FFFFFF;
}
