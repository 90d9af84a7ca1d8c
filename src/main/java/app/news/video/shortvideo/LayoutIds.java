package app.news.video.shortvideo;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the short video comment rows.
 */
public final class LayoutIds {
    public static final int britenor_short_video_comment_holder_view = R.layout.britenor_short_video_comment_holder_view;
    public static final int britenor_short_video_message_holder_view = R.layout.britenor_short_video_message_holder_view;
}
