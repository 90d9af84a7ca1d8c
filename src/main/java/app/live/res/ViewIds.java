/*
 * Declares named int identifiers as public static final fields, with no methods and no instance
 * state. Most fields are constant variables set from literals, which the compiler copies into
 * every class that reads them. The rest are blank finals that get their values only in the static
 * block at the end. Those are read from this class at run time, and the first such read runs that
 * block. Callers only read these fields, and nothing here checks the numbers against anything
 * outside the class.
 */
package app.live.res;

/**
 * Every field is static, so the class carries no per-instance data. Because it declares no
 * constructor, Java supplies a public no-argument one, and the final modifier only rules out
 * subclassing.
 */
public final class ViewIds {
    /**
     * Java names are case-sensitive, so the upper-case fields here are separate from their
     * lower-case look-alikes further down. UP is 2131296272 but up is 2131296956, FILL is
     * 2131296259 but fill is 2131296417, and LEFT and RIGHT differ from left and right in the same
     * way. Typing one spelling for the other compiles cleanly but yields a different number.
     */
    public static final int DOWN = 2131296258;
    public static final int FILL = 2131296259;
    /**
     * The values are not contiguous. FILL is 2131296259 and FixedBehind is 2131296261, and no
     * field in the class holds 2131296260. Code must refer to each id by its name and never derive
     * one by adding an offset to another.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int LEFT = 2131296263;
    public static final int MatchLayout = 2131296265;
    public static final int RIGHT = 2131296266;
    public static final int STROKE = 2131296268;
    public static final int Scale = 2131296270;
    public static final int Translate = 2131296271;
    public static final int UP = 2131296272;

    /**
     * The values from action_bar at 2131296274 up to activity_chooser_view_content at 2131296292
     * happen to run one by one without a gap. The next one, add at 2131296293, is followed by
     * alertTitle at 2131296295, so that run is no rule to rely on.
     */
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
    public static final int cancel = 2131296328;
    public static final int caption = 2131296329;
    public static final int cbLoopViewPager = 2131296330;
    public static final int cb_item_tag = 2131296331;
    public static final int center = 2131296332;
    public static final int centerCrop = 2131296333;
    public static final int centerInside = 2131296334;
    public static final int checkbox = 2131296340;
    public static final int chronometer = 2131296341;
    public static final int close = 2131296353;
    public static final int collapseActionView = 2131296354;
    /**
     * comment_frame through comment_room_frame have no initializer, so the static block must
     * assign each of them exactly once. The compiler rejects the class if an assignment is missing
     * or repeated. Because they are not constant expressions, they cannot be switch case labels:
     * case ViewIds.close compiles, but case ViewIds.comment_frame does not. Callers have to
     * compare them with if/else or look them up in a map.
     */
    public static final int comment_frame;
    public static final int comment_holder_content;
    public static final int comment_holder_head;
    public static final int comment_holder_image_layout;
    public static final int comment_holder_name;
    public static final int comment_holder_time;
    public static final int comment_room_frame;
    /**
     * container is a literal constant again, at 2131296365. It sits just above
     * comment_room_frame's 2131296362, which is assigned in the static block, so both kinds of
     * field share one numbering.
     */
    public static final int container = 2131296365;
    public static final int content = 2131296366;
    public static final int contentPanel = 2131296367;
    public static final int coordinator = 2131296370;
    public static final int coordinator_layout = 2131296371;
    public static final int countDown = 2131296373;
    public static final int custom = 2131296379;
    public static final int customPanel = 2131296380;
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
    /**
     * input gets 2131296516 in the static block, between info at 2131296515 and input_panel at
     * 2131296517. Another class that reads input loads the field when it runs, so a new value here
     * takes effect without recompiling that class. A changed input_panel is only seen after its
     * readers are recompiled, since its literal was copied into them.
     */
    public static final int input;
    public static final int input_panel = 2131296517;
    public static final int invisible = 2131296520;
    public static final int italic = 2131296521;
    public static final int item = 2131296522;
    public static final int item_image_key = 2131296524;
    public static final int item_touch_helper_previous_elevation = 2131296527;
    public static final int labeled = 2131296531;
    public static final int largeLabel = 2131296532;
    public static final int left = 2131296537;
    public static final int line1 = 2131296542;
    public static final int line3 = 2131296543;
    public static final int listMode = 2131296544;
    public static final int list_item = 2131296545;
    /**
     * The live_player_ names mix both kinds of field. Most are blank finals.
     * live_player_comment_top_bar, live_player_comment_view, live_player_description_layout,
     * live_player_normal_comment_title and live_player_normal_comment_top_bar carry literals.
     * Moving a field from one form to the other changes whether it can be a switch case and
     * whether existing callers see a new value without being recompiled.
     */
    public static final int live_player_anchor_head;
    public static final int live_player_anchor_head_layout;
    public static final int live_player_anchor_name;
    public static final int live_player_anchor_subscribe;
    public static final int live_player_audience_count;
    public static final int live_player_back_image;
    public static final int live_player_bottom_mask;
    public static final int live_player_comment;
    public static final int live_player_comment_count;
    public static final int live_player_comment_downward;
    public static final int live_player_comment_edit;
    public static final int live_player_comment_root_view;
    public static final int live_player_comment_tab;
    public static final int live_player_comment_top_bar = 2131296572;
    public static final int live_player_comment_view = 2131296573;
    public static final int live_player_comment_viewpager;
    public static final int live_player_description_content;
    public static final int live_player_description_head;
    public static final int live_player_description_layout = 2131296577;
    public static final int live_player_description_name;
    public static final int live_player_description_play_state;
    public static final int live_player_finish;
    public static final int live_player_like_count;
    public static final int live_player_like_icon;
    public static final int live_player_lottie;
    public static final int live_player_normal_comment_downward;
    public static final int live_player_normal_comment_edit;
    public static final int live_player_normal_comment_frame;
    public static final int live_player_normal_comment_title = 2131296587;
    public static final int live_player_normal_comment_top_bar = 2131296588;
    public static final int live_player_play_view;
    public static final int live_player_right_bar;
    public static final int live_player_root_view;
    public static final int live_player_rotation_image;
    public static final int live_player_share;
    public static final int live_player_view_stub;
    /**
     * live_result_background_image and the live_subscribe_ blank finals are assigned in the static
     * block. live_subscribe_detail_desc_text at 2131296637, live_subscribe_detail_title_bar at
     * 2131296639 and live_tip at 2131296641 are literals sitting between them in number.
     */
    public static final int live_result_background_image;
    public static final int live_subscribe_back_view;
    public static final int live_subscribe_detail_back_view;
    public static final int live_subscribe_detail_button;
    public static final int live_subscribe_detail_cover;
    public static final int live_subscribe_detail_desc;
    public static final int live_subscribe_detail_desc_text = 2131296637;
    public static final int live_subscribe_detail_title;
    public static final int live_subscribe_detail_title_bar = 2131296639;
    public static final int live_subscribe_recycler_view;
    public static final int live_tip = 2131296641;
    public static final int loPageTurningPoint = 2131296642;
    public static final int loading = 2131296643;
    public static final int lottie_layer_name = 2131296647;
    public static final int ltAddDot = 2131296648;
    public static final int masked = 2131296649;
    public static final int message = 2131296652;
    public static final int middle = 2131296653;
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
     * britenor_tab_view sits among the p names rather than where its spelling would sort. Its
     * value, 2131296696, set in the static block, falls between parent_matrix at 2131296691 and
     * percent at 2131296704. Its place in the file matches its number, not its name.
     */
    public static final int britenor_tab_view;
    public static final int percent = 2131296704;
    public static final int photoView = 2131296707;
    public static final int pin = 2131296708;
    /**
     * The four player_view_stub_ fields are blank finals holding 2131296710 to 2131296713 in
     * order. The literal fields around them, pin at 2131296708 and positive at 2131296716, leave
     * gaps that no field here fills.
     */
    public static final int player_view_stub_confirm;
    public static final int player_view_stub_header;
    public static final int player_view_stub_name;
    public static final int player_view_stub_subscribe;
    public static final int positive = 2131296716;
    public static final int progress_circular = 2131296717;
    public static final int progress_horizontal = 2131296718;
    public static final int radio = 2131296746;
    public static final int recycler_container = 2131296757;
    public static final int recycler_view = 2131296758;
    public static final int refresh_layout = 2131296759;
    public static final int restart = 2131296773;
    public static final int retry = 2131296774;
    public static final int reverse = 2131296775;
    public static final int right = 2131296776;
    public static final int right_icon = 2131296778;
    public static final int right_side = 2131296779;
    /**
     * rootView (2131296780), live_player_root_view (2131296591) and subscribe_root_view
     * (2131296894) are three distinct values. A lookup with one of them will not match a view
     * tagged with another.
     */
    public static final int rootView;
    public static final int save_image_matrix = 2131296787;
    public static final int save_non_transition_alpha = 2131296788;
    public static final int save_scale_type = 2131296789;
    public static final int screen = 2131296791;
    public static final int scrollIndicatorDown = 2131296793;
    public static final int scrollIndicatorUp = 2131296794;
    public static final int scrollView = 2131296795;
    public static final int scrollable = 2131296796;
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
     * send is assigned 2131296810 in the static block, one above selected at 2131296809. It still
     * cannot be used where a compile-time constant is required.
     */
    public static final int send;
    public static final int shortcut = 2131296859;
    public static final int showCustom = 2131296860;
    public static final int showHome = 2131296861;
    public static final int showTitle = 2131296862;
    /**
     * The short_video_control_ fields are declared after showTitle, but they are given 2131296835
     * to 2131296839, below showTitle's 2131296862. Source order therefore does not follow numeric
     * order, and no code should search or compare these ids by their position in the file.
     */
    public static final int short_video_control_end_time;
    public static final int short_video_control_layout;
    public static final int short_video_control_play;
    public static final int short_video_control_play_time;
    public static final int short_video_control_seek;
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
    /**
     * The subscribe_ blank finals take 2131296891, 2131296892, 2131296894, 2131296896 and
     * 2131296897. No field in the class holds 2131296893 or 2131296895, so looping from
     * subscribe_button to subscribe_title by increments of one would reach numbers with no name
     * here.
     */
    public static final int subscribe_button;
    public static final int subscribe_cover;
    public static final int subscribe_root_view;
    public static final int subscribe_time;
    public static final int subscribe_title;
    public static final int sure = 2131296898;
    public static final int tabMode = 2131296900;
    /**
     * tab_item_indicator and tab_item_text get 2131296902 and 2131296903, which fall between the
     * literal constants tabMode at 2131296900 and tab_layout at 2131296904.
     */
    public static final int tab_item_indicator;
    public static final int tab_item_text;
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
    public static final int transition_current_scene = 2131296946;
    public static final int transition_layout_save = 2131296947;
    public static final int transition_position = 2131296948;
    public static final int transition_scene_layoutid_cache = 2131296949;
    public static final int transition_transform = 2131296950;
    public static final int uniform = 2131296954;
    public static final int unlabeled = 2131296955;
    public static final int up = 2131296956;
    public static final int useLogo = 2131296959;
    public static final int user_subscribe_icon = 2131296978;
    public static final int user_subscribe_text = 2131296979;
    public static final int vertical_divider = 2131296982;
    public static final int view1 = 2131296984;
    public static final int viewPager = 2131296985;
    public static final int view_offset_helper = 2131296986;
    public static final int view_pager = 2131296988;
    public static final int visible = 2131296989;
    public static final int week = 2131296992;
    public static final int wheelLayout = 2131296993;
    public static final int withText = 2131296994;
    public static final int wrap = 2131296997;
    public static final int wrap_content = 2131296998;
    /**
     * year, at 2131297003, is the largest value in the class, and DOWN, at 2131296258, is the
     * smallest, a span of 745. The headroom below Integer.MAX_VALUE (2147483647) is 16186644. An
     * int literal past that limit is rejected at compile time instead of wrapping around.
     */
    public static final int year = 2131297003;

