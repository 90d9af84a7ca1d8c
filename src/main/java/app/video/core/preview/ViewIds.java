package app.video.core.preview;

import com.britenor.video.R;

/**
 * Alias of the R.id value the comment image preview screen looks up.
 */
public final class ViewIds {
    public static final int rootView = R.id.rootView;
}
