/*
 * Re-exports the R.layout ids of the user screens under their resource names, so code of this
 * package can inflate them without importing the app's R. Every constant is a direct copy; none is
 * derived or combined.
 */
package app.ui.res;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the user screens.
 */
public final class LayoutIds {
    /**
     * Shared by name with app.res.drawable.LayoutIds; this class reads it explicitly from
     * com.britenor.video.R.
     */
    public static final int universal_user_item_layout = R.layout.universal_user_item_layout;
    public static final int user_avatar_changed_popup_layout = R.layout.user_avatar_changed_popup_layout;
    public static final int user_avatar_layout = R.layout.user_avatar_layout;
    public static final int user_empty_layout = R.layout.user_empty_layout;
    public static final int user_head_layout = R.layout.user_head_layout;
    public static final int user_info_layout = R.layout.user_info_layout;
    public static final int user_intro_layout = R.layout.user_intro_layout;
    /**
     * Names follow the layout files, so renaming a file means renaming its constant here and at
     * each use.
     */
    public static final int user_item_interval_layout = R.layout.user_item_interval_layout;
    public static final int user_layout = R.layout.user_layout;
    public static final int user_nick_layout = R.layout.user_nick_layout;
    public static final int user_recycler_layout = R.layout.user_recycler_layout;
    /**
     * The subscribe entries have their own empty and head layouts, separate from user_empty_layout
     * and user_head_layout above.
     */
    public static final int user_subscribe_empty_layout = R.layout.user_subscribe_empty_layout;
    public static final int user_subscribe_head_layout = R.layout.user_subscribe_head_layout;
    public static final int user_subscribe_layout = R.layout.user_subscribe_layout;
    public static final int user_tab_item_layout = R.layout.user_tab_item_layout;
    public static final int user_works_item_layout = R.layout.user_works_item_layout;
}
