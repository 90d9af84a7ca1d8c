/*
 * Holds a flat table of named int constants in the app.publish package, with no methods, no
 * instance state and no calls that must happen in any order. Each field is a public static final
 * int set from a literal, so it is a compile-time constant that javac copies into every class that
 * reads it, and it can serve as a switch case label. The values run in strictly ascending order
 * from DOWN at 2131296258 to year at 2131297003, so no two fields share a value, but the run has
 * gaps and is not contiguous. Several names differ only in letter case and still carry different
 * numbers.
 */
package app.publish;

/**
 * Declared final so it cannot be subclassed, and it declares no constructor or method, only
 * constants. Reading one of these fields does not trigger initialization of this class, because a
 * constant variable is resolved at compile time, so there is no static setup whose order could
 * matter.
 */
public final class ViewIds {

    /**
     * Lowest value in the table. Because readers hold a copied literal, changing 2131296258 here
     * has no effect on an already compiled caller until that caller is rebuilt; a caller built
     * against the old value keeps comparing against the old number.
     */
    public static final int DOWN = 2131296258;

    /**
     * Differs from the lower-case fill further down only by case, and the two are not
     * interchangeable: FILL is 2131296259 while fill is 2131296417, 158 apart, so a comparison
     * written against one never matches the other.
     */
    public static final int FILL = 2131296259;

    /**
     * FixedBehind (2131296261) and FixedFront (2131296262) are adjacent, but 2131296260, the
     * number between FILL and FixedBehind, matches no field here, so stepping by one from a known
     * constant does not reliably land on another field.
     */
    public static final int FixedBehind = 2131296261;

    public static final int FixedFront = 2131296262;

    /**
     * Upper-case LEFT is 2131296263, and the lower-case left near the middle of the table is
     * 2131296537, 274 higher. A switch that lists both as case labels compiles, since the values
     * differ.
     */
    public static final int LEFT = 2131296263;

    public static final int MatchLayout = 2131296265;

    /**
     * RIGHT (2131296266) and right (2131296776) are 510 apart; likewise UP just below and up near
     * the end differ, 2131296272 against 2131296956, a gap of 684.
     */
    public static final int RIGHT = 2131296266;

    public static final int STROKE = 2131296268;

    public static final int Scale = 2131296270;

    public static final int Translate = 2131296271;

    public static final int UP = 2131296272;

    public static final int action_bar = 2131296274;

    public static final int action_bar_activity_content = 2131296275;

    public static final int action_bar_container = 2131296276;

    public static final int action_bar_root = 2131296277;

    public static final int action_bar_spinner = 2131296278;

    public static final int action_bar_subtitle = 2131296279;

    public static final int action_bar_title = 2131296280;

    public static final int action_container = 2131296281;

    public static final int action_context_bar = 2131296282;

    public static final int action_divider = 2131296283;

    public static final int action_image = 2131296284;

    public static final int action_menu_divider = 2131296285;

    public static final int action_menu_presenter = 2131296286;

    public static final int action_mode_bar = 2131296287;

    public static final int action_mode_bar_stub = 2131296288;

    public static final int action_mode_close_button = 2131296289;

    public static final int action_text = 2131296290;

    public static final int actions = 2131296291;

    public static final int activity_chooser_view_content = 2131296292;

    /**
     * add is 2131296293 and the next field, alertTitle, is 2131296295, so add + 1 = 2131296294
     * names nothing in this table; deriving a value by arithmetic on a neighbour yields a number
     * no field carries.
     */
    public static final int add = 2131296293;

    public static final int alertTitle = 2131296295;

    public static final int always = 2131296297;

    public static final int app_bar_layout = 2131296301;

    public static final int arrow = 2131296307;

    public static final int async = 2131296308;

    public static final int at = 2131296309;

    public static final int auto = 2131296310;

    public static final int avatar = 2131296311;

    public static final int badge = 2131296313;

    public static final int barrier = 2131296316;

    public static final int beginning = 2131296317;

    public static final int bezierBannerView = 2131296318;

