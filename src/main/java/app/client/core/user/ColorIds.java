package app.client.core.user;

import com.britenor.video.R;

/**
 * Aliases of the R.color values of the user screens.
 */
public final class ColorIds {
    public static final int color_222222 = R.color.color_222222;
}
