/*
 * Mirrors fourteen R.layout ids of the live player, comment and subscription screens as static
 * finals, so code in app.live can use this class instead of the generated R. Nothing here computes
 * a value; each field is assigned once when the class loads.
 */
package app.live.res;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the live player, live comment and live notice screens. The
 * numbers come from the resource build; keep each name identical to its layout file.
 */
public final class LayoutRes {
    /**
     * Fields are in name order, so a duplicate or missing layout shows up next to its neighbours.
     */
    public static final int britenor_empty_comment_layout = R.layout.britenor_empty_comment_layout;
    public static final int britenor_item_layout = R.layout.britenor_item_layout;
    public static final int britenor_live_comment_holder_view = R.layout.britenor_live_comment_holder_view;
    public static final int britenor_live_player_comment_fragment = R.layout.britenor_live_player_comment_fragment;
    public static final int britenor_live_player_comment_input_layout = R.layout.britenor_live_player_comment_input_layout;
    public static final int britenor_live_player_comment_popup_layout = R.layout.britenor_live_player_comment_popup_layout;
    public static final int britenor_live_player_comment_room_fragment = R.layout.britenor_live_player_comment_room_fragment;
    public static final int britenor_live_player_layout = R.layout.britenor_live_player_layout;
    public static final int britenor_live_player_normal_comment_popup_layout = R.layout.britenor_live_player_normal_comment_popup_layout;
    public static final int britenor_live_subscribe_detail_layout = R.layout.britenor_live_subscribe_detail_layout;
    public static final int britenor_live_subscribe_item_layout = R.layout.britenor_live_subscribe_item_layout;
    public static final int britenor_live_subscribe_layout = R.layout.britenor_live_subscribe_layout;
    public static final int britenor_tab_layout = R.layout.britenor_tab_layout;
    /**
     * The one field without the britenor prefix; it still aliases R.layout under its own file
     * name.
     */
    public static final int input_emotion_default_layout = R.layout.input_emotion_default_layout;
}