    public static final int blocking = 2131296319;

    public static final int body = 2131296320;

    public static final int bottom = 2131296321;

    public static final int btnVideo = 2131296322;

    public static final int button = 2131296323;

    public static final int buttonPanel = 2131296324;

    /**
     * cancel (2131296328) and close (2131296353) are separate values, so a switch over an int can
     * carry case labels for both. If any two fields used as labels in one switch shared a value,
     * that switch would fail to compile with a duplicate case label.
     */
    public static final int cancel = 2131296328;

    public static final int caption = 2131296329;

    public static final int cbLoopViewPager = 2131296330;

    public static final int cb_item_tag = 2131296331;

    public static final int center = 2131296332;

    public static final int centerCrop = 2131296333;

    public static final int centerInside = 2131296334;

    public static final int checkbox = 2131296340;

    public static final int chronometer = 2131296341;

    public static final int clipping_back_view = 2131296347;

    public static final int clipping_duration_text = 2131296348;

    public static final int clipping_next_view = 2131296349;

    public static final int clipping_progress_controller = 2131296350;

    public static final int clipping_progress_view = 2131296351;

    public static final int clipping_video_view = 2131296352;

    public static final int close = 2131296353;

    public static final int collapseActionView = 2131296354;

    public static final int comment_frame = 2131296356;

    public static final int comment_holder_content = 2131296357;

    public static final int comment_holder_head = 2131296358;

    public static final int comment_holder_image_layout = 2131296359;

    public static final int comment_holder_name = 2131296360;

    public static final int comment_holder_time = 2131296361;

    public static final int comment_room_frame = 2131296362;

    public static final int container = 2131296365;

    public static final int content = 2131296366;

    public static final int contentPanel = 2131296367;

    public static final int coordinator = 2131296370;

    public static final int coordinator_layout = 2131296371;

    public static final int countDown = 2131296373;

    public static final int current_view = 2131296378;

    public static final int custom = 2131296379;

    public static final int customPanel = 2131296380;

    /**
     * day, hour, minute, month, week and year sit at 2131296382, 2131296503, 2131296657,
     * 2131296660, 2131296992 and 2131297003; their order follows the listing, so the numbers carry
     * no ordering by unit size and cannot be compared to rank one against another.
     */
    public static final int day = 2131296382;

    public static final int decor_content_parent = 2131296383;

    public static final int default_activity_button = 2131296384;

    public static final int description = 2131296386;

    public static final int design_bottom_sheet = 2131296391;

    public static final int design_menu_item_action_area = 2131296392;

    public static final int design_menu_item_action_area_stub = 2131296393;

    public static final int design_menu_item_text = 2131296394;

    public static final int design_navigation_view = 2131296395;

    public static final int detail = 2131296396;

    public static final int disableHome = 2131296399;

    public static final int edit_query = 2131296404;

    public static final int emotion = 2131296405;

    public static final int emotionLayout = 2131296406;

    public static final int emotion_container = 2131296407;

    public static final int empty_container = 2131296408;

    public static final int end = 2131296409;

    public static final int expand_activities_button = 2131296414;

    public static final int expanded_menu = 2131296415;

    public static final int fill = 2131296417;

    public static final int filled = 2131296420;

    public static final int fitBottomStart = 2131296422;

    public static final int fitCenter = 2131296423;

    public static final int fitEnd = 2131296424;

    public static final int fitStart = 2131296425;

    public static final int fitXY = 2131296426;

    public static final int fixed = 2131296427;

    public static final int focusCrop = 2131296428;

    /**
     * forever (2131296429) is followed by ghost_view at 2131296486, the widest step up to this
     * point at 57; none of the 56 numbers between them appears in the table.
     */
    public static final int forever = 2131296429;

    public static final int ghost_view = 2131296486;

    public static final int gone = 2131296487;

    public static final int gpVideo = 2131296488;

    public static final int group_divider = 2131296490;

    public static final int head_container = 2131296493;

    public static final int home = 2131296496;

    public static final int homeAsUp = 2131296497;

