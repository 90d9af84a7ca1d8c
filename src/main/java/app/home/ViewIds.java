/*
 * Holds a flat table of named int constants, each public static final, that other code reads by
 * name; there are no methods, no instance state and no calls whose order matters. Every value is a
 * compile-time constant, so javac copies the literal into each class that reads it, and those
 * classes must be recompiled before a changed value reaches them. The constants sit in two blocks,
 * each sorted by name with values rising, and every value shares the high sixteen bits 0x7f09. No
 * two constants hold the same value, so any one can be told apart from the rest by its number
 * alone.
 */
package app.home;

/**
 * Declared final, so it cannot be subclassed; with no declared constructor it gets Java's implicit
 * public one, though an instance would carry no state. Because each field is a constant variable,
 * a read such as ViewIds.title compiles to its literal and does not cause this class to be loaded
 * or initialized.
 */
public final class ViewIds {
    /**
     * The first block runs in case-sensitive ASCII name order, so the capitalised names from DOWN
     * to UP come before every lowercase one, and the values rise strictly with the names, from
     * 0x7f090002 here to 0x7f0902eb at year. As a decimal int, 0x7f090002 is 127 times 16777216
     * plus 9 times 65536 plus 2, which is 2131296258; since the top byte 0x7f leaves the sign bit
     * clear, every constant is positive and below Integer.MAX_VALUE.
     */
    public static final int DOWN = 0x7f090002;
    /**
     * FILL and the lowercase fill further down are separate Java identifiers with different
     * values, 0x7f090003 and 0x7f0900a1, so changing the case of a name picks another constant and
     * still compiles.
     */
    public static final int FILL = 0x7f090003;
    public static final int FixedBehind = 0x7f090005;
    public static final int FixedFront = 0x7f090006;
    public static final int LEFT = 0x7f090007;
    public static final int MatchLayout = 0x7f090009;
    public static final int RIGHT = 0x7f09000a;
    public static final int STROKE = 0x7f09000c;
    public static final int Scale = 0x7f09000e;
    public static final int Translate = 0x7f09000f;
    /**
     * UP, LEFT and RIGHT also have lowercase twins, up at 0x7f0902bc, left at 0x7f090119 and right
     * at 0x7f090208, and none of them equals its capitalised form.
     */
    public static final int UP = 0x7f090010;
    public static final int action_bar = 0x7f090012;
    public static final int action_bar_activity_content = 0x7f090013;
    public static final int action_bar_container = 0x7f090014;
    public static final int action_bar_root = 0x7f090015;
    public static final int action_bar_spinner = 0x7f090016;
    public static final int action_bar_subtitle = 0x7f090017;
    public static final int action_bar_title = 0x7f090018;
    public static final int action_container = 0x7f090019;
    public static final int action_context_bar = 0x7f09001a;
    public static final int action_divider = 0x7f09001b;
    public static final int action_image = 0x7f09001c;
    public static final int action_menu_divider = 0x7f09001d;
    public static final int action_menu_presenter = 0x7f09001e;
    public static final int action_mode_bar = 0x7f09001f;
    public static final int action_mode_bar_stub = 0x7f090020;
    public static final int action_mode_close_button = 0x7f090021;
    public static final int action_text = 0x7f090022;
    public static final int actions = 0x7f090023;
    public static final int activity_chooser_view_content = 0x7f090024;
    public static final int add = 0x7f090025;
    public static final int alertTitle = 0x7f090027;
    /**
     * The value 0x7f090028, which this block skips between alertTitle and always, belongs to all
     * in the second block, which fills many such gaps; other skipped values, for example
     * 0x7f090004 or 0x7f090026, appear in neither block.
     */
    public static final int always = 0x7f090029;
    public static final int app_bar_layout = 0x7f09002d;
    public static final int arrow = 0x7f090033;
    public static final int async = 0x7f090034;
    public static final int at = 0x7f090035;
    public static final int auto = 0x7f090036;
    public static final int barrier = 0x7f09003c;
    public static final int beginning = 0x7f09003d;
    public static final int blocking = 0x7f09003f;
    public static final int body = 0x7f090040;
    public static final int bottom = 0x7f090041;
    public static final int button = 0x7f090043;
    public static final int buttonPanel = 0x7f090044;
    public static final int cancel = 0x7f090048;
    public static final int cbLoopViewPager = 0x7f09004a;
    public static final int cb_item_tag = 0x7f09004b;
    public static final int center = 0x7f09004c;
    public static final int centerCrop = 0x7f09004d;
    public static final int centerInside = 0x7f09004e;
    public static final int checkbox = 0x7f090054;
    public static final int chronometer = 0x7f090055;
    public static final int close = 0x7f090061;
    public static final int collapseActionView = 0x7f090062;
    public static final int container = 0x7f09006d;
    public static final int content = 0x7f09006e;
    public static final int contentPanel = 0x7f09006f;
    public static final int coordinator = 0x7f090072;
    public static final int coordinator_layout = 0x7f090073;
    public static final int countDown = 0x7f090075;
    public static final int custom = 0x7f09007b;
    public static final int customPanel = 0x7f09007c;
    public static final int day = 0x7f09007e;
    public static final int decor_content_parent = 0x7f09007f;
    public static final int default_activity_button = 0x7f090080;
    public static final int description = 0x7f090082;
    public static final int design_bottom_sheet = 0x7f090087;
    public static final int design_menu_item_action_area = 0x7f090088;
    public static final int design_menu_item_action_area_stub = 0x7f090089;
    public static final int design_menu_item_text = 0x7f09008a;
    public static final int design_navigation_view = 0x7f09008b;
    public static final int detail = 0x7f09008c;
    public static final int disableHome = 0x7f09008f;
    public static final int divider = 0x7f090090;
    public static final int drawer_layout = 0x7f090093;
    public static final int edit_query = 0x7f090094;
    public static final int emotion = 0x7f090095;
    public static final int emotionLayout = 0x7f090096;
    public static final int emotion_container = 0x7f090097;
    public static final int empty_container = 0x7f090098;
    public static final int end = 0x7f090099;
    public static final int expand_activities_button = 0x7f09009e;
    public static final int expanded_menu = 0x7f09009f;
    public static final int fill = 0x7f0900a1;
    public static final int filled = 0x7f0900a4;
    public static final int fitBottomStart = 0x7f0900a6;
    public static final int fitCenter = 0x7f0900a7;
    public static final int fitEnd = 0x7f0900a8;
    public static final int fitStart = 0x7f0900a9;
    public static final int fitXY = 0x7f0900aa;
    public static final int fixed = 0x7f0900ab;
    public static final int focusCrop = 0x7f0900ac;
    public static final int forever = 0x7f0900ad;
    public static final int ghost_view = 0x7f0900e6;
    public static final int gone = 0x7f0900e7;
    public static final int group_divider = 0x7f0900ea;
    public static final int head_container = 0x7f0900ed;
    public static final int home = 0x7f0900f0;
    /**
     * In ASCII the capital A (65) sorts before the underscore (95), so homeAsUp comes between home
     * and home_content here, and its value 0x7f0900f1 falls between theirs, 0x7f0900f0 and
     * 0x7f0900f2.
     */
    public static final int homeAsUp = 0x7f0900f1;
    public static final int home_content = 0x7f0900f2;
    public static final int home_drawer = 0x7f0900f3;
    public static final int horizontal_divider = 0x7f0900f4;
    public static final int hour = 0x7f0900f7;
    public static final int icon = 0x7f0900f9;
    public static final int ifRoom = 0x7f0900fb;
    public static final int image = 0x7f0900fc;
    public static final int index = 0x7f090102;
    public static final int info = 0x7f090103;
    public static final int input = 0x7f090104;
    public static final int input_panel = 0x7f090105;
    public static final int invisible = 0x7f090108;
    public static final int italic = 0x7f090109;
    public static final int item = 0x7f09010a;
    public static final int item_touch_helper_previous_elevation = 0x7f09010f;
    public static final int labeled = 0x7f090113;
    public static final int largeLabel = 0x7f090114;
    public static final int left = 0x7f090119;
    public static final int like_icon = 0x7f09011c;
    public static final int line1 = 0x7f09011e;
    public static final int line3 = 0x7f09011f;
    public static final int listMode = 0x7f090120;
    public static final int list_item = 0x7f090121;
    /**
     * The jump from list_item at 0x7f090121 to 0x7f090182 here is partly taken up by live_playback
     * at 0x7f09012e and live_tip at 0x7f090181 in the second block, and login at 0x7f090184
     * follows, because loPageTurningPoint sorts before login as capital P comes before g.
     */
    public static final int loPageTurningPoint = 0x7f090182;
    public static final int masked = 0x7f090189;
    public static final int message = 0x7f09018c;
    public static final int middle = 0x7f09018d;
    public static final int mini = 0x7f090190;
    public static final int minute = 0x7f090191;
    public static final int mode_fixed = 0x7f090192;
    public static final int mode_scrollable = 0x7f090193;
    public static final int month = 0x7f090194;
    public static final int mtrl_child_content_container = 0x7f090195;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090196;
    public static final int multiply = 0x7f090197;
    public static final int navigation_header_container = 0x7f090199;
    public static final int negative = 0x7f09019a;
    public static final int never = 0x7f09019b;
    public static final int none = 0x7f09019d;
    public static final int normal = 0x7f09019e;
    /**
     * notice_layout, notice_text and notice_tip take 0x7f0901a3, 0x7f0901a5 and 0x7f0901a7, while
     * the notice names in the second block take 0x7f09019f to 0x7f0901a2, 0x7f0901a4, 0x7f0901a6
     * and 0x7f0901a8, so the two blocks together cover every value from 0x7f09019f to 0x7f0901a8
     * once.
     */
    public static final int notice_layout = 0x7f0901a3;
    public static final int notice_text = 0x7f0901a5;
    public static final int notice_tip = 0x7f0901a7;
    public static final int notification_background = 0x7f0901a9;
    public static final int notification_main_column = 0x7f0901aa;
    public static final int notification_main_column_container = 0x7f0901ab;
    public static final int operation_layout = 0x7f0901ac;
    public static final int outline = 0x7f0901ae;
    public static final int packed = 0x7f0901af;
    public static final int parallax = 0x7f0901b0;
    public static final int parent = 0x7f0901b1;
    public static final int parentPanel = 0x7f0901b2;
    public static final int parent_matrix = 0x7f0901b3;
    public static final int percent = 0x7f0901c0;
    public static final int pin = 0x7f0901c4;
    public static final int positive = 0x7f0901cc;
    public static final int progress_circular = 0x7f0901cd;
    public static final int progress_horizontal = 0x7f0901ce;
    public static final int radio = 0x7f0901ea;
    public static final int recycler_container = 0x7f0901f5;
    public static final int recycler_view = 0x7f0901f6;
    public static final int refresh_layout = 0x7f0901f7;
    public static final int retry = 0x7f090206;
    public static final int right = 0x7f090208;
    public static final int right_icon = 0x7f09020a;
    public static final int right_side = 0x7f09020b;
    public static final int save_image_matrix = 0x7f090213;
    public static final int save_non_transition_alpha = 0x7f090214;
    public static final int save_scale_type = 0x7f090215;
    public static final int screen = 0x7f090217;
    public static final int scrollIndicatorDown = 0x7f090219;
    public static final int scrollIndicatorUp = 0x7f09021a;
    public static final int scrollView = 0x7f09021b;
    public static final int scrollable = 0x7f09021c;
    public static final int search_badge = 0x7f09021d;
    public static final int search_bar = 0x7f09021e;
    public static final int search_button = 0x7f09021f;
    public static final int search_close_btn = 0x7f090220;
    public static final int search_edit_frame = 0x7f090221;
    public static final int search_go_btn = 0x7f090222;
    public static final int search_mag_icon = 0x7f090223;
    public static final int search_plate = 0x7f090224;
    public static final int search_src_text = 0x7f090225;
    public static final int search_voice_btn = 0x7f090226;
    public static final int select = 0x7f090227;
    public static final int select_dialog_listview = 0x7f090228;
    public static final int selected = 0x7f090229;
    public static final int send = 0x7f09022a;
    public static final int setting_icon = 0x7f09022c;
    public static final int setting_text = 0x7f09022d;
    /**
     * shoot_video in the second block holds 0x7f090234, one below this constant, so shoot_video,
     * shoot_video_icon and shoot_video_text form three consecutive values.
     */
    public static final int shoot_video_icon = 0x7f090235;
    public static final int shoot_video_text = 0x7f090236;
    public static final int shortcut = 0x7f09025b;
    public static final int showCustom = 0x7f09025c;
    public static final int showHome = 0x7f09025d;
    public static final int showTitle = 0x7f09025e;
    public static final int smallLabel = 0x7f09025f;
    public static final int snackbar_action = 0x7f090260;
    public static final int snackbar_text = 0x7f090261;
    public static final int spacer = 0x7f090265;
    public static final int split_action_bar = 0x7f090266;
    public static final int spread = 0x7f090267;
    public static final int spread_inside = 0x7f090268;
    public static final int src_atop = 0x7f090269;
    public static final int src_in = 0x7f09026a;
    public static final int src_over = 0x7f09026b;
    public static final int srl_classics_arrow = 0x7f09026c;
    public static final int srl_classics_center = 0x7f09026d;
    public static final int srl_classics_progress = 0x7f09026e;
    public static final int srl_classics_title = 0x7f09026f;
    public static final int srl_classics_update = 0x7f090270;
    public static final int start = 0x7f090272;
    public static final int stretch = 0x7f090277;
    public static final int submenuarrow = 0x7f090278;
    public static final int submit_area = 0x7f090279;
    public static final int subscribe = 0x7f09027a;
    public static final int sure = 0x7f090282;
    public static final int tabMode = 0x7f090284;
    /**
     * tab_layout at 0x7f090288 lies between tab_icon at 0x7f090285 and tab_text at 0x7f090289 from
     * the second block, matching the name order in which the underscore names tab_i, tab_l and
     * tab_t follow one another.
     */
    public static final int tab_layout = 0x7f090288;
    public static final int tag_transition_group = 0x7f09028b;
    public static final int tag_unhandled_key_event_manager = 0x7f09028c;
    public static final int tag_unhandled_key_listeners = 0x7f09028d;
    public static final int text = 0x7f09028e;
    public static final int text2 = 0x7f09028f;
    public static final int textSpacerNoButtons = 0x7f090290;
    public static final int textSpacerNoTitle = 0x7f090291;
    public static final int text_input_password_toggle = 0x7f090293;
    public static final int textinput_counter = 0x7f090297;
    public static final int textinput_error = 0x7f090298;
    public static final int textinput_helper_text = 0x7f090299;
    public static final int titleDividerNoCustom = 0x7f09029c;
    public static final int title_template = 0x7f09029d;
    public static final int toast_icon = 0x7f09029e;
    public static final int toast_text = 0x7f09029f;
    public static final int top = 0x7f0902a2;
    public static final int topPanel = 0x7f0902a3;
    public static final int top_bar_center = 0x7f0902a5;
    public static final int top_bar_left = 0x7f0902a7;
    public static final int top_bar_right = 0x7f0902a8;
    public static final int top_divider = 0x7f0902aa;
    public static final int touch_outside = 0x7f0902b1;
    public static final int transition_current_scene = 0x7f0902b2;
    public static final int transition_layout_save = 0x7f0902b3;
    public static final int transition_position = 0x7f0902b4;
    public static final int transition_scene_layoutid_cache = 0x7f0902b5;
    public static final int transition_transform = 0x7f0902b6;
    public static final int uniform = 0x7f0902ba;
    public static final int unlabeled = 0x7f0902bb;
    public static final int up = 0x7f0902bc;
    public static final int useLogo = 0x7f0902bf;
    public static final int user_subscribe_icon = 0x7f0902d2;
    public static final int user_subscribe_text = 0x7f0902d3;
    public static final int vertical_divider = 0x7f0902d6;
    public static final int view_offset_helper = 0x7f0902da;
    public static final int visible = 0x7f0902dd;
    public static final int week = 0x7f0902e0;
    public static final int wheelLayout = 0x7f0902e1;
    public static final int withText = 0x7f0902e2;
    public static final int wrap = 0x7f0902e5;
    public static final int wrap_content = 0x7f0902e6;
    /**
     * year is the last name in ASCII order across both blocks and holds the highest value of all,
     * 0x7f0902eb, which is 2131296256 plus 747, or 2131297003 in decimal.
     */
    public static final int year = 0x7f0902eb;

