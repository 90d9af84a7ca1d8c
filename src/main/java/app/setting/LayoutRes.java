package app.setting;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the settings screens.
 */
public final class LayoutRes {
    public static final int about_layout = R.layout.about_layout;
    public static final int feedback_layout = R.layout.feedback_layout;
    public static final int protocol_layout = R.layout.protocol_layout;
    public static final int setting_layout = R.layout.setting_layout;
}
