package app.list;

import com.britenor.video.R;

/**
 * Layouts of the paged lists, aliasing R.layout.
 */
public final class LayoutIds {
    public static final int universal_recycler_layout = R.layout.universal_recycler_layout;
    public static final int universal_empty_layout = R.layout.universal_empty_layout;
}
