/*
 * Holds image resource ids as int constants. Most are set inline as compile-time constants, but
 * eight are blank finals filled in by the static block at the end, so those eight are read at
 * class initialization instead of being copied into calling code. Every member is static, and the
 * class has no behaviour of its own. The values climb in step with the alphabetical order of the
 * names, with gaps where ids in the same range have no constant here.
 */
package app.live.res;

/**
 * 图片资源 id
 */
public final class LiveDrawables {

  /**
   * The abc_ run opens the range. Each id is one more than the line above, from 2131165190 up to
   * abc_vector_test at 2131165273, which makes 84 consecutive values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
  public static final int abc_action_bar_item_background_material = 2131165191;
  public static final int abc_btn_borderless_material = 2131165192;
  public static final int abc_btn_check_material = 2131165193;
  /**
   * The _000 and _015 pair shares one stem and gets adjacent ids, 2131165194 and 2131165195. The
   * radio pair and the switch pair below repeat that pattern.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
  public static final int abc_btn_colored_material = 2131165196;
  public static final int abc_btn_default_mtrl_shape = 2131165197;
  public static final int abc_btn_radio_material = 2131165198;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
  public static final int abc_cab_background_internal_bg = 2131165203;
  public static final int abc_cab_background_top_material = 2131165204;
  public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
  public static final int abc_control_background_material = 2131165206;
  public static final int abc_dialog_material_background = 2131165207;
  public static final int abc_edit_text_material = 2131165208;
  public static final int abc_ic_ab_back_material = 2131165209;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
  public static final int abc_ic_clear_material = 2131165211;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
  public static final int abc_ic_go_search_api_material = 2131165213;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
  public static final int abc_ic_menu_overflow_material = 2131165216;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
  public static final int abc_ic_search_api_material = 2131165220;
  public static final int abc_ic_star_black_16dp = 2131165221;
  public static final int abc_ic_star_black_36dp = 2131165222;
  public static final int abc_ic_star_black_48dp = 2131165223;
  public static final int abc_ic_star_half_black_16dp = 2131165224;
  public static final int abc_ic_star_half_black_36dp = 2131165225;
  public static final int abc_ic_star_half_black_48dp = 2131165226;
  public static final int abc_ic_voice_search_api_material = 2131165227;
  public static final int abc_item_background_holo_dark = 2131165228;
  public static final int abc_item_background_holo_light = 2131165229;
  public static final int abc_list_divider_material = 2131165230;
  public static final int abc_list_divider_mtrl_alpha = 2131165231;
  public static final int abc_list_focused_holo = 2131165232;
  public static final int abc_list_longpressed_holo = 2131165233;
  public static final int abc_list_pressed_holo_dark = 2131165234;
  public static final int abc_list_pressed_holo_light = 2131165235;
  public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
  public static final int abc_list_selector_background_transition_holo_light = 2131165237;
  public static final int abc_list_selector_disabled_holo_dark = 2131165238;
  public static final int abc_list_selector_disabled_holo_light = 2131165239;
  public static final int abc_list_selector_holo_dark = 2131165240;
  public static final int abc_list_selector_holo_light = 2131165241;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
  public static final int abc_popup_background_mtrl_mult = 2131165243;
  public static final int abc_ratingbar_indicator_material = 2131165244;
  public static final int abc_ratingbar_material = 2131165245;
  public static final int abc_ratingbar_small_material = 2131165246;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
  public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
  public static final int abc_seekbar_thumb_material = 2131165252;
  public static final int abc_seekbar_tick_mark_material = 2131165253;
  public static final int abc_seekbar_track_material = 2131165254;
  public static final int abc_spinner_mtrl_am_alpha = 2131165255;
  public static final int abc_spinner_textfield_background_material = 2131165256;
  public static final int abc_switch_thumb_material = 2131165257;
  public static final int abc_switch_track_mtrl_alpha = 2131165258;
  public static final int abc_tab_indicator_material = 2131165259;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
  public static final int abc_text_cursor_material = 2131165261;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
  public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
  public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
  public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
  public static final int abc_textfield_default_mtrl_alpha = 2131165269;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
  public static final int abc_textfield_search_material = 2131165272;
  public static final int abc_vector_test = 2131165273;
  /**
   * app_icon_round is 2131165275, not 2131165274, because the value after abc_vector_test is
   * skipped. Ids here therefore cannot be worked out by counting lines from the first entry.
   */
  public static final int app_icon_round = 2131165275;
  public static final int avd_hide_password = 2131165276;
  public static final int avd_show_password = 2131165277;
  /**
   * The bubble set has one background plus four triangle ids per colour. The direction suffixes
   * sort as bottom, left, right, top, which is also their numeric order: 2131165279 to 2131165282
   * for black and 2131165283 to 2131165286 for white.
   */
  public static final int bubble_black_background = 2131165278;
  public static final int bubble_triangle_black_bottom = 2131165279;
  public static final int bubble_triangle_black_left = 2131165280;
  public static final int bubble_triangle_black_right = 2131165281;
  public static final int bubble_triangle_black_top = 2131165282;
  public static final int bubble_triangle_white_bottom = 2131165283;
  public static final int bubble_triangle_white_left = 2131165284;
  public static final int bubble_triangle_white_right = 2131165285;
  public static final int bubble_triangle_white_top = 2131165286;
  public static final int bubble_white_background = 2131165287;
  /**
   * The design_ ids continue straight on from the white bubble background, 2131165288 following
   * 2131165287.
   */
  public static final int design_bottom_navigation_item_background = 2131165288;
  public static final int design_fab_background = 2131165289;
  public static final int design_ic_visibility = 2131165290;
  public static final int design_ic_visibility_off = 2131165291;
  public static final int design_password_eye = 2131165292;
  public static final int design_snackbar_background = 2131165293;
  /**
   * The dialog ids run without a break from 2131165294 to 2131165304.
   */
  public static final int dialog_background = 2131165294;
  public static final int dialog_button_background = 2131165295;
  public static final int dialog_cursor_background = 2131165296;
  public static final int dialog_input_background = 2131165297;
  public static final int dialog_list_item_background = 2131165298;
  public static final int dialog_multi_icon_background = 2131165299;
  /**
   * Base names with _normal and _selected suffixes are separate ids with no link between them in
   * this class. Any choice between them is made by the code that reads these constants.
   */
  public static final int dialog_multi_icon_background_normal = 2131165300;
  public static final int dialog_multi_icon_background_selected = 2131165301;
  public static final int dialog_single_button_icon_background = 2131165302;
  public static final int dialog_single_button_icon_background_selected = 2131165303;
  public static final int dialog_single_icon_background = 2131165304;
  /**
   * The jump from 2131165304 to 2131165329 leaves 24 values between the dialog and ic_mtrl groups
   * that have no constant in this class.
   */
  public static final int ic_mtrl_chip_checked_black = 2131165329;
  public static final int ic_mtrl_chip_checked_circle = 2131165330;
  public static final int ic_mtrl_chip_close_circle = 2131165331;
  public static final int ic_video = 2131165332;
  /**
   * As with the dialog icons, each input icon has a base id and a _normal id one higher, for
   * example 2131165336 and 2131165337.
   */
  public static final int input_at_icon = 2131165336;
  public static final int input_at_icon_normal = 2131165337;
  public static final int input_cursor_background = 2131165338;
  public static final int input_emotion_icon = 2131165339;
  public static final int input_emotion_icon_normal = 2131165340;
  public static final int input_keyboard_icon = 2131165341;
  public static final int input_keyboard_icon_normal = 2131165342;
  public static final int input_scrollbar_background = 2131165343;
  public static final int input_send_background = 2131165344;
  /**
   * The live_ group starts at 2131165345 and runs to 2131165361.
   */
  public static final int live_icon_like_normal = 2131165345;
  public static final int live_player_anchor_subscribe_background = 2131165346;
  public static final int live_player_finish = 2131165347;
  /**
   * This is declared without a value, so it is a blank final and not a compile-time constant. It
   * cannot serve as a switch case label or an annotation argument, and reading it from another
   * class triggers this class's initialization. Its value is set in the static block below.
   */
  public static final int live_player_horizontal;
  /**
   * This has the same blank-final form as live_player_horizontal. Its value, 2131165349, fills the
   * slot just before live_player_translucent_background at 2131165350.
   */
  public static final int live_player_shrink;
  public static final int live_player_translucent_background = 2131165350;
  public static final int live_player_view_stub_subscribe = 2131165351;
  public static final int live_player_view_subscribe_add = 2131165352;
  public static final int live_playing_background = 2131165353;
  public static final int live_playing_icon = 2131165354;
  public static final int live_push_switch_camera = 2131165355;
  public static final int live_subscribe_button_background = 2131165356;
  public static final int live_subscribe_button_normal = 2131165357;
  public static final int live_subscribe_button_selected = 2131165358;
  public static final int live_subscribe_detail_button_background = 2131165359;
  public static final int live_subscribe_detail_button_background_normal = 2131165360;
  public static final int live_subscribe_detail_button_background_red = 2131165361;
  /**
   * loading01 to loading12 are twelve consecutive ids, 2131165362 to 2131165373. A frame's id is
   * loading01 plus its number minus one; for example, loading05 is 2131165362 + 4 = 2131165366.
   */
  public static final int loading01 = 2131165362;
  public static final int loading02 = 2131165363;
  public static final int loading03 = 2131165364;
  public static final int loading04 = 2131165365;
  public static final int loading05 = 2131165366;
  public static final int loading06 = 2131165367;
  public static final int loading07 = 2131165368;
  public static final int loading08 = 2131165369;
  public static final int loading09 = 2131165370;
  public static final int loading10 = 2131165371;
  public static final int loading11 = 2131165372;
  public static final int loading12 = 2131165373;
  /**
   * 2131165374 is skipped between loading12 and mtrl_snackbar_background.
   */
  public static final int mtrl_snackbar_background = 2131165375;
  public static final int mtrl_tabs_default_indicator = 2131165376;
  public static final int navigation_empty_icon = 2131165377;
  /**
   * This is a blank final set to 2131165378 in the static block. The ids 2131165379 and 2131165380
   * after it have no constant here.
   */
  public static final int net_image_error;
  /**
   * The notification ids run unbroken from 2131165381 to 2131165392.
   */
  public static final int notification_action_background = 2131165381;
  public static final int notification_bg = 2131165382;
  public static final int notification_bg_low = 2131165383;
  public static final int notification_bg_low_normal = 2131165384;
  public static final int notification_bg_low_pressed = 2131165385;
  public static final int notification_bg_normal = 2131165386;
  public static final int notification_bg_normal_pressed = 2131165387;
  public static final int notification_icon_background = 2131165388;
  public static final int notification_template_icon_bg = 2131165389;
  public static final int notification_template_icon_low_bg = 2131165390;
  public static final int notification_tile_bg = 2131165391;
  public static final int notify_panel_notification_icon_bg = 2131165392;
  /**
   * After player_bottom_mask at 2131165394 the next constant is 2131165430, so 35 values in
   * between are not listed.
   */
  public static final int player_bottom_mask = 2131165394;
  public static final int recycler_view_bottom_fading_edge = 2131165430;
  /**
   * refresh_000 to refresh_040 are 41 consecutive ids, 2131165431 to 2131165471. The three-digit
   * suffix keeps alphabetical and numeric order the same, so refresh_010 is 2131165431 + 10 =
   * 2131165441.
   */
  public static final int refresh_000 = 2131165431;
  public static final int refresh_001 = 2131165432;
  public static final int refresh_002 = 2131165433;
  public static final int refresh_003 = 2131165434;
  public static final int refresh_004 = 2131165435;
  public static final int refresh_005 = 2131165436;
  public static final int refresh_006 = 2131165437;
  public static final int refresh_007 = 2131165438;
  public static final int refresh_008 = 2131165439;
  public static final int refresh_009 = 2131165440;
  public static final int refresh_010 = 2131165441;
  public static final int refresh_011 = 2131165442;
  public static final int refresh_012 = 2131165443;
  public static final int refresh_013 = 2131165444;
  public static final int refresh_014 = 2131165445;
  public static final int refresh_015 = 2131165446;
  public static final int refresh_016 = 2131165447;
  public static final int refresh_017 = 2131165448;
  public static final int refresh_018 = 2131165449;
  public static final int refresh_019 = 2131165450;
  public static final int refresh_020 = 2131165451;
  public static final int refresh_021 = 2131165452;
  public static final int refresh_022 = 2131165453;
  public static final int refresh_023 = 2131165454;
  public static final int refresh_024 = 2131165455;
  public static final int refresh_025 = 2131165456;
  public static final int refresh_026 = 2131165457;
  public static final int refresh_027 = 2131165458;
  public static final int refresh_028 = 2131165459;
  public static final int refresh_029 = 2131165460;
  public static final int refresh_030 = 2131165461;
  public static final int refresh_031 = 2131165462;
  public static final int refresh_032 = 2131165463;
  public static final int refresh_033 = 2131165464;
  public static final int refresh_034 = 2131165465;
  public static final int refresh_035 = 2131165466;
  public static final int refresh_036 = 2131165467;
  public static final int refresh_037 = 2131165468;
  public static final int refresh_038 = 2131165469;
  public static final int refresh_039 = 2131165470;
  public static final int refresh_040 = 2131165471;
  /**
   * The toast ids resume at 2131165488, leaving a gap of 16 values after refresh_040.
   */
  public static final int toast_background = 2131165488;
  public static final int toast_error = 2131165489;
  public static final int toast_success = 2131165490;
  public static final int tooltip_frame_dark = 2131165491;
  public static final int tooltip_frame_light = 2131165492;
  /**
   * Avatar sizes sort as text, not as numbers, so universal_avatar_120 (2131165522) comes before
   * universal_avatar_42 (2131165525). Ascending ids here do not mean ascending sizes.
   */
  public static final int universal_avatar_120 = 2131165522;
  public static final int universal_avatar_195 = 2131165523;
  public static final int universal_avatar_240 = 2131165524;
  public static final int universal_avatar_42 = 2131165525;
  public static final int universal_avatar_69 = 2131165526;
  public static final int universal_avatar_90 = 2131165527;
  public static final int universal_avatar_96 = 2131165528;
  /**
   * This is a blank final set to 2131165529 in the static block, between universal_avatar_96 and
   * universal_comment_empty_icon.
   */
  public static final int universal_bottom_mask_horizontal;
  public static final int universal_comment_empty_icon = 2131165530;
  /**
   * Pause and play are both blank finals. They get the consecutive ids 2131165531 and 2131165532
   * only once the static block has run.
   */
  public static final int universal_controler_pause;
  public static final int universal_controler_play;
  public static final int universal_execute_big_background = 2131165533;
  public static final int universal_execute_middle_background = 2131165534;
  public static final int universal_execute_small_background = 2131165535;
  public static final int universal_feed_item_shadow = 2131165536;
  public static final int universal_frame_background = 2131165537;
  /**
   * Icons in this block come in base and _normal forms with adjacent ids, for example
   * universal_icon_back_black 2131165540 and universal_icon_back_black_normal 2131165541.
   */
  public static final int universal_icon_add_black_normal = 2131165538;
  public static final int universal_icon_add_white_normal = 2131165539;
  public static final int universal_icon_back_black = 2131165540;
  public static final int universal_icon_back_black_normal = 2131165541;
  public static final int universal_icon_back_white = 2131165542;
  public static final int universal_icon_back_white_normal = 2131165543;
  public static final int universal_icon_clear = 2131165544;
  public static final int universal_icon_clear_normal = 2131165545;
  public static final int universal_icon_close_black = 2131165546;
  public static final int universal_icon_close_black_normal = 2131165547;
  public static final int universal_icon_close_grey = 2131165548;
  public static final int universal_icon_close_grey_normal = 2131165549;
  public static final int universal_icon_close_white = 2131165550;
  public static final int universal_icon_close_white_normal = 2131165551;
  public static final int universal_icon_comment_black = 2131165552;
  public static final int universal_icon_general_normal = 2131165553;
  public static final int universal_icon_item_share_black = 2131165554;
  public static final int universal_icon_light_purple = 2131165555;
  public static final int universal_icon_like = 2131165556;
  public static final int universal_icon_like_black = 2131165557;
  public static final int universal_icon_like_red = 2131165558;
  public static final int universal_icon_like_white = 2131165559;
  public static final int universal_icon_list_arrow_grey = 2131165560;
  public static final int universal_icon_live_white = 2131165561;
  public static final int universal_icon_ok_white = 2131165562;
  public static final int universal_icon_ok_white_normal = 2131165563;
  public static final int universal_icon_politics_normal = 2131165564;
  public static final int universal_icon_search_black = 2131165565;
  public static final int universal_icon_share_black = 2131165566;
  public static final int universal_icon_share_black_normal = 2131165567;
  public static final int universal_icon_share_white = 2131165568;
  public static final int universal_icon_share_white_normal = 2131165569;
  public static final int universal_identify_apply_background = 2131165570;
  public static final int universal_input_background = 2131165571;
  public static final int universal_input_big_background = 2131165572;
  public static final int universal_input_cursor_background = 2131165573;
  public static final int universal_item_background = 2131165574;
  public static final int universal_live_tip_background = 2131165575;
  public static final int universal_loading_anim = 2131165576;
  public static final int universal_network_error = 2131165577;
  public static final int universal_playback_background = 2131165578;
  public static final int universal_player_like_red = 2131165579;
  public static final int universal_player_like_white = 2131165580;
  /**
   * This is a blank final assigned 2131165581, between universal_player_like_white at 2131165580
   * and universal_qq at 2131165582.
   */
  public static final int universal_popup_background;
  public static final int universal_qq = 2131165582;
  public static final int universal_qq_normal = 2131165583;
  public static final int universal_refresh_anim = 2131165584;
  public static final int universal_subscribe_background = 2131165585;
  /**
   * This is a blank final assigned 2131165586, so the universal_ run stays unbroken from
   * 2131165584 to 2131165589.
   */
  public static final int universal_tab_item_indicator_background;
  public static final int universal_user_item_divider_line = 2131165587;
  public static final int universal_wechat = 2131165588;
  public static final int universal_wechat_normal = 2131165589;
  /**
   * The video ids start at 2131165598, leaving 8 values after universal_wechat_normal without a
   * constant.
   */
  public static final int video_comment_input_send_background = 2131165598;
  public static final int video_comment_input_send_background_normal = 2131165599;
  public static final int video_comment_input_send_background_selected = 2131165600;
  public static final int video_player_comment_icon = 2131165604;
  public static final int video_player_like_white_icon = 2131165609;
  public static final int video_player_share_icon = 2131165610;
  /**
   * The last constants skip from 2131165610 to 2131165613, and video_thumb at 2131165615 ends the
   * range.
   */
  public static final int video_seekbar = 2131165613;
  public static final int video_subscribe_background = 2131165614;
  public static final int video_thumb = 2131165615;

  static {
    // This block runs once, when the class is initialized. Each of the eight blank finals must be
    // assigned exactly once here, because the compiler rejects a blank static final that is left
    // unassigned or assigned twice.
    live_player_horizontal = 2131165348;
    live_player_shrink = 2131165349;
    // The values set here slot into the same sequence as the inline ones; for example, 2131165378
    // sits between navigation_empty_icon at 2131165377 and notification_action_background at
    // 2131165381.
    net_image_error = 2131165378;
    universal_bottom_mask_horizontal = 2131165529;
    universal_controler_pause = 2131165531;
    universal_controler_play = 2131165532;
    // Adding another blank final above needs a matching line in this block. Moving a value inline
    // instead makes that field a compile-time constant again.
    universal_popup_background = 2131165581;
    universal_tab_item_indicator_background = 2131165586;
  }
}
