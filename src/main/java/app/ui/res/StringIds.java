/*
 * Holds a flat table of named int constants in one final class, with values from 2131755008 to
 * 2131755339 and no two fields sharing a value. The fields are declared in ASCII order of their
 * names, with uppercase-led names first. Their values rise by one along that order, except for two
 * skipped values. Most fields get their value in the declaration itself. Seventeen are left blank
 * and get theirs in the static block at the end, which runs once when the class is initialized.
 */
package app.ui.res;

/**
 * Final, so it cannot be subclassed, and it declares no instance members, so every use goes
 * through the static fields. Under Java rules, a static final field with a constant initializer is
 * a constant variable. Its value is copied into any class that reads it, so changing a number here
 * reaches only readers that are compiled again.
 */
public final class StringIds {
    /**
     * Lowest value in the table, 2131755008. The next field, TrackType_audio, jumps to 2131755010,
     * so 2131755009 is not assigned to any field here.
     */
    public static final int N_A = 2131755008;
    /**
     * From here the values step by exactly one per declared field: TrackType_audio 2131755010,
     * TrackType_metadata 2131755011, TrackType_subtitle 2131755012, and so on, up to the gap after
     * status_bar_notification_info_overflow.
     */
    public static final int TrackType_audio = 2131755010;
    public static final int TrackType_metadata = 2131755011;
    public static final int TrackType_subtitle = 2131755012;
    public static final int TrackType_timedtext = 2131755013;
    public static final int TrackType_unknown = 2131755014;
    public static final int TrackType_video = 2131755015;
    /**
     * The six VideoView_ar_ fields take 2131755016 to 2131755021 in name order. 16_9 comes before
     * 4_3 only because the character '1' sorts before '4'.
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131755016;
    public static final int VideoView_ar_4_3_fit_parent = 2131755017;
    public static final int VideoView_ar_aspect_fill_parent = 2131755018;
    public static final int VideoView_ar_aspect_fit_parent = 2131755019;
    public static final int VideoView_ar_aspect_wrap_content = 2131755020;
    public static final int VideoView_ar_match_parent = 2131755021;
    public static final int VideoView_error_button = 2131755022;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131755023;
    public static final int VideoView_error_text_unknown = 2131755024;
    /**
     * The player names keep their mixed case. Because uppercase letters sort before lowercase,
     * VideoView_player_AndroidMediaPlayer at 2131755025 precedes the two Ijk fields, and
     * VideoView_player_none comes last at 2131755028.
     */
    public static final int VideoView_player_AndroidMediaPlayer = 2131755025;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131755026;
    public static final int VideoView_player_IjkMediaPlayer = 2131755027;
    public static final int VideoView_player_none = 2131755028;
    public static final int VideoView_render_none = 2131755029;
    public static final int VideoView_render_surface_view = 2131755030;
    public static final int VideoView_render_texture_view = 2131755031;
    /**
     * First lowercase-led name. ASCII places every uppercase letter before every lowercase one, so
     * a_cache takes 2131755032, directly after VideoView_render_texture_view at 2131755031.
     */
    public static final int a_cache = 2131755032;
    /**
     * The abc_ fields form one run from 2131755033 to 2131755071, which is 39 consecutive values
     * with no holes.
     */
    public static final int abc_action_bar_home_description = 2131755033;
    public static final int abc_action_bar_up_description = 2131755034;
    public static final int abc_action_menu_overflow_description = 2131755035;
    public static final int abc_action_mode_done = 2131755036;
    public static final int abc_activity_chooser_view_see_all = 2131755037;
    public static final int abc_activitychooserview_choose_application = 2131755038;
    public static final int abc_capital_off = 2131755039;
    public static final int abc_capital_on = 2131755040;
    public static final int abc_font_family_body_1_material = 2131755041;
    public static final int abc_font_family_body_2_material = 2131755042;
    public static final int abc_font_family_button_material = 2131755043;
    public static final int abc_font_family_caption_material = 2131755044;
    public static final int abc_font_family_display_1_material = 2131755045;
    public static final int abc_font_family_display_2_material = 2131755046;
    public static final int abc_font_family_display_3_material = 2131755047;
    public static final int abc_font_family_display_4_material = 2131755048;
    public static final int abc_font_family_headline_material = 2131755049;
    public static final int abc_font_family_menu_material = 2131755050;
    public static final int abc_font_family_subhead_material = 2131755051;
    public static final int abc_font_family_title_material = 2131755052;
    public static final int abc_menu_alt_shortcut_label = 2131755053;
    public static final int abc_menu_ctrl_shortcut_label = 2131755054;
    public static final int abc_menu_delete_shortcut_label = 2131755055;
    public static final int abc_menu_enter_shortcut_label = 2131755056;
    public static final int abc_menu_function_shortcut_label = 2131755057;
    public static final int abc_menu_meta_shortcut_label = 2131755058;
    public static final int abc_menu_shift_shortcut_label = 2131755059;
    public static final int abc_menu_space_shortcut_label = 2131755060;
    public static final int abc_menu_sym_shortcut_label = 2131755061;
    public static final int abc_prepend_shortcut_label = 2131755062;
    public static final int abc_search_hint = 2131755063;
    public static final int abc_searchview_description_clear = 2131755064;
    public static final int abc_searchview_description_query = 2131755065;
    public static final int abc_searchview_description_search = 2131755066;
    public static final int abc_searchview_description_submit = 2131755067;
    public static final int abc_searchview_description_voice = 2131755068;
    public static final int abc_shareactionprovider_share_with = 2131755069;
    public static final int abc_shareactionprovider_share_with_application = 2131755070;
    public static final int abc_toolbar_collapse_description = 2131755071;
    /**
     * The account_ fields run from 2131755072 to 2131755080. account_reacquire_verification sits
     * before account_send_verification only because 'r' sorts before 's'.
     */
    public static final int account_bind = 2131755072;
    public static final int account_bind_title = 2131755073;
    public static final int account_get_verification = 2131755074;
    public static final int account_hint_phone = 2131755075;
    public static final int account_hint_verification = 2131755076;
    public static final int account_login_title = 2131755077;
    public static final int account_other_login = 2131755078;
    public static final int account_reacquire_verification = 2131755079;
    public static final int account_send_verification = 2131755080;
    public static final int app_name = 2131755081;
    public static final int appbar_scrolling_view_behavior = 2131755082;
    public static final int bit_rate = 2131755083;
    public static final int bottom_sheet_behavior = 2131755084;
    public static final int character_counter_content_description = 2131755085;
    public static final int character_counter_pattern = 2131755086;
    public static final int clipping_next_text = 2131755087;
    public static final int close = 2131755088;
    public static final int comment_default_just = 2131755089;
    public static final int comment_edit_hint = 2131755090;
    public static final int comment_holder_more = 2131755091;
    public static final int comment_input_max_toast = 2131755092;
    public static final int comment_more = 2131755093;
    public static final int comment_pick_up = 2131755094;
    public static final int comment_send_button_text = 2131755095;
    public static final int custom_scrolling_view_behavior = 2131755096;
    public static final int empty_comment_text = 2131755097;
    public static final int exit = 2131755098;
    public static final int fab_transformation_scrim_behavior = 2131755099;
    public static final int fab_transformation_sheet_behavior = 2131755100;
    public static final int fps = 2131755101;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755102;
    /**
     * The home_ fields take 2131755103 to 2131755114. home_live_notice_tip follows
     * home_live_notice because a name that is a prefix of another sorts first.
     */
    public static final int home_all = 2131755103;
    public static final int home_announcement = 2131755104;
    public static final int home_explore = 2131755105;
    public static final int home_live = 2131755106;
    public static final int home_live_notice = 2131755107;
    public static final int home_live_notice_tip = 2131755108;
    public static final int home_notice = 2131755109;
    public static final int home_notice_empty = 2131755110;
    public static final int home_shoot_video = 2131755111;
    public static final int home_topic_info = 2131755112;
    public static final int home_topic_take_part_count = 2131755113;
    public static final int home_works_info = 2131755114;
    public static final int ijkplayer_dummy = 2131755115;
    public static final int live_cover_introduce = 2131755116;
    public static final int live_cover_review_text = 2131755117;
    public static final int live_cover_time_hint = 2131755118;
    public static final int live_cover_title_text = 2131755119;
    public static final int live_play_share_description = 2131755120;
    public static final int live_player_comment_tab_item_1 = 2131755121;
    public static final int live_player_comment_tab_item_2 = 2131755122;
    public static final int live_player_description_play_state = 2131755123;
    public static final int live_player_normal_comment_title = 2131755124;
    public static final int live_publish_container_tab_item_2 = 2131755125;
    public static final int live_publish_container_tab_item_3 = 2131755126;
    public static final int live_push_audience_count = 2131755127;
    public static final int live_result_audience_count = 2131755128;
    public static final int live_result_like_count = 2131755129;
    public static final int live_result_live_duration = 2131755130;
    public static final int live_result_text = 2131755131;
    public static final int live_subscribe_detail_desc = 2131755132;
    public static final int live_subscribe_empty_toast = 2131755133;
    public static final int live_subscribe_title = 2131755134;
    public static final int load_cost = 2131755135;
    public static final int media_information = 2131755136;
    /**
     * An underscore (code 95) sorts before any lowercase letter (97 and up). That is why the three
     * mi__selected_ fields take 2131755137 to 2131755139, ahead of mi_bit_rate at 2131755140.
     */
    public static final int mi__selected_audio_track = 2131755137;
    public static final int mi__selected_subtitle_track = 2131755138;
    public static final int mi__selected_video_track = 2131755139;
    public static final int mi_bit_rate = 2131755140;
    public static final int mi_channels = 2131755141;
    public static final int mi_codec = 2131755142;
    public static final int mi_frame_rate = 2131755143;
    public static final int mi_language = 2131755144;
    public static final int mi_length = 2131755145;
    public static final int mi_media = 2131755146;
    public static final int mi_pixel_format = 2131755147;
    public static final int mi_player = 2131755148;
    public static final int mi_profile_level = 2131755149;
    public static final int mi_resolution = 2131755150;
    public static final int mi_sample_rate = 2131755151;
    public static final int mi_stream_fmt1 = 2131755152;
    public static final int mi_type = 2131755153;
    public static final int mtrl_chip_close_icon_content_description = 2131755154;
    public static final int normal_topic_share_description = 2131755155;
    public static final int password_toggle_content_description = 2131755156;
    public static final int path_password_eye = 2131755157;
    public static final int path_password_eye_mask_strike_through = 2131755158;
    public static final int path_password_eye_mask_visible = 2131755159;
    public static final int path_password_strike_through = 2131755160;
    public static final int people_cover_album_text = 2131755161;
    public static final int player_view_stub_finish_text = 2131755162;
    public static final int publish_clipping_duration_text = 2131755163;
    public static final int publish_cover_live_add = 2131755164;
    public static final int publish_cover_live_cancel = 2131755165;
    public static final int publish_cover_live_start = 2131755166;
    public static final int publish_cover_live_subscribe = 2131755167;
    public static final int publish_cover_live_subscribe_cancel = 2131755168;
    public static final int publish_cover_live_subscribe_time_select = 2131755169;
    public static final int publish_cover_live_time_not_up = 2131755170;
    public static final int publish_duration_less_error = 2131755171;
    public static final int publish_identify_add_photo = 2131755172;
    public static final int publish_identify_apply = 2131755173;
    public static final int publish_identify_apply_error = 2131755174;
    public static final int publish_identify_example_text = 2131755175;
    public static final int publish_identify_id = 2131755176;
    public static final int publish_identify_image_change_album = 2131755177;
    public static final int publish_identify_image_change_camera = 2131755178;
    public static final int publish_identify_image_change_cancel = 2131755179;
    public static final int publish_identify_name = 2131755180;
    public static final int publish_identify_phone = 2131755181;
    public static final int publish_identify_photo = 2131755182;
    public static final int publish_identify_review_text = 2131755183;
    public static final int publish_identify_title = 2131755184;
    /**
     * publish_indentify_vertify_text sorts after every publish_identify_ field because 'n' follows
     * 'd' in the second letter of the word. It lands at 2131755185, right after
     * publish_identify_title at 2131755184.
     */
    public static final int publish_indentify_vertify_text = 2131755185;
    public static final int publish_live_cancel_dialog_content = 2131755186;
    public static final int publish_live_cancel_dialog_positive = 2131755187;
    public static final int publish_live_cancel_dialog_title = 2131755188;
    public static final int publish_live_cancel_subscribe_dialog_content = 2131755189;
    public static final int publish_live_close_dialog_content = 2131755190;
    public static final int publish_upload_album = 2131755191;
    public static final int publish_upload_content_edit = 2131755192;
    public static final int publish_upload_publish = 2131755193;
    public static final int publish_upload_title = 2131755194;
    public static final int push_caption = 2131755195;
    public static final int push_net_error = 2131755196;
    public static final int recent = 2131755197;
    public static final int report_commit = 2131755198;
    public static final int report_commit_failure = 2131755199;
    public static final int report_commit_success = 2131755200;
    public static final int report_head_hint = 2131755201;
    public static final int report_head_text = 2131755202;
    /**
     * Names sort as text, not as numbers. So report_reason10 takes 2131755204, between
     * report_reason1 at 2131755203 and report_reason2 at 2131755205, and a reason's suffix does
     * not predict its value.
     */
    public static final int report_reason1 = 2131755203;
    public static final int report_reason10 = 2131755204;
    public static final int report_reason2 = 2131755205;
    public static final int report_reason3 = 2131755206;
    public static final int report_reason4 = 2131755207;
    public static final int report_reason5 = 2131755208;
    public static final int report_reason6 = 2131755209;
    public static final int report_reason7 = 2131755210;
    public static final int report_reason8 = 2131755211;
    public static final int report_reason9 = 2131755212;
    public static final int rotation_dialog_confirm = 2131755213;
    public static final int rotation_dialog_landscape = 2131755214;
    public static final int rotation_dialog_portrait = 2131755215;
    public static final int sample = 2131755216;
    public static final int search_empty = 2131755217;
    public static final int search_menu_title = 2131755218;
    public static final int search_topic = 2131755219;
    public static final int search_user = 2131755220;
    public static final int search_works = 2131755221;
    public static final int seek_cost = 2131755222;
    public static final int seek_load_cost = 2131755223;
    public static final int setting_about = 2131755224;
    public static final int setting_about_app_copyright = 2131755225;
    public static final int setting_about_app_description = 2131755226;
    public static final int setting_about_app_protocol = 2131755227;
    public static final int setting_about_app_version = 2131755228;
    public static final int setting_about_britenor = 2131755229;
    public static final int setting_clear_cache = 2131755230;
    public static final int setting_feedback = 2131755231;
    public static final int setting_feedback_contact_hint = 2131755232;
    public static final int setting_feedback_contact_tip = 2131755233;
    public static final int setting_feedback_description_hint = 2131755234;
    public static final int setting_feedback_description_tip = 2131755235;
    public static final int setting_feedback_submit = 2131755236;
    public static final int setting_general = 2131755237;
    public static final int setting_logout = 2131755238;
    public static final int setting_push_closed = 2131755239;
    public static final int setting_push_opened = 2131755240;
    public static final int setting_receive_push = 2131755241;
    /**
     * settings at 2131755242 follows every setting_ field, since '_' sorts before 's' at the point
     * where the names differ.
     */
    public static final int settings = 2131755242;
    public static final int share = 2131755243;
    public static final int share_copy_text = 2131755244;
    public static final int share_moments_text = 2131755245;
    public static final int share_popup_copy_success = 2131755246;
    public static final int share_qq_text = 2131755247;
    public static final int share_report_text = 2131755248;
    public static final int share_wechat_text = 2131755249;
    public static final int share_weibo_text = 2131755250;
    public static final int short_video_comment_count = 2131755251;
    public static final int short_video_share_description = 2131755252;
    public static final int show_info = 2131755253;
    /**
     * The srl_ run spans 2131755254 to 2131755270. The footer fields come before the header
     * fields, and each group is alphabetical by its last word.
     */
    public static final int srl_component_falsify = 2131755254;
    public static final int srl_content_empty = 2131755255;
    public static final int srl_footer_failed = 2131755256;
    public static final int srl_footer_finish = 2131755257;
    public static final int srl_footer_loading = 2131755258;
    public static final int srl_footer_nothing = 2131755259;
    public static final int srl_footer_pulling = 2131755260;
    public static final int srl_footer_refreshing = 2131755261;
    public static final int srl_footer_release = 2131755262;
    public static final int srl_header_failed = 2131755263;
    public static final int srl_header_finish = 2131755264;
    public static final int srl_header_loading = 2131755265;
    public static final int srl_header_pulling = 2131755266;
    public static final int srl_header_refreshing = 2131755267;
    public static final int srl_header_release = 2131755268;
    public static final int srl_header_secondary = 2131755269;
    public static final int srl_header_update = 2131755270;
    /**
     * Last field of the first run, at 2131755271. The next field jumps to 2131755273, so
     * 2131755272 is left unassigned and each later value is one above its position in a count
     * without gaps.
     */
    public static final int status_bar_notification_info_overflow = 2131755271;
    /**
     * Values resume at 2131755273 and again step by one per declared field, blank finals included,
     * through vdec at 2131755339.
     */
    public static final int subscribe_button_text = 2131755273;
    public static final int tcp_speed = 2131755274;
    public static final int toggle_player = 2131755275;
    public static final int toggle_ratio = 2131755276;
    public static final int toggle_render = 2131755277;
    public static final int topic_info_general = 2131755278;
    public static final int topic_info_politics = 2131755279;
    public static final int topic_month = 2131755280;
    /**
     * First of the blank finals: there is no initializer here, and the static block sets
     * 2131755281, which keeps the sequence between topic_month 2131755280 and tracks 2131755282.
     * Being blank, it is not a constant variable. It cannot serve as a switch case label or
     * annotation value, and reading it makes this class initialize.
     */
    public static final int topic_recommend_account;
    public static final int tracks = 2131755282;
    public static final int ucrop_crop = 2131755283;
    public static final int ucrop_error_input_data_is_absent = 2131755284;
    public static final int ucrop_label_edit_photo = 2131755285;
    public static final int ucrop_label_original = 2131755286;
    public static final int ucrop_menu_crop = 2131755287;
    public static final int ucrop_mutate_exception_hint = 2131755288;
    public static final int ucrop_rotate = 2131755289;
    public static final int ucrop_scale = 2131755290;
    /**
     * The universal_ fields cover 2131755291 to 2131755308 and mix inline values with values
     * assigned in the static block.
     */
    public static final int universal_app_name = 2131755291;
    public static final int universal_cancel = 2131755292;
    public static final int universal_complete = 2131755293;
    public static final int universal_live_tip = 2131755294;
    public static final int universal_login = 2131755295;
    public static final int universal_network_error = 2131755296;
    public static final int universal_network_unavailable = 2131755297;
    public static final int universal_notice = 2131755298;
    public static final int universal_people_politics = 2131755299;
    public static final int universal_playback = 2131755300;
    public static final int universal_politics = 2131755301;
    public static final int universal_refresh = 2131755302;
    public static final int universal_search = 2131755303;
    public static final int universal_service_unavailable = 2131755304;
    public static final int universal_setting = 2131755305;
    /**
     * Blank final set to 2131755306 in the static block. universal_subscribe_topic keeps its
     * inline 2131755307, and universal_subscribed gets 2131755308, so the run stays unbroken only
     * while the static block uses exactly these numbers.
     */
    public static final int universal_subscribe;
    public static final int universal_subscribe_topic = 2131755307;
    public static final int universal_subscribed;
    public static final int unsubscribe_button_text = 2131755309;
    public static final int upload_cover_toast = 2131755310;
    public static final int upload_popup_failure = 2131755311;
    public static final int upload_popup_success = 2131755312;
    public static final int upload_popup_text = 2131755313;
    public static final int user_album = 2131755314;
    /**
     * Blank final receiving 2131755315. From here, many user_ fields are deferred to the static
     * block and interleaved with inline ones, such as user_avatar at 2131755316.
     */
    public static final int user_all_subscriber;
    public static final int user_avatar = 2131755316;
    public static final int user_camera = 2131755317;
    public static final int user_change_avatar = 2131755318;
    public static final int user_edit_profile = 2131755319;
    public static final int user_empty_execute_shoot = 2131755320;
    /**
     * Four blank finals in a row, user_empty_general_description through
     * user_empty_share_description, get 2131755321 to 2131755324. user_empty_execute_shoot just
     * before them keeps its inline 2131755320.
     */
    public static final int user_empty_general_description;
    public static final int user_empty_intro_tip;
    public static final int user_empty_politics_description;
    public static final int user_empty_share_description;
    public static final int user_introduction = 2131755325;
    /**
     * user_liked and user_max_words_limit_toast are blank and get 2131755326 and 2131755327. They
     * sit between the inline user_introduction at 2131755325 and user_nick_input_hint at
     * 2131755328.
     */
    public static final int user_liked;
    public static final int user_max_words_limit_toast;
    public static final int user_nick_input_hint = 2131755328;
    public static final int user_nickname = 2131755329;
    /**
     * Four more blank finals, user_personal_avatar through user_setting_nickname, take 2131755330
     * to 2131755333 in the static block.
     */
    public static final int user_personal_avatar;
    public static final int user_politics;
    public static final int user_setting_introduction;
    public static final int user_setting_nickname;
    public static final int user_subscribe_empty = 2131755334;
    /**
     * The last three blank finals take 2131755335 to 2131755337. user_works holds the highest
     * value assigned in the static block.
     */
    public static final int user_subscribe_people;
    public static final int user_subscribed_count;
    public static final int user_works;
    /**
     * v_cache at 2131755338 precedes vdec at 2131755339 because '_' sorts before 'd'. vdec closes
     * the table with the highest value of all.
     */
    public static final int v_cache = 2131755338;
    public static final int vdec = 2131755339;

    static {
        // Runs once during class initialization and gives each of the 17 blank finals its only
        // assignment. Java requires every one of them to be assigned exactly once here, so
        // dropping or repeating a line fails to compile. The order of these lines does not matter,
        // since none of them reads another field.
        topic_recommend_account = 2131755281;
        universal_subscribe = 2131755306;
        universal_subscribed = 2131755308;
        user_all_subscriber = 2131755315;
        user_empty_general_description = 2131755321;
        user_empty_intro_tip = 2131755322;
        user_empty_politics_description = 2131755323;
        user_empty_share_description = 2131755324;
        user_liked = 2131755326;
        user_max_words_limit_toast = 2131755327;
        user_personal_avatar = 2131755330;
        user_politics = 2131755331;
        user_setting_introduction = 2131755332;
        user_setting_nickname = 2131755333;
        user_subscribe_people = 2131755335;
        user_subscribed_count = 2131755336;
        user_works = 2131755337;
    }
}
