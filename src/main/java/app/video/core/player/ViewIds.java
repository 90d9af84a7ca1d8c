package app.video.core.player;

import com.britenor.video.R;

/**
 * Aliases of the R.id values of the short video player's image viewer.
 */
public final class ViewIds {
    public static final int rootView = R.id.rootView;
}
