/*
 * Holds only constants: each field is assigned from the generated R class when this class loads,
 * so a layout that is renamed or removed in res/layout stops this class from compiling.
 */
package app.home;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values that the home screens inflate; each field copies the R.layout
 * field of the same name.
 */
public final class HomeLayoutIds {
    /**
     * A value equals R.layout's for the same build, so an id from either class can be compared
     * with ==; when R's fields are not final, these fields are not compile-time constants and
     * cannot be switch case labels.
     */
    public static final int home_banner_item_layout = R.layout.home_banner_item_layout;
    public static final int home_explore_head_layout = R.layout.home_explore_head_layout;
    public static final int home_explore_topic_item_layout = R.layout.home_explore_topic_item_layout;
    public static final int home_explore_video_item_layout = R.layout.home_explore_video_item_layout;
    public static final int home_layout = R.layout.home_layout;
    public static final int home_live_head_layout = R.layout.home_live_head_layout;
    public static final int home_live_item_layout = R.layout.home_live_item_layout;
    public static final int home_subscribe_head_item_layout = R.layout.home_subscribe_head_item_layout;
    public static final int home_subscribe_head_layout = R.layout.home_subscribe_head_layout;
    public static final int home_subscribe_item_live_layout = R.layout.home_subscribe_item_live_layout;
    public static final int home_subscribe_item_topic_layout = R.layout.home_subscribe_item_topic_layout;
    public static final int home_subscribe_item_video_layout = R.layout.home_subscribe_item_video_layout;
    public static final int home_tab_item_layout = R.layout.home_tab_item_layout;
    public static final int notice_empty_layout = R.layout.notice_empty_layout;
    public static final int notice_item_layout = R.layout.notice_item_layout;
    public static final int notice_layout = R.layout.notice_layout;
}
