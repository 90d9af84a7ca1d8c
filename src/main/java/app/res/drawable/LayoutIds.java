/*
 * Re-exports the R.layout ids of the search screens under the same names. With no import, R
 * resolves to the class named R visible from package app.res.drawable, so these constants read
 * that class's layout fields.
 */
package app.res.drawable;

/**
 * Aliases of the R.layout values of the search screens.
 */
public final class LayoutIds {
    /**
     * Each value is copied directly from the R field of the same name, with nothing derived.
     */
    public static final int search_empty_layout = R.layout.search_empty_layout;
    public static final int search_history_item_layout = R.layout.search_history_item_layout;
    public static final int search_layout = R.layout.search_layout;
    public static final int search_result_head_layout = R.layout.search_result_head_layout;
    public static final int search_topic_item_divider = R.layout.search_topic_item_divider;
    public static final int search_topic_item_layout = R.layout.search_topic_item_layout;
    public static final int search_topic_layout = R.layout.search_topic_layout;
    public static final int search_user_item_divider = R.layout.search_user_item_divider;
    public static final int search_user_layout = R.layout.search_user_layout;
    public static final int search_works_item_layout = R.layout.search_works_item_layout;
    /**
     * Also named in app.ui.res.LayoutIds, which reads it from com.britenor.video.R instead.
     */
    public static final int universal_user_item_layout = R.layout.universal_user_item_layout;
}
