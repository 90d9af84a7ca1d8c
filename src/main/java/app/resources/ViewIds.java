/*
 * Holds a fixed table of named int identifiers that other code reads as ViewIds.NAME, with no
 * methods and no state beyond the values themselves. Most fields get their value right at the
 * declaration, while a smaller set is declared without one and filled in by the single static
 * initializer at the bottom of the class. Both kinds are final and unchanging once the class is
 * initialized, but callers see them differently. The inline ones are compile-time constants that
 * javac copies into every class using them, while the others are read from this class at run time.
 * Declarations follow raw character-code name order, and values strictly increase down the list,
 * so no two fields share a value.
 */
package app.resources;

/**
 * The class is final and declares only public static final ints, so the one meaningful use is
 * reading a field. Because the values are pairwise distinct, any two can be compared with == or
 * used as map keys without colliding with each other.
 */
public final class ViewIds {

    /**
     * Capital letters sort before lowercase by character code, so the names starting with a
     * capital (DOWN through UP) come before the lowercase block. A new field keeps the ascending
     * pattern only if its value sits between its neighbours. For example, a name between FILL
     * (2131296259) and FixedBehind (2131296261) would need 2131296260.
     */
    public static final int DOWN = 2131296258;
    /**
     * FILL and the lowercase fill further down are separate identifiers with different values
     * (2131296259 here, 2131296417 there), and the same holds for UP/up, LEFT/left and
     * RIGHT/right. Java names are case-sensitive, so picking the wrong case still compiles but
     * yields the other number.
     */
    public static final int FILL = 2131296259;
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int LEFT = 2131296263;
    public static final int MatchLayout = 2131296265;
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
    public static final int add = 2131296293;
    public static final int alertTitle = 2131296295;
    public static final int always = 2131296297;
    public static final int app_bar_layout = 2131296301;
    public static final int arrow = 2131296307;
    public static final int async = 2131296308;
    public static final int at = 2131296309;
    public static final int auto = 2131296310;
    /**
     * avatar is a blank final with no initializer; it receives its value only in the static block
     * below, so it is not a constant variable in the language's sense. Code that reads it loads
     * the field at run time and forces this class to be initialized. It also cannot serve as a
     * switch case label or an annotation element value, unlike the inline-initialized fields
     * around it.
     */
    public static final int avatar;
    public static final int background;
    public static final int badge = 2131296313;
    public static final int barrier = 2131296316;
    public static final int beginning = 2131296317;
    public static final int blocking = 2131296319;
    public static final int body = 2131296320;
    public static final int bottom = 2131296321;
    public static final int button = 2131296323;
    public static final int buttonPanel = 2131296324;
    public static final int cancel = 2131296328;
    public static final int caption;
    public static final int cbLoopViewPager = 2131296330;
    public static final int cb_item_tag = 2131296331;
    public static final int center = 2131296332;
    public static final int centerCrop = 2131296333;
    public static final int centerInside = 2131296334;
    public static final int center_dash = 2131296335;
    public static final int checkbox = 2131296340;
    public static final int chronometer = 2131296341;
    public static final int close = 2131296353;
    public static final int collapseActionView = 2131296354;
    public static final int comment;
    public static final int container = 2131296365;
    public static final int content = 2131296366;
    public static final int contentPanel = 2131296367;
    public static final int coordinator = 2131296370;
    public static final int coordinator_layout = 2131296371;
    public static final int countDown = 2131296373;
    /**
     * cover, cover_0, cover_1 and cover_2 take the consecutive values 2131296374 to 2131296377 in
     * the static block. Nothing here computes one from another, so each must be referenced through
     * its own field rather than by adding an offset to cover.
     */
    public static final int cover;
    public static final int cover_0;
    public static final int cover_1;
    public static final int cover_2;
    public static final int custom = 2131296379;
    public static final int customPanel = 2131296380;
    public static final int dash = 2131296381;
    public static final int day;
    public static final int decor_content_parent = 2131296383;
    public static final int default_activity_button = 2131296384;
    public static final int description;
    public static final int description_container;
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
    /**
     * first_dash is set to 2131296421 in the static block, which slots between filled (2131296420)
     * and fitBottomStart (2131296422). The blank finals therefore share one ascending sequence
     * with the inline constants instead of forming a separate range.
     */
    public static final int first_dash;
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
    public static final int group_divider = 2131296490;
    public static final int head_container = 2131296493;
    public static final int home = 2131296496;
    public static final int homeAsUp = 2131296497;
    public static final int horizontal_divider = 2131296500;
    public static final int hour = 2131296503;
    public static final int icon;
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
    public static final int last_dash = 2131296533;
    public static final int left = 2131296537;
    public static final int like;
    public static final int line1 = 2131296542;
    public static final int line3 = 2131296543;
    public static final int listMode = 2131296544;
    public static final int list_item = 2131296545;
    /**
     * live_tip jumps to 2131296641 from list_item at 2131296545, so the values are not contiguous.
     * A field's value cannot be worked out from its position in the list, and a new value has to
     * be checked against its neighbours rather than assumed to be the next integer.
     */
    public static final int live_tip = 2131296641;
    public static final int loPageTurningPoint = 2131296642;
    public static final int masked = 2131296649;
    public static final int message = 2131296652;
    public static final int middle = 2131296653;
    public static final int mini = 2131296656;
    public static final int minute = 2131296657;
    public static final int mode_fixed = 2131296658;
    public static final int mode_scrollable = 2131296659;
    public static final int month;
    public static final int mtrl_child_content_container = 2131296661;
    public static final int mtrl_internal_children_alpha_tag = 2131296662;
    public static final int multiply = 2131296663;
    public static final int name;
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
    public static final int participate;
    public static final int percent = 2131296704;
    public static final int pin = 2131296708;
    public static final int positive = 2131296716;
    public static final int progress_circular = 2131296717;
    public static final int progress_horizontal = 2131296718;
    public static final int radio = 2131296746;
    /**
     * recycler_container (blank, 2131296757 in the static block) and recycler_view (inline,
     * 2131296758) are adjacent in value but differ in kind. A switch with a case on recycler_view
     * compiles, while the same case on recycler_container is rejected because it is not a constant
     * expression.
     */
    public static final int recycler_container;
    public static final int recycler_view = 2131296758;
    public static final int refresh_layout = 2131296759;
    public static final int retry = 2131296774;
    public static final int right = 2131296776;
    public static final int right_icon = 2131296778;
    public static final int right_side = 2131296779;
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
    public static final int share;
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
    public static final int srl_classics_arrow = 2131296876;
    public static final int srl_classics_center = 2131296877;
    public static final int srl_classics_progress = 2131296878;
    public static final int srl_classics_title = 2131296879;
    public static final int srl_classics_update = 2131296880;
    public static final int start = 2131296882;
    public static final int status_bar_placeholder;
    public static final int stretch = 2131296887;
    public static final int submenuarrow = 2131296888;
    public static final int submit_area = 2131296889;
    /**
     * subscribe, subscribe_icon and subscribe_text are blank finals set to 2131296890, 2131296893
     * and 2131296895. They are separate from user_subscribe_icon, user_subscribe_text and
     * top_bar_subscribe, which carry their own values, so similar names never imply equal numbers.
     */
    public static final int subscribe;
    public static final int subscribe_icon;
    public static final int subscribe_text;
    public static final int sure = 2131296898;
    public static final int tabMode = 2131296900;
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
    public static final int time;
    /**
     * title and the other inline fields are compile-time constants, so a class compiled against an
     * older value keeps that old number until it is itself recompiled. Editing only this class
     * updates what existing callers see for the blank finals, but not for these.
     */
    public static final int title = 2131296923;
    public static final int titleDividerNoCustom = 2131296924;
    public static final int title_template = 2131296925;
    public static final int toast_icon = 2131296926;
    public static final int toast_text = 2131296927;
    public static final int top = 2131296930;
    public static final int topPanel = 2131296931;
    public static final int top_bar = 2131296932;
    /**
     * In the top_bar group only top_bar and top_bar_left are inline constants. top_bar_center,
     * top_bar_container, top_bar_right and top_bar_subscribe get 2131296933, 2131296934,
     * 2131296936 and 2131296937 from the static block, filling in around top_bar_left at
     * 2131296935.
     */
    public static final int top_bar_center;
    public static final int top_bar_container;
    public static final int top_bar_left = 2131296935;
    public static final int top_bar_right;
    public static final int top_bar_subscribe;
    public static final int top_divider = 2131296938;
    public static final int topic_info;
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
    public static final int view_offset_helper = 2131296986;
    public static final int view_pager = 2131296988;
    public static final int visible = 2131296989;
    public static final int week = 2131296992;
    public static final int wheelLayout = 2131296993;
    public static final int withText = 2131296994;
    public static final int works_info;
    public static final int wrap = 2131296997;
    public static final int wrap_content = 2131296998;
    /**
     * year is the last field in name order and also holds the largest value, 2131297003, assigned
     * in the static block. A field placed after it would need an even larger value to keep the
     * ascending pattern.
     */
    public static final int year;

