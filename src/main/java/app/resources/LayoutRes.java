/*
 * Holds six public int aliases of the R.layout ids of the topic screens, each equal to the R field
 * of the same name.
 */
package app.resources;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the topic screens.
 */
public final class LayoutRes {
    /**
     * A layout missing from resources breaks compilation of this class rather than inflation at
     * run time.
     */
    public static final int topic_head_layout = R.layout.topic_head_layout;
    public static final int topic_item_general_layout = R.layout.topic_item_general_layout;
    public static final int topic_item_politics_layout = R.layout.topic_item_politics_layout;
    public static final int topic_layout = R.layout.topic_layout;
    public static final int topic_list_item_layout = R.layout.topic_list_item_layout;
    public static final int topic_list_layout = R.layout.topic_list_layout;
}
