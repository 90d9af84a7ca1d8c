/*
 * Re-exports six generated R.layout ids under the same names, so the code that uses them needs no
 * import of the app's R.
 */
package app.res;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values used by the short video screens.
 */
public final class LayoutIds {
    /**
     * This constant and input_emotion_default_layout are also aliased in app.publish.LayoutRes;
     * both classes read the same R fields.
     */
    public static final int britenor_empty_comment_layout = R.layout.britenor_empty_comment_layout;
    public static final int britenor_short_video_comment_popup_layout = R.layout.britenor_short_video_comment_popup_layout;
    public static final int britenor_short_video_container_fragment_layout = R.layout.britenor_short_video_container_fragment_layout;
    public static final int britenor_short_video_fragment_layout = R.layout.britenor_short_video_fragment_layout;
    public static final int input_emotion_default_layout = R.layout.input_emotion_default_layout;
    public static final int short_video_comment_input_layout = R.layout.short_video_comment_input_layout;
}