    public static final int horizontal_divider = 2131296500;

    public static final int hour = 2131296503;

    public static final int icon = 2131296505;

    public static final int icon_group = 2131296506;

    public static final int ifRoom = 2131296507;

    public static final int image = 2131296508;

    public static final int index = 2131296514;

    public static final int info = 2131296515;

    public static final int input = 2131296516;

    public static final int input_panel = 2131296517;

    public static final int invisible = 2131296520;

    public static final int italic = 2131296521;

    public static final int item = 2131296522;

    public static final int item_image_key = 2131296524;

    public static final int item_touch_helper_previous_elevation = 2131296527;

    public static final int iv_end_view = 2131296528;

    public static final int iv_start_view = 2131296529;

    public static final int iv_video_progress_thumbnail = 2131296530;

    public static final int labeled = 2131296531;

    public static final int largeLabel = 2131296532;

    public static final int left = 2131296537;

    /**
     * line1 (2131296542) and line3 (2131296543) are consecutive values although no line2 field
     * exists, so numeric adjacency says nothing about the suffixes in the names.
     */
    public static final int line1 = 2131296542;

    public static final int line3 = 2131296543;

    public static final int listMode = 2131296544;

    public static final int list_item = 2131296545;

    public static final int live_cover_close_view = 2131296546;

    public static final int live_cover_introduce = 2131296547;

    public static final int live_cover_layout = 2131296548;

    public static final int live_cover_layout_add = 2131296549;

    public static final int live_cover_layout_image = 2131296550;

    public static final int live_cover_layout_text = 2131296551;

    public static final int live_cover_review_layout = 2131296552;

    public static final int live_cover_subscribe_time = 2131296553;

    public static final int live_cover_subscribe_time_layout = 2131296554;

    public static final int live_cover_time_subscribe_hint = 2131296555;

    public static final int live_cover_title_layout = 2131296556;

    public static final int live_cover_title_text = 2131296557;

    /**
     * Sits alone between live_cover_title_text at 2131296557 and live_push_anchor_head at
     * 2131296595, 16 above the first and 22 below the second.
     */
    public static final int live_player_comment_view = 2131296573;

    /**
     * Starts an unbroken run of 37 consecutive values, 2131296595 through live_result_view_stub at
     * 2131296631. With the shown numbers, a range test from this field to live_result_view_stub
     * would match exactly those 37 fields; inserting or renumbering any field in that run changes
     * what such a test matches.
     */
    public static final int live_push_anchor_head = 2131296595;

    public static final int live_push_anchor_head_layout = 2131296596;

    public static final int live_push_anchor_like_num = 2131296597;

    public static final int live_push_audience_count = 2131296598;

    public static final int live_push_bottom_mask = 2131296599;

    public static final int live_push_comment = 2131296600;

    public static final int live_push_comment_count = 2131296601;

    public static final int live_push_comment_downward = 2131296602;

    public static final int live_push_comment_edit = 2131296603;

    public static final int live_push_comment_tab = 2131296604;

    public static final int live_push_comment_top_bar = 2131296605;

    public static final int live_push_comment_viewpager = 2131296606;

    public static final int live_push_description_content = 2131296607;

    public static final int live_push_description_head = 2131296608;

    public static final int live_push_description_layout = 2131296609;

    public static final int live_push_description_name = 2131296610;

    public static final int live_push_finish = 2131296611;

    public static final int live_push_horizontal_share = 2131296612;

    public static final int live_push_normal_comment_downward = 2131296613;

    public static final int live_push_normal_comment_edit = 2131296614;

    public static final int live_push_normal_comment_frame = 2131296615;

    public static final int live_push_normal_comment_title = 2131296616;

    public static final int live_push_normal_comment_top_bar = 2131296617;

    public static final int live_push_play_view = 2131296618;

    public static final int live_push_right_bar = 2131296619;

    public static final int live_push_share = 2131296620;

    public static final int live_push_switch_camera = 2131296621;

    public static final int live_result_audience_count = 2131296622;