    /**
     * The second block is sorted by name and its values rise from 0x7f090028 to 0x7f0902e4. Every
     * value lands in a gap of the first block, and where it lands matches its name, so putting all
     * constants of both blocks in value order also puts all names in ASCII order. A new constant
     * in either block needs a value that neither block already uses, because Java rejects two
     * equal case labels in one switch.
     */
    public static final int all = 0x7f090028 ;
    public static final int avatar = 0x7f090037 ;
    public static final int badge = 0x7f090039 ;
    public static final int banner_view = 0x7f09003b ;
    public static final int caption = 0x7f090049 ;
    public static final int comment = 0x7f090063 ;
    public static final int cover = 0x7f090076 ;
    public static final int icon_group = 0x7f0900fa ;
    public static final int like = 0x7f09011b ;
    public static final int like_text = 0x7f09011d ;
    public static final int live_playback = 0x7f09012e ;
    public static final int live_tip = 0x7f090181 ;
    public static final int login = 0x7f090184 ;
    /**
     * name at 0x7f090198 sits between multiply at 0x7f090197 and navigation_header_container at
     * 0x7f090199 in the first block, one example of a second-block value placed in a one-value
     * gap.
     */
    public static final int name = 0x7f090198 ;
    public static final int notice = 0x7f09019f ;
    public static final int notice_caption = 0x7f0901a0 ;
    public static final int notice_count = 0x7f0901a1 ;
    public static final int notice_icon = 0x7f0901a2 ;
    public static final int notice_red_dot = 0x7f0901a4 ;
    public static final int notice_time = 0x7f0901a6 ;
    public static final int notice_title = 0x7f0901a8 ;
    public static final int participants_count = 0x7f0901b4 ;
    /**
     * politics at 0x7f0901ca falls between pin at 0x7f0901c4 and positive at 0x7f0901cc, since pol
     * sorts before pos.
     */
    public static final int politics = 0x7f0901ca ;
    public static final int setting = 0x7f09022b ;
    public static final int share = 0x7f09022e ;
    public static final int shoot_video = 0x7f090234 ;
    public static final int tab_icon = 0x7f090285 ;
    public static final int tab_text = 0x7f090289 ;
    public static final int time = 0x7f09029a ;
    public static final int title = 0x7f09029b ;
    public static final int top_bar = 0x7f0902a4 ;
    public static final int topic_group = 0x7f0902ae ;
    /**
     * user_avatar and user_avatar_0 to user_avatar_2 hold four consecutive values, 0x7f0902c1 to
     * 0x7f0902c4, so user_avatar_2 minus user_avatar is 3; user_name follows at 0x7f0902cd, past
     * values that neither block uses.
     */
    public static final int user_avatar = 0x7f0902c1 ;
    public static final int user_avatar_0 = 0x7f0902c2 ;
    public static final int user_avatar_1 = 0x7f0902c3 ;
    public static final int user_avatar_2 = 0x7f0902c4 ;
    public static final int user_name = 0x7f0902cd ;
    /**
     * view_pager at 0x7f0902dc lies between view_offset_helper at 0x7f0902da and visible at
     * 0x7f0902dd in the first block, as the names view_o, view_p and vis sort in that order.
     */
    public static final int view_pager = 0x7f0902dc ;
    /**
     * works_info at 0x7f0902e4, the highest value in this block, lies between withText at
     * 0x7f0902e2 and wrap at 0x7f0902e5 and stays below year, so no value in this block is above
     * the first block's highest.
     */
    public static final int works_info = 0x7f0902e4 ;
}
