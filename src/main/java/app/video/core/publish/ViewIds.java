package app.video.core.publish;

import com.britenor.video.R;

/**
 * Aliases of the R.id values the clipping views look up; the names match the ids in their layouts.
 */
public final class ViewIds {
    public static final int current_view = R.id.current_view;
    public static final int iv_end_view = R.id.iv_end_view;
    public static final int iv_start_view = R.id.iv_start_view;
    public static final int middle_view1 = R.id.middle_view1;
    public static final int middle_view2 = R.id.middle_view2;
    public static final int rv_video_thumbnail = R.id.rv_video_thumbnail;
}