    public static final int live_result_background_image = 2131296623;

    public static final int live_result_confirm = 2131296624;

    public static final int live_result_count_layout = 2131296625;

    public static final int live_result_head_image = 2131296626;

    public static final int live_result_like_count = 2131296627;

    public static final int live_result_live_duration = 2131296628;

    public static final int live_result_name = 2131296629;

    public static final int live_result_text = 2131296630;

    public static final int live_result_view_stub = 2131296631;

    /**
     * live_tip (2131296641) comes 10 above live_result_view_stub, so it falls outside the
     * live_push and live_result run even though its name shares the live prefix.
     */
    public static final int live_tip = 2131296641;

    public static final int loPageTurningPoint = 2131296642;

    public static final int loading = 2131296643;

    public static final int ltAddDot = 2131296648;

    public static final int masked = 2131296649;

    public static final int message = 2131296652;

    public static final int middle = 2131296653;

    public static final int middle_view1 = 2131296654;

    public static final int middle_view2 = 2131296655;

    public static final int mini = 2131296656;

    public static final int minute = 2131296657;

    public static final int mode_fixed = 2131296658;

    public static final int mode_scrollable = 2131296659;

    public static final int month = 2131296660;

    public static final int mtrl_child_content_container = 2131296661;

    public static final int mtrl_internal_children_alpha_tag = 2131296662;

    public static final int multiply = 2131296663;

    public static final int navigation_header_container = 2131296665;

    public static final int negative = 2131296666;

    public static final int never = 2131296667;

    public static final int none = 2131296669;

    public static final int normal = 2131296670;

    public static final int notification_background = 2131296681;

    public static final int notification_main_column = 2131296682;

    public static final int notification_main_column_container = 2131296683;

    public static final int operation_layout = 2131296684;

    public static final int outline = 2131296686;

    public static final int packed = 2131296687;

    public static final int parallax = 2131296688;

    public static final int parent = 2131296689;

    public static final int parentPanel = 2131296690;

    public static final int parent_matrix = 2131296691;

    /**
     * britenor_publish_container_view follows parent_matrix in the listing although it does not
     * follow it alphabetically; the listing is ordered by value, 2131296691 then 2131296694, not
     * by name, so finding a field by name means scanning rather than relying on its position.
     */
    public static final int britenor_publish_container_view = 2131296694;

    public static final int britenor_publish_tab_layout = 2131296695;

    public static final int britenor_tab_view = 2131296696;

    public static final int people_cover_album_layout = 2131296697;

    public static final int people_cover_close_view = 2131296698;

    public static final int people_cover_finish_back = 2131296699;

    public static final int people_cover_finish_confirm = 2131296700;

    public static final int people_cover_flash_view = 2131296701;

    public static final int people_cover_progress_view = 2131296702;

    public static final int people_cover_switch_camera_view = 2131296703;

    public static final int percent = 2131296704;

    public static final int photoView = 2131296707;

    public static final int pin = 2131296708;

    public static final int positive = 2131296716;

    public static final int progress_circular = 2131296717;

    public static final int progress_horizontal = 2131296718;

    public static final int publish_container_camera_view = 2131296719;

    public static final int publish_cover_live_button_1 = 2131296720;

    public static final int publish_cover_live_button_2 = 2131296721;

    /**
     * publish_identify_add_photo begins thirteen consecutive values, 2131296722 through
     * publish_identify_view_stub at 2131296734, which directly follow the
     * publish_cover_live_button pair at 2131296720 and 2131296721.
     */
    public static final int publish_identify_add_photo = 2131296722;

    public static final int publish_identify_add_photo_text = 2131296723;

    public static final int publish_identify_apply = 2131296724;

    public static final int publish_identify_back = 2131296725;

    public static final int publish_identify_header = 2131296726;

    public static final int publish_identify_id = 2131296727;

    public static final int publish_identify_image_change_album = 2131296728;

    public static final int publish_identify_image_change_camera = 2131296729;

    public static final int publish_identify_image_change_cancel = 2131296730;

