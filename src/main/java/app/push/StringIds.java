/*
 * Holds named integer identifiers as public static final int fields of a single final class, so
 * that other code can refer to a value by field name instead of by number. Almost every field is
 * set from a literal, which makes it a compile-time constant that Java copies into each class that
 * reads it; a changed value reaches those readers only once they are recompiled too. push_caption
 * and universal_app_name are instead blank finals set in the static initializer, so they are read
 * at run time. Across all fields, values are distinct and rise with the ASCII order of the names,
 * but the sequence has gaps.
 */
package app.push;

/**
 * No constructor is declared, so Java supplies the implicit public one; the class holds no
 * instance state, and its members are meant to be read statically as StringIds.name. Being final,
 * it cannot be subclassed to add or shadow ids.
 */
public final class StringIds {
	/**
	 * The first value sits at the low end of the range, and each later name in ASCII order gets a
	 * larger number; for example, abc_action_bar_home_description is 2131755033 and
	 * abc_action_bar_up_description is 2131755034. Code that sorts or bisects these ids can rely
	 * on that order only as far as it has been checked here.
	 */
	public static final int abc_action_bar_home_description = 2131755033;
	public static final int abc_action_bar_up_description = 2131755034;
	public static final int abc_action_menu_overflow_description = 2131755035;
	public static final int abc_action_mode_done = 2131755036;
	public static final int abc_activity_chooser_view_see_all = 2131755037;
	public static final int abc_activitychooserview_choose_application = 2131755038;
	public static final int abc_capital_off = 2131755039;
	public static final int abc_capital_on = 2131755040;
	/**
	 * The abc_font_family_ entries run without gaps from 2131755041 to 2131755052 in the order
	 * body_1, body_2, button, caption, display_1 to display_4, headline, menu, subhead and title.
	 * A lookup that adds an offset to the first of them only holds while no entry is inserted or
	 * removed.
	 */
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
	 * The account_ values are consecutive, from 2131755072 to 2131755080. Callers should still
	 * name each field rather than derive one from another, because an added key would shift every
	 * later number.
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
	/**
	 * app_name (2131755081) and universal_app_name (2131755291) are separate fields with different
	 * values, so comparing an id against one of them never matches the other.
	 */
	public static final int app_name = 2131755081;
	public static final int appbar_scrolling_view_behavior = 2131755082;
	/**
	 * The value 2131755083, between appbar_scrolling_view_behavior and this field, is held by no
	 * field here. A reverse lookup from number to name must therefore allow for a miss.
	 */
	public static final int bottom_sheet_behavior = 2131755084;
	public static final int character_counter_content_description = 2131755085;
	public static final int character_counter_pattern = 2131755086;
	public static final int clipping_next_text = 2131755087;
	/**
	 * 2131755088 is skipped in the same way, so comment_default_just is two above
	 * clipping_next_text rather than one.
	 */
	public static final int comment_default_just = 2131755089;
	public static final int comment_edit_hint = 2131755090;
	public static final int comment_holder_more = 2131755091;
	public static final int comment_input_max_toast = 2131755092;
	public static final int comment_more = 2131755093;
	public static final int comment_pick_up = 2131755094;
	public static final int comment_send_button_text = 2131755095;
	public static final int custom_scrolling_view_behavior = 2131755096;
	public static final int empty_comment_text = 2131755097;
	public static final int fab_transformation_scrim_behavior = 2131755099;
	public static final int fab_transformation_sheet_behavior = 2131755100;
	public static final int hide_bottom_view_on_scroll_behavior = 2131755102;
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
	public static final int live_cover_introduce = 2131755116;
	public static final int live_cover_review_text = 2131755117;
	public static final int live_cover_time_hint = 2131755118;
	public static final int live_cover_title_text = 2131755119;
	public static final int live_play_share_description = 2131755120;
	/**
	 * The two live_player_comment_tab_item_ fields are 2131755121 and 2131755122, but
	 * live_publish_container_tab_item_ starts at _2 (2131755125) with no _1 field. Tab code that
	 * builds an id from a position must map each index explicitly.
	 */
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
	/**
	 * The values jump from 2131755134 to 2131755154 here, so the range contains no field for the
	 * 19 numbers in between.
	 */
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
	/**
	 * Declared without an initializer and assigned once in the static block, so this is not a
	 * compile-time constant. It cannot appear as a switch case label, and every read goes through
	 * this class at run time, which triggers class initialization first. Its value, 2131755195,
	 * still falls between publish_upload_title and push_net_error in the ordering.
	 */
	public static final int push_caption;
	/**
	 * Unlike push_caption just above, this field is a constant variable, so its literal is copied
	 * into the code of each reader.
	 */
	public static final int push_net_error = 2131755196;
	public static final int report_commit = 2131755198;
	public static final int report_commit_failure = 2131755199;
	public static final int report_commit_success = 2131755200;
	public static final int report_head_hint = 2131755201;
	public static final int report_head_text = 2131755202;
	/**
	 * The numbering follows string order rather than numeric suffix, so report_reason10
	 * (2131755204) sits between report_reason1 (2131755203) and report_reason2 (2131755205).
	 * Computing reason n as report_reason1 + n - 1 is therefore wrong: for n = 2 it gives
	 * 2131755204, which is reason10.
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
	/**
	 * 2131755216 is unused, and 2131755222 and 2131755223 are skipped after search_works, so the
	 * search_ and setting_ groups are not adjacent.
	 */
	public static final int search_empty = 2131755217;
	public static final int search_menu_title = 2131755218;
	public static final int search_topic = 2131755219;
	public static final int search_user = 2131755220;
	public static final int search_works = 2131755221;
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
	 * share comes before share_copy_text because a name that is a prefix of another sorts first;
	 * the same holds for report_commit and universal_subscribe.
	 */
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
	/**
	 * The footer and header sets differ: only the footer has nothing, and only the header has
	 * secondary and update. That makes the gap between matching states uneven: srl_header_failed
	 * minus srl_footer_failed is 7 (2131755263 - 2131755256), but srl_header_pulling minus
	 * srl_footer_pulling is 6 (2131755266 - 2131755260). No single offset maps a footer id to its
	 * header id.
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
	 * 2131755272 is skipped here, and 2131755274 to 2131755277 are skipped before
	 * topic_info_general.
	 */
	public static final int status_bar_notification_info_overflow = 2131755271;
	public static final int subscribe_button_text = 2131755273;
	public static final int topic_info_general = 2131755278;
	public static final int topic_info_politics = 2131755279;
	public static final int topic_month = 2131755280;
	public static final int topic_recommend_account = 2131755281;
	/**
	 * This is the second blank final. The Java compiler requires it, like push_caption, to be
	 * definitely assigned exactly once in the static initializer; removing or duplicating its
	 * assignment there fails compilation.
	 */
	public static final int universal_app_name;
	/**
	 * The universal_ constants that follow run without a gap from 2131755292 to 2131755308, but
	 * universal_app_name's 2131755291 is supplied only at class initialization.
	 */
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
	public static final int universal_subscribe = 2131755306;
	public static final int universal_subscribe_topic = 2131755307;
	public static final int universal_subscribed = 2131755308;
	public static final int unsubscribe_button_text = 2131755309;
	public static final int upload_cover_toast = 2131755310;
	public static final int upload_popup_failure = 2131755311;
	public static final int upload_popup_success = 2131755312;
	public static final int upload_popup_text = 2131755313;
	/**
	 * The user_ group ends the table; user_works, at 2131755337, holds the largest value of all
	 * the fields.
	 */
	public static final int user_album = 2131755314;
	public static final int user_all_subscriber = 2131755315;
	public static final int user_avatar = 2131755316;
	public static final int user_camera = 2131755317;
	public static final int user_change_avatar = 2131755318;
	public static final int user_edit_profile = 2131755319;
	public static final int user_empty_execute_shoot = 2131755320;
	public static final int user_empty_general_description = 2131755321;
	public static final int user_empty_intro_tip = 2131755322;
	public static final int user_empty_politics_description = 2131755323;
	public static final int user_empty_share_description = 2131755324;
	public static final int user_introduction = 2131755325;
	public static final int user_liked = 2131755326;
	public static final int user_max_words_limit_toast = 2131755327;
	public static final int user_nick_input_hint = 2131755328;
	public static final int user_nickname = 2131755329;
	public static final int user_personal_avatar = 2131755330;
	public static final int user_politics = 2131755331;
	public static final int user_setting_introduction = 2131755332;
	public static final int user_setting_nickname = 2131755333;
	public static final int user_subscribe_empty = 2131755334;
	public static final int user_subscribe_people = 2131755335;
	public static final int user_subscribed_count = 2131755336;
	public static final int user_works = 2131755337;

	static {
		// The value fits the ascending order, between publish_upload_title (2131755194) and
		// push_net_error (2131755196).
		push_caption = 2131755195;
		// The value fits the ascending order, between topic_recommend_account (2131755281) and
		// universal_cancel (2131755292).
		universal_app_name = 2131755291;
	}
}
