/*
 * Lists integer ids for drawable resources as public static final int fields of one class, read by
 * name from other code. Most fields are constant expressions, and javac copies their numbers into
 * every class that reads them. Six are blank finals set in the static block, so reading one of
 * those loads and initializes this class at run time. Those six are not compile-time constants.
 * The fields are listed in the text order of their names, every value shares the high bits 0x7f07,
 * and each id is larger than the one listed before it, once the static block has run.
 */
package app.res;

/**
 * Drawable资源Id列表
 */
public final class DrawableIds {
    /**
     * The first run climbs by one per field from 0x7f070006 up to abc_vector_test at 0x7f070059,
     * covering 84 fields with no gap. For example, abc_btn_colored_material is 0x7f07000c, one
     * above abc_btn_check_to_on_mtrl_015 at 0x7f07000b. Each field here is a constant expression,
     * so a class that reads it keeps the copied number. After a value changes here, every reader
     * must be recompiled or it keeps the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_colored_material = 0x7f07000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
    public static final int abc_btn_radio_material = 0x7f07000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public static final int abc_cab_background_internal_bg = 0x7f070013;
    public static final int abc_cab_background_top_material = 0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public static final int abc_control_background_material = 0x7f070016;
    public static final int abc_dialog_material_background = 0x7f070017;
    public static final int abc_edit_text_material = 0x7f070018;
    public static final int abc_ic_ab_back_material = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public static final int abc_ic_clear_material = 0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_go_search_api_material = 0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_search_api_material = 0x7f070024;
    public static final int abc_ic_star_black_16dp = 0x7f070025;
    public static final int abc_ic_star_black_36dp = 0x7f070026;
    public static final int abc_ic_star_black_48dp = 0x7f070027;
    public static final int abc_ic_star_half_black_16dp = 0x7f070028;
    public static final int abc_ic_star_half_black_36dp = 0x7f070029;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;
    public static final int abc_item_background_holo_dark = 0x7f07002c;
    public static final int abc_item_background_holo_light = 0x7f07002d;
    public static final int abc_list_divider_material = 0x7f07002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
    public static final int abc_list_focused_holo = 0x7f070030;
    public static final int abc_list_longpressed_holo = 0x7f070031;
    public static final int abc_list_pressed_holo_dark = 0x7f070032;
    public static final int abc_list_pressed_holo_light = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
    public static final int abc_list_selector_holo_dark = 0x7f070038;
    public static final int abc_list_selector_holo_light = 0x7f070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
    public static final int abc_ratingbar_indicator_material = 0x7f07003c;
    public static final int abc_ratingbar_material = 0x7f07003d;
    public static final int abc_ratingbar_small_material = 0x7f07003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
    public static final int abc_seekbar_thumb_material = 0x7f070044;
    public static final int abc_seekbar_tick_mark_material = 0x7f070045;
    public static final int abc_seekbar_track_material = 0x7f070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
    public static final int abc_spinner_textfield_background_material = 0x7f070048;
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    public static final int abc_text_cursor_material = 0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_material = 0x7f070058;
    public static final int abc_vector_test = 0x7f070059;
    /**
     * The ids jump from 0x7f070059 to 0x7f07005b at this point, so adding one to abc_vector_test
     * gives 0x7f07005a, a value that no field in this class holds.
     */
    public static final int app_icon_round = 0x7f07005b;
    public static final int avd_hide_password = 0x7f07005c;
    public static final int avd_show_password = 0x7f07005d;
    public static final int bubble_black_background = 0x7f07005e;
    public static final int bubble_triangle_black_bottom = 0x7f07005f;
    public static final int bubble_triangle_black_left = 0x7f070060;
    public static final int bubble_triangle_black_right = 0x7f070061;
    public static final int bubble_triangle_black_top = 0x7f070062;
    public static final int bubble_triangle_white_bottom = 0x7f070063;
    public static final int bubble_triangle_white_left = 0x7f070064;
    public static final int bubble_triangle_white_right = 0x7f070065;
    public static final int bubble_triangle_white_top = 0x7f070066;
    public static final int bubble_white_background = 0x7f070067;
    /**
     * The design ids continue by one straight on from bubble_white_background at 0x7f070067 and
     * run through 0x7f07006d.
     */
    public static final int design_bottom_navigation_item_background = 0x7f070068;
    public static final int design_fab_background = 0x7f070069;
    public static final int design_ic_visibility = 0x7f07006a;
    public static final int design_ic_visibility_off = 0x7f07006b;
    public static final int design_password_eye = 0x7f07006c;
    public static final int design_snackbar_background = 0x7f07006d;
    public static final int dialog_background = 0x7f07006e;
    public static final int dialog_button_background = 0x7f07006f;
    public static final int dialog_cursor_background = 0x7f070070;
    public static final int dialog_input_background = 0x7f070071;
    public static final int dialog_list_item_background = 0x7f070072;
    public static final int dialog_multi_icon_background = 0x7f070073;
    public static final int dialog_multi_icon_background_normal = 0x7f070074;
    public static final int dialog_multi_icon_background_selected = 0x7f070075;
    public static final int dialog_single_button_icon_background = 0x7f070076;
    public static final int dialog_single_button_icon_background_selected = 0x7f070077;
    public static final int dialog_single_icon_background = 0x7f070078;
    /**
     * After dialog_single_icon_background at 0x7f070078 the next id is 0x7f070091, so offsets
     * taken from the dialog fields do not carry over into this group.
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f070091;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070092;
    public static final int ic_mtrl_chip_close_circle = 0x7f070093;
    public static final int ic_video = 0x7f070094;
    /**
     * The input group starts at 0x7f070098, not directly after ic_video at 0x7f070094.
     */
    public static final int input_at_icon = 0x7f070098;
    public static final int input_at_icon_normal = 0x7f070099;
    public static final int input_cursor_background = 0x7f07009a;
    public static final int input_emotion_icon = 0x7f07009b;
    public static final int input_emotion_icon_normal = 0x7f07009c;
    public static final int input_keyboard_icon = 0x7f07009d;
    public static final int input_keyboard_icon_normal = 0x7f07009e;
    public static final int input_scrollbar_background = 0x7f07009f;
    public static final int input_send_background = 0x7f0700a0;
    /**
     * The twelve loading frames are contiguous, so loadingN equals loading01 + (N - 1). For
     * example, loading07 is 0x7f0700b2 + 6 = 0x7f0700b8, and loading12 ends the run at 0x7f0700bd.
     * Offset 12 from loading01 gives 0x7f0700be, which no field here holds, and offset 13 gives
     * mtrl_snackbar_background.
     */
    public static final int loading01 = 0x7f0700b2;
    public static final int loading02 = 0x7f0700b3;
    public static final int loading03 = 0x7f0700b4;
    public static final int loading04 = 0x7f0700b5;
    public static final int loading05 = 0x7f0700b6;
    public static final int loading06 = 0x7f0700b7;
    public static final int loading07 = 0x7f0700b8;
    public static final int loading08 = 0x7f0700b9;
    public static final int loading09 = 0x7f0700ba;
    public static final int loading10 = 0x7f0700bb;
    public static final int loading11 = 0x7f0700bc;
    public static final int loading12 = 0x7f0700bd;
    public static final int mtrl_snackbar_background = 0x7f0700bf;
    public static final int mtrl_tabs_default_indicator = 0x7f0700c0;
    public static final int navigation_empty_icon = 0x7f0700c1;
    /**
     * The notification group starts at 0x7f0700c5, after navigation_empty_icon at 0x7f0700c1, and
     * then climbs by one through notify_panel_notification_icon_bg.
     */
    public static final int notification_action_background = 0x7f0700c5;
    public static final int notification_bg = 0x7f0700c6;
    public static final int notification_bg_low = 0x7f0700c7;
    public static final int notification_bg_low_normal = 0x7f0700c8;
    public static final int notification_bg_low_pressed = 0x7f0700c9;
    public static final int notification_bg_normal = 0x7f0700ca;
    public static final int notification_bg_normal_pressed = 0x7f0700cb;
    public static final int notification_icon_background = 0x7f0700cc;
    public static final int notification_template_icon_bg = 0x7f0700cd;
    public static final int notification_template_icon_low_bg = 0x7f0700ce;
    public static final int notification_tile_bg = 0x7f0700cf;
    public static final int notify_panel_notification_icon_bg = 0x7f0700d0;
    public static final int recycler_view_bottom_fading_edge = 0x7f0700f6;
    /**
     * The 41 refresh frames, 000 to 040, are contiguous, so refresh_n equals refresh_000 + n. For
     * example, refresh_009 is 0x7f0700f7 + 9 = 0x7f070100, where the sum carries into the third
     * hex digit, and refresh_040 is 0x7f0700f7 + 40 = 0x7f07011f. Offset -1 lands on
     * recycler_view_bottom_fading_edge at 0x7f0700f6, and offset 41 gives 0x7f070120, which no
     * field here holds.
     */
    public static final int refresh_000 = 0x7f0700f7;
    public static final int refresh_001 = 0x7f0700f8;
    public static final int refresh_002 = 0x7f0700f9;
    public static final int refresh_003 = 0x7f0700fa;
    public static final int refresh_004 = 0x7f0700fb;
    public static final int refresh_005 = 0x7f0700fc;
    public static final int refresh_006 = 0x7f0700fd;
    public static final int refresh_007 = 0x7f0700fe;
    public static final int refresh_008 = 0x7f0700ff;
    public static final int refresh_009 = 0x7f070100;
    public static final int refresh_010 = 0x7f070101;
    public static final int refresh_011 = 0x7f070102;
    public static final int refresh_012 = 0x7f070103;
    public static final int refresh_013 = 0x7f070104;
    public static final int refresh_014 = 0x7f070105;
    public static final int refresh_015 = 0x7f070106;
    public static final int refresh_016 = 0x7f070107;
    public static final int refresh_017 = 0x7f070108;
    public static final int refresh_018 = 0x7f070109;
    public static final int refresh_019 = 0x7f07010a;
    public static final int refresh_020 = 0x7f07010b;
    public static final int refresh_021 = 0x7f07010c;
    public static final int refresh_022 = 0x7f07010d;
    public static final int refresh_023 = 0x7f07010e;
    public static final int refresh_024 = 0x7f07010f;
    public static final int refresh_025 = 0x7f070110;
    public static final int refresh_026 = 0x7f070111;
    public static final int refresh_027 = 0x7f070112;
    public static final int refresh_028 = 0x7f070113;
    public static final int refresh_029 = 0x7f070114;
    public static final int refresh_030 = 0x7f070115;
    public static final int refresh_031 = 0x7f070116;
    public static final int refresh_032 = 0x7f070117;
    public static final int refresh_033 = 0x7f070118;
    public static final int refresh_034 = 0x7f070119;
    public static final int refresh_035 = 0x7f07011a;
    public static final int refresh_036 = 0x7f07011b;
    public static final int refresh_037 = 0x7f07011c;
    public static final int refresh_038 = 0x7f07011d;
    public static final int refresh_039 = 0x7f07011e;
    public static final int refresh_040 = 0x7f07011f;
    /**
     * The ids jump from refresh_040 at 0x7f07011f to 0x7f070130 here.
     */
    public static final int toast_background = 0x7f070130;
    public static final int toast_error = 0x7f070131;
    public static final int toast_success = 0x7f070132;
    public static final int tooltip_frame_dark = 0x7f070133;
    public static final int tooltip_frame_light = 0x7f070134;
    /**
     * The avatar suffixes sort as text, not as numbers. As a result, universal_avatar_42 comes
     * after universal_avatar_240 and has the larger id, 0x7f070155, and no id can be reached from
     * a suffix by arithmetic.
     */
    public static final int universal_avatar_120 = 0x7f070152;
    public static final int universal_avatar_195 = 0x7f070153;
    public static final int universal_avatar_240 = 0x7f070154;
    public static final int universal_avatar_42 = 0x7f070155;
    public static final int universal_avatar_69 = 0x7f070156;
    public static final int universal_avatar_90 = 0x7f070157;
    public static final int universal_avatar_96 = 0x7f070158;
    /**
     * This field is declared without a value and is assigned only in the static block below. Java
     * requires each blank static final to be assigned exactly once there, so dropping or repeating
     * the assignment stops the class from compiling. Because it is not a constant variable, it
     * cannot be used as a switch case label or as an annotation element value. Each read goes
     * through the field at run time, so a reader sees a changed value without being recompiled.
     */
    public static final int universal_bottom_mask_horizontal;
    public static final int universal_comment_empty_icon = 0x7f07015a;
    /**
     * These two are also blank finals. The values set below, 0x7f07015b and 0x7f07015c, fill the
     * slots between universal_comment_empty_icon at 0x7f07015a and
     * universal_execute_big_background at 0x7f07015d.
     */
    public static final int universal_controler_pause;
    public static final int universal_controler_play;
    public static final int universal_execute_big_background = 0x7f07015d;
    public static final int universal_execute_middle_background = 0x7f07015e;
    public static final int universal_execute_small_background = 0x7f07015f;
    public static final int universal_feed_item_shadow = 0x7f070160;
    public static final int universal_frame_background = 0x7f070161;
    public static final int universal_icon_add_black_normal = 0x7f070162;
    public static final int universal_icon_add_white_normal = 0x7f070163;
    public static final int universal_icon_back_black = 0x7f070164;
    public static final int universal_icon_back_black_normal = 0x7f070165;
    public static final int universal_icon_back_white = 0x7f070166;
    public static final int universal_icon_back_white_normal = 0x7f070167;
    public static final int universal_icon_clear = 0x7f070168;
    public static final int universal_icon_clear_normal = 0x7f070169;
    public static final int universal_icon_close_black = 0x7f07016a;
    public static final int universal_icon_close_black_normal = 0x7f07016b;
    public static final int universal_icon_close_grey = 0x7f07016c;
    public static final int universal_icon_close_grey_normal = 0x7f07016d;
    public static final int universal_icon_close_white = 0x7f07016e;
    public static final int universal_icon_close_white_normal = 0x7f07016f;
    public static final int universal_icon_comment_black = 0x7f070170;
    public static final int universal_icon_general_normal = 0x7f070171;
    public static final int universal_icon_item_share_black = 0x7f070172;
    public static final int universal_icon_light_purple = 0x7f070173;
    public static final int universal_icon_like = 0x7f070174;
    public static final int universal_icon_like_black = 0x7f070175;
    public static final int universal_icon_like_red = 0x7f070176;
    public static final int universal_icon_like_white = 0x7f070177;
    public static final int universal_icon_list_arrow_grey = 0x7f070178;
    public static final int universal_icon_live_white = 0x7f070179;
    public static final int universal_icon_ok_white = 0x7f07017a;
    public static final int universal_icon_ok_white_normal = 0x7f07017b;
    public static final int universal_icon_politics_normal = 0x7f07017c;
    public static final int universal_icon_search_black = 0x7f07017d;
    public static final int universal_icon_share_black = 0x7f07017e;
    public static final int universal_icon_share_black_normal = 0x7f07017f;
    public static final int universal_icon_share_white = 0x7f070180;
    public static final int universal_icon_share_white_normal = 0x7f070181;
    public static final int universal_identify_apply_background = 0x7f070182;
    public static final int universal_input_background = 0x7f070183;
    public static final int universal_input_big_background = 0x7f070184;
    public static final int universal_input_cursor_background = 0x7f070185;
    public static final int universal_item_background = 0x7f070186;
    public static final int universal_live_tip_background = 0x7f070187;
    public static final int universal_loading_anim = 0x7f070188;
    public static final int universal_network_error = 0x7f070189;
    public static final int universal_playback_background = 0x7f07018a;
    public static final int universal_player_like_red = 0x7f07018b;
    public static final int universal_player_like_white = 0x7f07018c;
    /**
     * Another blank final. Its value, 0x7f07018d, sits between universal_player_like_white at
     * 0x7f07018c and universal_qq at 0x7f07018e.
     */
    public static final int universal_popup_background;
    public static final int universal_qq = 0x7f07018e;
    public static final int universal_qq_normal = 0x7f07018f;
    public static final int universal_refresh_anim = 0x7f070190;
    public static final int universal_subscribe_background = 0x7f070191;
    public static final int universal_tab_item_indicator_background = 0x7f070192;
    public static final int universal_user_item_divider_line = 0x7f070193;
    public static final int universal_wechat = 0x7f070194;
    public static final int universal_wechat_normal = 0x7f070195;
    /**
     * The video_player ids start at 0x7f0701a1 and are not contiguous: 0x7f0701a4 is skipped
     * before video_player_comment_more_text.
     */
    public static final int video_player_add = 0x7f0701a1;
    public static final int video_player_arrow_down = 0x7f0701a2;
    public static final int video_player_back_white = 0x7f0701a3;
    public static final int video_player_comment_more_text = 0x7f0701a5;
    public static final int video_player_comment_normal = 0x7f0701a6;
    public static final int video_player_downward = 0x7f0701a7;
    /**
     * Another blank final. It is set to 0x7f0701a8, one above video_player_downward, and
     * video_player_share_normal follows at 0x7f0701ab.
     */
    public static final int video_player_horizontal;
    public static final int video_player_share_normal = 0x7f0701ab;
    /**
     * Last field and another blank final. Its value, 0x7f0701ac, is the largest id in the class.
     */
    public static final int video_player_shrink;

    static {
        // Runs once, when the class is initialized, for example on the first read of one of these
        // six fields. Reads of the other fields use copied numbers and do not start it. This first
        // value, 0x7f070159, lies between universal_avatar_96 at 0x7f070158 and
        // universal_comment_empty_icon at 0x7f07015a.
        universal_bottom_mask_horizontal = 0x7f070159;
        universal_controler_pause = 0x7f07015b;
        universal_controler_play = 0x7f07015c;
        // 0x7f07018d continues the ascending order between universal_player_like_white and
        // universal_qq.
        universal_popup_background = 0x7f07018d;
        // 0x7f0701a8 lies between video_player_downward at 0x7f0701a7 and
        // video_player_share_normal at 0x7f0701ab.
        video_player_horizontal = 0x7f0701a8;
        // 0x7f0701ac is one above video_player_share_normal and closes the sequence.
        video_player_shrink = 0x7f0701ac;
    }
}