    public static final int publish_identify_name = 2131296731;

    public static final int publish_identify_phone = 2131296732;

    public static final int publish_identify_root = 2131296733;

    public static final int publish_identify_view_stub = 2131296734;

    public static final int publish_preview_view = 2131296735;

    public static final int publish_upload_back = 2131296736;

    public static final int publish_upload_describe_edit = 2131296737;

    public static final int publish_upload_publish = 2131296738;

    public static final int publish_upload_title_layout = 2131296739;

    public static final int publish_upload_top_bar = 2131296740;

    public static final int publish_upload_video = 2131296741;

    /**
     * push_comment_root_view is 2131296743, leaving 2131296742 unused between it and
     * publish_upload_video at 2131296741.
     */
    public static final int push_comment_root_view = 2131296743;

    public static final int radio = 2131296746;

    /**
     * record_cover_album_layout through record_progress_view form ten consecutive values,
     * 2131296747 to 2131296756, so the record_cover and record_progress fields sit side by side
     * with no gap between the two name groups.
     */
    public static final int record_cover_album_layout = 2131296747;

    public static final int record_cover_close_view = 2131296748;

    public static final int record_cover_finish_back = 2131296749;

    public static final int record_cover_finish_confirm = 2131296750;

    public static final int record_cover_flash_view = 2131296751;

    public static final int record_cover_progress_view = 2131296752;

    public static final int record_cover_switch_camera_view = 2131296753;

    public static final int record_progress_button = 2131296754;

    public static final int record_progress_text = 2131296755;

    public static final int record_progress_view = 2131296756;

    public static final int recycler_container = 2131296757;

    public static final int recycler_view = 2131296758;

    public static final int refresh_layout = 2131296759;

    public static final int retry = 2131296774;

    public static final int right = 2131296776;

    public static final int right_icon = 2131296778;

    public static final int right_side = 2131296779;

    public static final int rootView = 2131296780;

    public static final int rotation_dialog_confirm = 2131296782;

    public static final int rotation_dialog_landscape = 2131296783;

    public static final int rotation_dialog_portrait = 2131296784;

    public static final int rotation_dialog_root = 2131296785;

    public static final int rv_video_thumbnail = 2131296786;

    public static final int save_image_matrix = 2131296787;

    public static final int save_non_transition_alpha = 2131296788;

    public static final int save_scale_type = 2131296789;

    public static final int screen = 2131296791;

    public static final int scrollIndicatorDown = 2131296793;

    public static final int scrollIndicatorUp = 2131296794;

    public static final int scrollView = 2131296795;

    public static final int scrollable = 2131296796;

    /**
     * search_badge through search_voice_btn are ten consecutive values, 2131296797 to 2131296806,
     * continuing without a break into select, select_dialog_listview, selected and send up to
     * 2131296810.
     */
    public static final int search_badge = 2131296797;

    public static final int search_bar = 2131296798;

    public static final int search_button = 2131296799;

    public static final int search_close_btn = 2131296800;

    public static final int search_edit_frame = 2131296801;

    public static final int search_go_btn = 2131296802;

    public static final int search_mag_icon = 2131296803;

    public static final int search_plate = 2131296804;

    public static final int search_src_text = 2131296805;

    public static final int search_voice_btn = 2131296806;

    public static final int select = 2131296807;

    public static final int select_dialog_listview = 2131296808;

    public static final int selected = 2131296809;

    /**
     * send (2131296810) is followed by shortcut at 2131296859, a step of 49 that leaves 48 numbers
     * with no field.
     */
    public static final int send = 2131296810;

    public static final int shortcut = 2131296859;

    public static final int showCustom = 2131296860;

    public static final int showHome = 2131296861;

    public static final int showTitle = 2131296862;

    public static final int smallLabel = 2131296863;

    public static final int snackbar_action = 2131296864;

    public static final int snackbar_text = 2131296865;

    public static final int spacer = 2131296869;

    public static final int split_action_bar = 2131296870;

    public static final int spread = 2131296871;