    static {
        // The static block runs once, when the class is initialized, before any outside code can
        // read these fields, so readers never observe the default zero. The compiler requires each
        // blank final above to be assigned exactly once here, so dropping a line or repeating one
        // is a compile error rather than a silent zero or overwrite.
        avatar = 2131296311;
        background = 2131296312;
        caption = 2131296329;
        comment = 2131296355;
        cover = 2131296374;
        cover_0 = 2131296375;
        cover_1 = 2131296376;
        cover_2 = 2131296377;
        day = 2131296382;
        description = 2131296386;
        description_container = 2131296387;
        first_dash = 2131296421;
        icon = 2131296505;
        like = 2131296539;
        month = 2131296660;
        name = 2131296664;
        participate = 2131296693;
        recycler_container = 2131296757;
        share = 2131296814;
        status_bar_placeholder = 2131296886;
        subscribe = 2131296890;
        subscribe_icon = 2131296893;
        subscribe_text = 2131296895;
        time = 2131296922;
        top_bar_center = 2131296933;
        top_bar_container = 2131296934;
        top_bar_right = 2131296936;
        top_bar_subscribe = 2131296937;
        topic_info = 2131296943;
        works_info = 2131296996;
        // The assignments follow declaration order, but none of them reads another field, so
        // reordering them changes nothing. Adding a new blank final means declaring it above and
        // assigning it here; omitting either half fails compilation.
        year = 2131297003;
    }
}
