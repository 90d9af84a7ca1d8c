/*
 * Maps names to fixed int values used as identifiers. The class has only static final fields and
 * no methods, so it has no behavior, no shared mutable state and no call order. Readers refer to a
 * value by name, for example ResourceIds.phone. Each field is a primitive initialized by a
 * literal, which makes it a compile-time constant that Java copies into every class reading it. A
 * changed number therefore reaches a caller only after that caller is recompiled. Declaration
 * order does not follow numeric order, and the numbers have gaps, so neither a field's position
 * nor its neighbor tells its value.
 */
package app.account.verify;

/**
 * Declared final so no subclass can exist. Since no constructor is written, Java supplies a public
 * no-argument one, but an instance holds no state and every field is reached through the class
 * name.
 */
public final class ResourceIds {
    /**
     * Capitalized names such as LEFT, RIGHT, UP, DOWN and FILL are separate fields from the
     * lowercase left, right, up and fill further down, because Java names are case-sensitive.
     * Their values differ: LEFT is 2131296263 while left is 2131296537. Changing only the case of
     * a reference switches it to another number.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int LEFT = 2131296263;
    /**
     * Values skip numbers: nothing here is 2131296264, which lies between LEFT and MatchLayout.
     * Adjacent fields need not differ by one, so no arithmetic on one value yields its neighbor's.
     */
    public static final int MatchLayout = 2131296265;
    public static final int RIGHT = 2131296266;
    public static final int STROKE = 2131296268;
    public static final int Scale = 2131296270;
    public static final int Translate = 2131296271;
    public static final int UP = 2131296272;
    /**
     * The action-prefixed fields from action_bar through actions run from 2131296274 to 2131296291
     * without a gap. Each next name is exactly one higher, so within this run name order and value
     * order agree.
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
    /**
     * The run breaks here: add is 2131296293 and alertTitle is 2131296295, so 2131296294 is unused
     * in this class, like several other single-number holes that follow.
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
    public static final int blocking = 2131296319;
    public static final int body = 2131296320;
    public static final int bottom = 2131296321;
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
    public static final int collapseActionView = 2131296354;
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
    /**
     * DOWN (2131296258) and FILL (2131296259) are declared out of both alphabetical and numeric
     * order. They are the two smallest values in the class, below FixedBehind at 2131296261.
     */
    public static final int DOWN = 2131296258;
    public static final int FILL = 2131296259;
    public static final int edit_query = 2131296404;
    public static final int emotion = 2131296405;
    public static final int emotionLayout = 2131296406;
    public static final int emotion_container = 2131296407;
    public static final int empty_container = 2131296408;
    public static final int end = 2131296409;
    public static final int expand_activities_button = 2131296414;
    public static final int expanded_menu = 2131296415;
    /**
     * Distinct from FILL above: fill is 2131296417 while FILL is 2131296259, so the two are not
     * interchangeable.
     */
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
    /**
     * From forever (2131296429) to ghost_view (2131296486), the 56 numbers 2131296430 through
     * 2131296485 have no field in this class.
     */
    public static final int ghost_view = 2131296486;
    public static final int gone = 2131296487;
    public static final int group_divider = 2131296490;
    public static final int head_container = 2131296493;
    public static final int home = 2131296496;
    public static final int homeAsUp = 2131296497;
    public static final int horizontal_divider = 2131296500;
    public static final int horizontal_popup_cancel = 2131296501;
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
    public static final int item_touch_helper_previous_elevation = 2131296527;
    public static final int labeled = 2131296531;
    public static final int largeLabel = 2131296532;
    public static final int left = 2131296537;
    public static final int left_divider = 2131296538;
    public static final int line1 = 2131296542;
    public static final int line3 = 2131296543;
    public static final int listMode = 2131296544;
    public static final int list_item = 2131296545;
    /**
     * Another wide jump: list_item is 2131296545 and live_tip is 2131296641, leaving 95 numbers
     * without a field here.
     */
    public static final int live_tip = 2131296641;
    public static final int loPageTurningPoint = 2131296642;
    public static final int masked = 2131296649;
    public static final int message = 2131296652;
    public static final int middle = 2131296653;
    public static final int mini = 2131296656;
    public static final int minute = 2131296657;
    /**
     * mode_fixed (2131296658) and fixed (2131296427) are unrelated values despite the shared word,
     * as are mode_scrollable (2131296659) and scrollable (2131296796).
     */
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
    public static final int other_login = 2131296685;
    public static final int outline = 2131296686;
    public static final int packed = 2131296687;
    public static final int parallax = 2131296688;
    public static final int parent = 2131296689;
    public static final int parentPanel = 2131296690;
    public static final int parent_matrix = 2131296691;
    public static final int percent = 2131296704;
    public static final int phone_divider = 2131296706;
    public static final int pin = 2131296708;
    public static final int positive = 2131296716;
    public static final int progress_circular = 2131296717;
    public static final int progress_horizontal = 2131296718;
    /**
     * radio is 2131296746 and recycler_container is 2131296757, so 2131296747 through 2131296756
     * have no field here.
     */
    public static final int radio = 2131296746;
    public static final int recycler_container = 2131296757;
    public static final int recycler_view = 2131296758;
    public static final int refresh_layout = 2131296759;
    public static final int report_head_text = 2131296762;
    public static final int retry = 2131296774;
    public static final int right = 2131296776;
    public static final int right_divider = 2131296777;
    public static final int right_icon = 2131296778;
    public static final int right_side = 2131296779;
    /**
     * The save_ fields are consecutive, 2131296787 to 2131296789, and screen follows at
     * 2131296791.
     */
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
    public static final int send = 2131296810;
    public static final int share_popup_cancel = 2131296817;
    public static final int shortcut = 2131296859;
    public static final int showCustom = 2131296860;
    public static final int showHome = 2131296861;
    public static final int showTitle = 2131296862;
    public static final int smallLabel = 2131296863;
    public static final int snackbar_action = 2131296864;
    public static final int snackbar_text = 2131296865;
    public static final int space_view = 2131296868;
    public static final int spacer = 2131296869;
    public static final int split_action_bar = 2131296870;
    public static final int spread = 2131296871;
    public static final int spread_inside = 2131296872;
    public static final int src_atop = 2131296873;
    public static final int src_in = 2131296874;
    public static final int src_over = 2131296875;
    /**
     * The five srl_classics fields are consecutive, 2131296876 to 2131296880, in the same order as
     * their names.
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
    public static final int tab_layout = 2131296904;
    /**
     * The three tag_ fields form a consecutive run, 2131296907 to 2131296909, directly before text
     * at 2131296910.
     */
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
    /**
     * Distinct from UP above: up is 2131296956 while UP is 2131296272.
     */
    public static final int up = 2131296956;
    public static final int useLogo = 2131296959;
    public static final int user_subscribe_icon = 2131296978;
    public static final int user_subscribe_text = 2131296979;
    public static final int verification_divider = 2131296981;
    public static final int vertical_divider = 2131296982;
    public static final int view_offset_helper = 2131296986;
    public static final int view_pager = 2131296988;
    public static final int visible = 2131296989;
    public static final int week = 2131296992;
    public static final int wheelLayout = 2131296993;
    public static final int withText = 2131296994;
    public static final int wrap = 2131296997;
    public static final int wrap_content = 2131296998;
    /**
     * year, at 2131297003, is the largest value in the class; every later declaration is smaller.
     */
    public static final int year = 2131297003;
    /**
     * From here on, fields follow neither name nor value order. share_item_text (2131296816) comes
     * after year, and share_item_image (2131296815) is one below it though declared two lines
     * later.
     */
    public static final int share_item_text = 2131296816;
    /**
     * title is 2131296923, which fits numerically between time (2131296922) and
     * titleDividerNoCustom (2131296924) even though it is declared far below them.
     */
    public static final int title = 2131296923;
    public static final int share_item_image = 2131296815;
    public static final int share_popup_other_layout = 2131296818;
    public static final int share_popup_platform_layout = 2131296819;
    /**
     * horizontal_popup_platform_layout is 2131296502, one above horizontal_popup_cancel at
     * 2131296501, though the two are declared far apart.
     */
    public static final int horizontal_popup_platform_layout = 2131296502;
    /**
     * report_commit (2131296760), report_head_back (2131296761) and report_head_text (2131296762)
     * are consecutive, and report_head_text is declared far above the others.
     */
    public static final int report_head_back = 2131296761;
    /**
     * Numbering follows the names sorted as text, not as numbers. report_reason1 is 2131296763,
     * report_reason10 is 2131296764 and report_reason2 is 2131296765. For N from 2 to 9 the value
     * is 2131296763 plus N, so report_reason10 cannot be found by that rule.
     */
    public static final int report_reason1 = 2131296763;
    public static final int report_reason2 = 2131296765;
    public static final int report_reason3 = 2131296766;
    public static final int report_reason4 = 2131296767;
    public static final int report_reason5 = 2131296768;
    public static final int report_reason6 = 2131296769;
    public static final int report_reason7 = 2131296770;
    public static final int report_reason8 = 2131296771;
    public static final int report_reason9 = 2131296772;
    /**
     * Declared last among the reasons but numbered second: 2131296764 sits between report_reason1
     * and report_reason2.
     */
    public static final int report_reason10 = 2131296764;
    public static final int report_commit = 2131296760;
    /**
     * Fields with related names are not close in value. clear_phone is 2131296343 and
     * clear_verification is 2131296344, while phone is 2131296705, get_verification is 2131296433
     * and verification is 2131296980.
     */
    public static final int verification = 2131296980;
    public static final int get_verification = 2131296433;
    public static final int clear_verification = 2131296344;
    public static final int phone = 2131296705;
    public static final int clear_phone = 2131296343;
    public static final int execute = 2131296412;
    /**
     * login_group (2131296645) and the two login fields after it are spread apart, at 2131296745
     * and 2131296991.
     */
    public static final int login_group = 2131296645;
    public static final int qq_login = 2131296745;
    public static final int wechat_login = 2131296991;
    /**
     * close is 2131296353, one below collapseActionView at 2131296354, although it is declared as
     * the final field.
     */
    public static final int close = 2131296353;
}