    // Assigned at class initialization, so these values are not inlined as compile-time constants.
    static {
        // Java runs this block once, when the class is first initialized, for example on the first
        // read of comment_frame. A class that reads only literal constants such as DOWN never
        // triggers it, because those reads were replaced with the numbers at compile time. Until
        // the block finishes, each blank final holds 0, which a reader could only see through
        // circular class initialization.
        comment_frame = 2131296356;
        comment_holder_content = 2131296357;
        comment_holder_head = 2131296358;
        comment_holder_image_layout = 2131296359;
        comment_holder_name = 2131296360;
        comment_holder_time = 2131296361;
        comment_room_frame = 2131296362;
        // The assignments need not follow the order of declaration. Each one stores a plain
        // literal and depends on no other field, so reordering these lines changes no value.
        input = 2131296516;
        // The live_player_ numbers run without a gap from 2131296559 to 2131296594 across both
        // kinds of field. For example, live_player_comment_tab is 2131296571 here, the literal
        // live_player_comment_top_bar and live_player_comment_view are 2131296572 and 2131296573,
        // and live_player_comment_viewpager resumes at 2131296574.
        live_player_anchor_head = 2131296559;
        live_player_anchor_head_layout = 2131296560;
        live_player_anchor_name = 2131296561;
        live_player_anchor_subscribe = 2131296562;
        live_player_audience_count = 2131296563;
        live_player_back_image = 2131296564;
        live_player_bottom_mask = 2131296565;
        live_player_comment = 2131296566;
        live_player_comment_count = 2131296567;
        live_player_comment_downward = 2131296568;
        live_player_comment_edit = 2131296569;
        live_player_comment_root_view = 2131296570;
        live_player_comment_tab = 2131296571;
        live_player_comment_viewpager = 2131296574;
        live_player_description_content = 2131296575;
        live_player_description_head = 2131296576;
        live_player_description_name = 2131296578;
        live_player_description_play_state = 2131296579;
        live_player_finish = 2131296580;
        live_player_like_count = 2131296581;
        live_player_like_icon = 2131296582;
        live_player_lottie = 2131296583;
        live_player_normal_comment_downward = 2131296584;
        live_player_normal_comment_edit = 2131296585;
        live_player_normal_comment_frame = 2131296586;
        live_player_play_view = 2131296589;
        live_player_right_bar = 2131296590;
        live_player_root_view = 2131296591;
        live_player_rotation_image = 2131296592;
        live_player_share = 2131296593;
        live_player_view_stub = 2131296594;
        // live_result_background_image, at 2131296623, leaves a gap up to live_subscribe_back_view
        // at 2131296632 that no field in the class covers.
        live_result_background_image = 2131296623;
        live_subscribe_back_view = 2131296632;
        live_subscribe_detail_back_view = 2131296633;
        live_subscribe_detail_button = 2131296634;
        live_subscribe_detail_cover = 2131296635;
        live_subscribe_detail_desc = 2131296636;
        live_subscribe_detail_title = 2131296638;
        live_subscribe_recycler_view = 2131296640;
        // britenor_tab_view is assigned here with the other names, not with the p names where it
        // is declared. The compiler only requires that the assignment happen once within this
        // block.
        britenor_tab_view = 2131296696;
        player_view_stub_confirm = 2131296710;
        player_view_stub_header = 2131296711;
        player_view_stub_name = 2131296712;
        player_view_stub_subscribe = 2131296713;
        // rootView is one of the few single-word blank finals, alongside input and send. Like
        // them, it cannot be a switch case label even though its value is fixed.
        rootView = 2131296780;
        send = 2131296810;
        short_video_control_end_time = 2131296835;
        short_video_control_layout = 2131296836;
        short_video_control_play = 2131296837;
        short_video_control_play_time = 2131296838;
        short_video_control_seek = 2131296839;
        // subscribe_button is a separate field from the literal subscribe at 2131296890. Only
        // subscribe can be used where a constant expression is required.
        subscribe_button = 2131296891;
        subscribe_cover = 2131296892;
        subscribe_root_view = 2131296894;
        subscribe_time = 2131296896;
        subscribe_title = 2131296897;
        tab_item_indicator = 2131296902;
        // tab_item_text is the last assignment. Each new blank-final field needs its own line in
        // this block, or the class will not compile, while a new literal field needs none.
        tab_item_text = 2131296903;
    }
}