    public static final int spread_inside = 2131296872;

    public static final int src_atop = 2131296873;

    public static final int src_in = 2131296874;

    public static final int src_over = 2131296875;

    /**
     * The five srl_classics fields take consecutive values 2131296876 to 2131296880; start follows
     * at 2131296882, so 2131296881 is unused.
     */
    public static final int srl_classics_arrow = 2131296876;

    public static final int srl_classics_center = 2131296877;

    public static final int srl_classics_progress = 2131296878;

    public static final int srl_classics_title = 2131296879;

    public static final int srl_classics_update = 2131296880;

    public static final int start = 2131296882;

    public static final int stretch = 2131296887;

    public static final int submenuarrow = 2131296888;

    public static final int submit_area = 2131296889;

    public static final int subscribe = 2131296890;

    public static final int sure = 2131296898;

    public static final int tabMode = 2131296900;

    public static final int tab_item_indicator = 2131296902;

    public static final int tab_item_text = 2131296903;

    public static final int tab_layout = 2131296904;

    public static final int tag_transition_group = 2131296907;

    public static final int tag_unhandled_key_event_manager = 2131296908;

    public static final int tag_unhandled_key_listeners = 2131296909;

    public static final int text = 2131296910;

    public static final int text2 = 2131296911;

    public static final int textSpacerNoButtons = 2131296912;

    public static final int textSpacerNoTitle = 2131296913;

    public static final int text_input_password_toggle = 2131296915;

    public static final int textinput_counter = 2131296919;

    public static final int textinput_error = 2131296920;

    public static final int textinput_helper_text = 2131296921;

    public static final int time = 2131296922;

    public static final int title = 2131296923;

    public static final int titleDividerNoCustom = 2131296924;

    public static final int title_template = 2131296925;

    public static final int toast_icon = 2131296926;

    public static final int toast_text = 2131296927;

    public static final int top = 2131296930;

    public static final int topPanel = 2131296931;

    public static final int top_bar_center = 2131296933;

    public static final int top_bar_left = 2131296935;

    public static final int top_bar_right = 2131296936;

    public static final int top_divider = 2131296938;

    public static final int touch_outside = 2131296945;

    /**
     * The five transition fields are consecutive, 2131296946 to 2131296950, while the
     * tag_transition_group field sits apart at 2131296907.
     */
    public static final int transition_current_scene = 2131296946;

    public static final int transition_layout_save = 2131296947;

    public static final int transition_position = 2131296948;

    public static final int transition_scene_layoutid_cache = 2131296949;

    public static final int transition_transform = 2131296950;

    public static final int uniform = 2131296954;

    public static final int unlabeled = 2131296955;

    public static final int up = 2131296956;

    public static final int upload_popup_image = 2131296957;

    public static final int upload_popup_text = 2131296958;

    public static final int useLogo = 2131296959;

    public static final int user_subscribe_icon = 2131296978;

    public static final int user_subscribe_text = 2131296979;

    public static final int vertical_divider = 2131296982;

    /**
     * viewPager (2131296985) and view_pager (2131296988) are distinct values three apart, with
     * view_offset_helper between them at 2131296986, so the two spellings cannot stand in for each
     * other.
     */
    public static final int viewPager = 2131296985;

    public static final int view_offset_helper = 2131296986;

    public static final int view_pager = 2131296988;

    public static final int visible = 2131296989;

    public static final int week = 2131296992;

    public static final int wheelLayout = 2131296993;

    public static final int withText = 2131296994;

    /**
     * wrap (2131296997) and wrap_content (2131296998) are adjacent values but separate fields, and
     * a comparison against one never matches the other.
     */
    public static final int wrap = 2131296997;

    public static final int wrap_content = 2131296998;

    /**
     * Highest value. The table spans 2131297003 - 2131296258 = 745 above the lowest but holds only
     * 388 fields because of the gaps. It stays below Integer.MAX_VALUE (2147483647) by 16186644,
     * so adding more than that to it overflows to a negative int.
     */
    public static final int year = 2131297003;

}
