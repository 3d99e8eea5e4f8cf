/*
 * Maps each identifier name to a fixed int value and holds nothing else: no methods, no instances
 * needed and no mutable state, so other code only reads these fields and no call order matters.
 * Every field is public, static and final with an int literal as its initializer, which makes it a
 * compile-time constant that javac copies into each class that reads it rather than loading it
 * from this class at run time. The values rise strictly in declaration order, so no two names
 * share a number, but the sequence has gaps and cannot be walked by arithmetic.
 */
package com.soldavan.android.common;

/**
 * Identifier for views, and also commonly used to name resources.
 */
public final class R$id {
    /**
     * The first four fields are written final static while the rest use static final; Java treats
     * the modifier order as equal, so these behave exactly like every other constant here. Their
     * values 2131296257 through 2131296260 are the lowest in the class and run in unbroken steps
     * of one, which holds only within this group.
     */
    public final static int BaseQuickAdapter_databinding_support = 2131296257;

    public final static int BaseQuickAdapter_dragging_support = 2131296258;

    public final static int BaseQuickAdapter_swiping_support = 2131296259;

    public final static int BaseQuickAdapter_viewholder_support = 2131296260;

    /**
     * The upper-case names FILL, NORMAL, STROKE and SWITCH are separate fields from any lower-case
     * name, because Java identifiers are case sensitive. FILL is 2131296269 while fill is
     * 2131296645, and NORMAL is 2131296272 while normal is 2131297067, so choosing the wrong case
     * silently yields a different number. FILL also shows the gaps: it follows 2131296260 with a
     * jump of nine.
     */
    public static final int FILL = 2131296269;

    public static final int NORMAL = 2131296272;

    public static final int STROKE = 2131296281;

    public static final int SWITCH = 2131296282;

    /**
     * The action_ names run from 2131296289 to 2131296306 in steps of one, then actions takes
     * 2131296308, so 2131296307 belongs to no field here. Code that needs the next identifier must
     * name its field; adding one to a value can land on nothing.
     */
    public static final int action0 = 2131296289;

    public static final int action_bar = 2131296290;

    public static final int action_bar_activity_content = 2131296291;

    public static final int action_bar_container = 2131296292;

    public static final int action_bar_root = 2131296293;

    public static final int action_bar_spinner = 2131296294;

    public static final int action_bar_subtitle = 2131296295;

    public static final int action_bar_title = 2131296296;

    public static final int action_container = 2131296297;

    public static final int action_context_bar = 2131296298;

    public static final int action_divider = 2131296299;

    public static final int action_image = 2131296300;

    public static final int action_menu_divider = 2131296301;

    public static final int action_menu_presenter = 2131296302;

    public static final int action_mode_bar = 2131296303;

    public static final int action_mode_bar_stub = 2131296304;

    public static final int action_mode_close_button = 2131296305;

    public static final int action_text = 2131296306;

    public static final int actions = 2131296308;

    public static final int activity_chooser_view_content = 2131296309;

    public static final int activity_loading_rootRel = 2131296310;

    /**
     * add, add_comment_button, adjust_height, adjust_width and agent_name hold consecutive values
     * 2131296311 to 2131296315. That adjacency follows from their declaration order and says
     * nothing about any link between them.
     */
    public static final int add = 2131296311;

    public static final int add_comment_button = 2131296312;

    public static final int adjust_height = 2131296313;
    public static final int adjust_width = 2131296314;
    public static final int agent_name = 2131296315;

    public static final int alertTitle = 2131296323;

    public static final int all = 2131296324;

    public static final int always = 2131296333;

    public static final int async = 2131296335;

    public static final int attach_button = 2131296336;

    public static final int attachment_document = 2131296337;

    public static final int attachment_icon = 2131296338;

    public static final int attachment_image_container = 2131296339;

    public static final int attachment_name = 2131296340;

    public static final int attachment_progress = 2131296341;

    public static final int attachment_size = 2131296342;

    public static final int attachment_thumbnail = 2131296343;

    public static final int auto = 2131296344;

    public static final int avatar_icon = 2131296345;

    public static final int back = 2131296346;

    public static final int background = 2131296348;

    /**
     * The four banner fields hold 2131296350 to 2131296353 with no gaps, and the next field,
     * beginning, jumps to 2131296356.
     */
    public static final int bannerContainer = 2131296350;

    public static final int bannerDefaultImage = 2131296351;

    public static final int bannerTitle = 2131296352;

    public static final int bannerViewPager = 2131296353;

    public static final int beginning = 2131296356;

    public static final int below = 2131296357;

    public static final int belvedere_dialog_listview = 2131296358;

    public static final int belvedere_dialog_row_image = 2131296359;

    public static final int belvedere_dialog_row_text = 2131296360;

    public static final int blocking = 2131296361;

    public static final int bottom = 2131296362;

    public static final int bottom_left = 2131296363;

    public static final int bottom_right = 2131296364;

    /**
     * btnCancel (2131296376) and btn_cancel (2131296381) are two separate constants with different
     * values, not aliases of one another. The same holds for btnSubmit beside btn_ok, so a lookup
     * by one name never matches the other.
     */
    public static final int btnCancel = 2131296376;

    public static final int btnSubmit = 2131296377;

    public static final int btn_cancel = 2131296381;

    public static final int btn_center = 2131296383;

    public static final int btn_left = 2131296395;

    public static final int btn_ok = 2131296401;

    public static final int btn_right = 2131296407;

    public static final int buttonPanel = 2131296425;

    public static final int cancel_action = 2131296429;

    public static final int center = 2131296440;

    public static final int center_crop = 2131296441;

    public static final int center_horizontal = 2131296442;

    public static final int center_inside = 2131296443;

    public static final int center_vertical = 2131296444;

    public static final int chat_fragment_container = 2131296447;

    public static final int chat_log_container = 2131296448;

    public static final int chat_reply_icon = 2131296449;

    public static final int checkbox = 2131296451;

    public static final int chronometer = 2131296453;

    public static final int circleIndicator = 2131296455;

    /**
     * clip_horizontal takes 2131296521, a jump of 66 over circleIndicator at 2131296455, one of
     * the wider gaps in the sequence.
     */
    public static final int clip_horizontal = 2131296521;

    public static final int clip_vertical = 2131296522;

    public static final int collapseActionView = 2131296526;

    public static final int color = 2131296527;

    public static final int comment_editor = 2131296529;

    public static final int comment_fragment_container = 2131296530;

    public static final int comment_message = 2131296531;

    public static final int container = 2131296535;

    public static final int content = 2131296536;

    public static final int contentPanel = 2131296537;

    public static final int content_container = 2131296538;

    public static final int content_frame = 2131296539;

    public static final int coordinator = 2131296541;

    public static final int could_not_connect_error = 2131296542;

    public static final int cover = 2131296545;

    public static final int custom = 2131296547;

    public static final int customPanel = 2131296548;

    /**
     * dark, dataBinding, day and debugRectangle hold 2131296549 to 2131296552. dataBinding here
     * and BaseQuickAdapter_databinding_support at 2131296257 are distinct fields with distinct
     * values.
     */
    public static final int dark = 2131296549;
    public static final int dataBinding = 2131296550;
    public static final int day = 2131296551;
    public static final int debugRectangle = 2131296552;

    public static final int decor_content_parent = 2131296553;

    public static final int default_activity_button = 2131296554;

    public static final int departments = 2131296556;

    public static final int design_bottom_sheet = 2131296559;

    public static final int design_menu_item_action_area = 2131296560;

    public static final int design_menu_item_action_area_stub = 2131296561;

    public static final int design_menu_item_text = 2131296562;

    public static final int design_navigation_view = 2131296563;

    public static final int detection_step_image = 2131296564;

    public static final int detection_step_linear = 2131296565;

    public static final int detection_step_name = 2131296566;
    public static final int detection_step_timeoutRel = 2131296567;

    public static final int detection_step_timeout_garden = 2131296568;

    public static final int detection_step_timeout_progressBar = 2131296569;

    public static final int disableHome = 2131296572;

    public static final int drop = 2131296581;

    public static final int edit_comment_button = 2131296602;

    public static final int edit_query = 2131296603;

    public static final int email = 2131296607;

    public static final int emailText = 2131296608;

    public static final int email_input = 2131296609;

    public static final int end = 2131296610;

    public static final int end_chat = 2131296611;

    public static final int end_padder = 2131296612;

    public static final int enterAlways = 2131296616;

    public static final int enterAlwaysCollapsed = 2131296617;

    public static final int exitUntilCollapsed = 2131296637;

    public static final int expand_activities_button = 2131296638;

    public static final int expanded_menu = 2131296639;

    /**
     * fill (2131296645) is a different constant from FILL (2131296269); only the exact spelling
     * and case decide which value a reference gets.
     */
    public static final int fill = 2131296645;

    public static final int fill_horizontal = 2131296646;

    public static final int fill_vertical = 2131296647;

    public static final int filled = 2131296648;

    public static final int fit_center = 2131296650;

    public static final int fit_end = 2131296651;

    public static final int fit_start = 2131296652;

    public static final int fit_xy = 2131296653;

    public static final int fixed = 2131296656;

    public static final int fl_back = 2131296657;

    public static final int fl_title_search = 2131296669;

    public static final int forever = 2131296675;

    public static final int ghost_view = 2131296685;

    public static final int glide_custom_view_target_tag = 2131296686;

    public static final int gone = 2131296687;

    public static final int group_divider = 2131296690;

    /**
     * The gt3_ fields form one unbroken run from 2131296692 to 2131296706, fifteen values in steps
     * of one, ordered by name, so the ot, success and wait names interleave by spelling rather
     * than by any grouping.
     */
    public static final int gt3_ot_iv = 2131296692;

    public static final int gt3_ot_llll = 2131296693;

    public static final int gt3_ot_tv1 = 2131296694;

    public static final int gt3_ot_tvvv = 2131296695;

    public static final int gt3_ot_view3 = 2131296696;

    public static final int gt3_success_iv = 2131296697;

    public static final int gt3_success_lll = 2131296698;

    public static final int gt3_success_tv1 = 2131296699;

    public static final int gt3_success_tvvv = 2131296700;

    public static final int gt3_success_view2 = 2131296701;

    public static final int gt3_wait_iv = 2131296702;

    public static final int gt3_wait_ll = 2131296703;

    public static final int gt3_wait_tv2 = 2131296704;

    public static final int gt3_wait_tvvv = 2131296705;

    public static final int gt3_wait_view1 = 2131296706;

    public static final int home = 2131296709;

    public static final int homeAsUp = 2131296710;

    public static final int horizontal = 2131296715;
    public static final int hour = 2131296716;
    public static final int icon = 2131296722;

    public static final int icon_group = 2131296723;

    public static final int icon_only = 2131296724;

    /**
     * The idcardscan_layout names fill 2131296728 to 2131296739 without gaps. Because each is a
     * compile-time constant, a class compiled against them keeps its own copy of, for example,
     * 2131296732 for idcardscan_layout_idCardImage even if the number here later differs.
     */
    public static final int idcardscan_layout = 2131296728;

    public static final int idcardscan_layout_error_type = 2131296729;

    public static final int idcardscan_layout_fps = 2131296730;

    public static final int idcardscan_layout_horizontalTitle = 2131296731;

    public static final int idcardscan_layout_idCardImage = 2131296732;

    public static final int idcardscan_layout_idCardImageRel = 2131296733;

    public static final int idcardscan_layout_idCardText = 2131296734;

    public static final int idcardscan_layout_indicator = 2131296735;

    public static final int idcardscan_layout_newIndicator = 2131296736;

    public static final int idcardscan_layout_surface = 2131296737;

    public static final int idcardscan_layout_topTitle = 2131296738;

    public static final int idcardscan_layout_verticalTitle = 2131296739;

    public static final int ifRoom = 2131296740;

    public static final int image = 2131296741;

    public static final int indicatorInside = 2131296765;

    public static final int info = 2131296766;

    public static final int input_container = 2131296767;
    public static final int input_field = 2131296768;
    public static final int invisible = 2131296770;
    public static final int italic = 2131296771;

    public static final int item_touch_helper_previous_elevation = 2131296773;

    public static final int iv_color_left = 2131296787;
    public static final int iv_color_right1 = 2131296788;
    public static final int iv_color_right2 = 2131296789;

    public static final int iv_icon = 2131296804;

    public static final int iv_rootBg = 2131296829;

    public static final int iv_search = 2131296831;

    public static final int iv_title_right = 2131296837;

    public static final int iv_title_search = 2131296838;

    public static final int k_info = 2131296847;

    public static final int kdj_chart = 2131296848;

    public static final int lLayout_content = 2131296851;

    public static final int labeled = 2131296852;
    public static final int largeLabel = 2131296853;

    public static final int lay_re = 2131296854;

    public static final int left = 2131296863;

    public static final int light = 2131296866;

    public static final int line1 = 2131296868;

    public static final int line3 = 2131296869;

    public static final int line_chart = 2131296870;

    public static final int line_info = 2131296872;

    public static final int listMode = 2131296873;

    public static final int list_item = 2131296874;

    public static final int listview_background_shape = 2131296875;

    /**
     * The liveness_layout_ fields hold 2131296876 to 2131296884 in steps of one.
     */
    public static final int liveness_layout_bottom_tips_head = 2131296876;

    public static final int liveness_layout_facemask = 2131296877;

    public static final int liveness_layout_first_layout = 2131296878;

    public static final int liveness_layout_head_mask = 2131296879;

    public static final int liveness_layout_progressbar = 2131296880;

    public static final int liveness_layout_promptText = 2131296881;

    public static final int liveness_layout_rootRel = 2131296882;

    public static final int liveness_layout_second_layout = 2131296883;

    public static final int liveness_layout_textureview = 2131296884;

    public static final int ll_btns = 2131296894;

    /**
     * ll_root jumps to 2131296973 from ll_btns at 2131296894, a gap of 79, so closeness in name
     * implies nothing about closeness in value.
     */
    public static final int ll_root = 2131296973;

    public static final int load_more_load_end_view = 2131296995;
    public static final int load_more_load_fail_view = 2131296996;
    public static final int load_more_loading_view = 2131296997;

    public static final int loading_back = 2131296999;

    public static final int loading_front = 2131297000;

    /**
     * The loading_layout_ run goes from 2131297001 to 2131297007 and simply continues past
     * loading_front at 2131297000; the change of leading digits is ordinary integer counting with
     * no special meaning in this class.
     */
    public static final int loading_layout_WarrantyBar = 2131297001;

    public static final int loading_layout_WarrantyText = 2131297002;

    public static final int loading_layout_againWarrantyBtn = 2131297003;

    public static final int loading_layout_barLinear = 2131297004;

    public static final int loading_layout_btnLinear = 2131297005;

    public static final int loading_layout_contentRel = 2131297006;

    public static final int loading_layout_isVerticalBtn = 2131297007;
    public static final int loading_progress = 2131297008;
    public static final int loading_text = 2131297009;
    public static final int macd_chart = 2131297015;
    public static final int main_pos_layout = 2131297018;
    public static final int masked = 2131297023;
    public static final int matrix = 2131297024;
    public static final int media_actions = 2131297025;
    public static final int message = 2131297030;
    public static final int messageText = 2131297031;
    public static final int message_container = 2131297034;
    public static final int message_placeholder = 2131297035;
    public static final int message_text = 2131297036;
    public static final int middle = 2131297037;
    public static final int min = 2131297038;
    public static final int mini = 2131297039;
    public static final int month = 2131297044;
    public static final int mtrl_child_content_container = 2131297045;
    public static final int mtrl_internal_children_alpha_tag = 2131297046;
    public static final int multiply = 2131297047;
    public static final int name = 2131297049;
    public static final int nameText = 2131297050;
    public static final int navigation_header_container = 2131297059;
    public static final int negative_button = 2131297060;
    public static final int never = 2131297062;
    public static final int no_agents = 2131297063;
    public static final int no_agents_button = 2131297064;
    public static final int no_connection_error = 2131297065;
    public static final int none = 2131297066;
    /**
     * normal (2131297067) differs from NORMAL (2131296272) by 795; both exist side by side only
     * because the names differ in case.
     */
    public static final int normal = 2131297067;
    public static final int notification_background = 2131297077;
    public static final int notification_main_column = 2131297078;
    public static final int notification_main_column_container = 2131297079;

    /**
     * numIndicator and numIndicatorInside sit at 2131297081 and 2131297082, while indicatorInside
     * is far lower at 2131296765, so related-looking names are still separate constants.
     */
    public static final int numIndicator = 2131297081;
    public static final int numIndicatorInside = 2131297082;

    public static final int off = 2131297089;

    public static final int on = 2131297092;

    public static final int onAttachStateChangeListener = 2131297093;

    public static final int onDateChanged = 2131297094;

    public static final int option_item = 2131297105;

    /**
     * options1, options2 and options3 hold 2131297106 to 2131297108; the trailing digit in each
     * name is part of the identifier and matches the order of the values only here.
     */
    public static final int options1 = 2131297106;

    public static final int options2 = 2131297107;

    public static final int options3 = 2131297108;

    public static final int options_container = 2131297109;

    public static final int optionspicker = 2131297110;

    public static final int outline = 2131297116;

    public static final int outmost_container = 2131297117;

    public static final int packed = 2131297118;

    public static final int parallax = 2131297120;

    public static final int parent = 2131297121;

    public static final int parentPanel = 2131297122;

    public static final int parent_matrix = 2131297123;

    public static final int percent = 2131297124;
    public static final int phone = 2131297125;
    public static final int phoneText = 2131297126;

    public static final int pin = 2131297144;

    public static final int positive_button = 2131297158;

    public static final int price_chart = 2131297165;
    public static final int progress = 2131297168;
    public static final int progress_circular = 2131297169;
    public static final int progress_container = 2131297170;
    public static final int progress_horizontal = 2131297171;
    public static final int radio = 2131297176;
    public static final int rating_button_group = 2131297187;
    public static final int rating_container = 2131297188;
    /**
     * recycler_view takes 2131297453 after rating_container at 2131297188, the largest jump in the
     * class at 265.
     */
    public static final int recycler_view = 2131297453;

    /**
     * The result_ fields occupy 2131297456 to 2131297459 consecutively, with the idcard names
     * before the portrait names because of alphabetical order.
     */
    public static final int result_idcard_image = 2131297456;
    public static final int result_idcard_size = 2131297457;
    public static final int result_portrait_image = 2131297458;
    public static final int result_portrait_size = 2131297459;

    public static final int right = 2131297472;

    public static final int right_icon = 2131297473;

    public static final int right_side = 2131297474;

    public static final int rl_content = 2131297484;

    public static final int root_container = 2131297524;

    public static final int rv_topbar = 2131297527;

    public static final int sLayout_content = 2131297528;

    public static final int save_image_matrix = 2131297529;

    public static final int save_non_transition_alpha = 2131297530;

    public static final int save_scale_type = 2131297531;

    public static final int scale = 2131297532;

    public static final int scale_down = 2131297533;

    public static final int screen = 2131297535;

    public static final int scroll = 2131297536;

    public static final int scrollIndicatorDown = 2131297537;

    public static final int scrollIndicatorUp = 2131297538;

    public static final int scrollView = 2131297539;

    public static final int scrollable = 2131297541;

    public static final int search_badge = 2131297542;

    public static final int search_bar = 2131297543;

    public static final int search_button = 2131297544;

    public static final int search_close_btn = 2131297545;

    public static final int search_edit_frame = 2131297546;

    public static final int search_go_btn = 2131297548;

    public static final int search_mag_icon = 2131297550;

    public static final int search_plate = 2131297551;

    public static final int search_src_text = 2131297553;

    public static final int search_voice_btn = 2131297554;

    public static final int second = 2131297555;
    public static final int select_dialog_listview = 2131297558;
    public static final int selected = 2131297560;
    public static final int send = 2131297562;
    public static final int send_button = 2131297563;
    public static final int send_comment = 2131297564;
    public static final int send_failed_icon = 2131297565;
    public static final int send_failed_label = 2131297566;
    /**
     * The eight sensors_analytics_tag_view_ fields hold 2131297567 to 2131297574 in unbroken
     * order; fragment_name and fragment_name2 are distinct constants one apart.
     */
    public static final int sensors_analytics_tag_view_activity = 2131297567;
    public static final int sensors_analytics_tag_view_fragment_name = 2131297568;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131297569;
    public static final int sensors_analytics_tag_view_id = 2131297570;
    public static final int sensors_analytics_tag_view_ignored = 2131297571;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131297572;
    public static final int sensors_analytics_tag_view_properties = 2131297573;
    public static final int sensors_analytics_tag_view_value = 2131297574;
    public static final int setting = 2131297575;
    public static final int shortcut = 2131297576;
    public static final int showCustom = 2131297578;
    public static final int showHome = 2131297579;
    public static final int showTitle = 2131297581;
    public static final int slide = 2131297584;
    public static final int smallLabel = 2131297585;
    public static final int snackbar_action = 2131297586;
    public static final int snackbar_text = 2131297587;
    public static final int snap = 2131297588;
    public static final int spacer = 2131297595;
    public static final int split_action_bar = 2131297606;
    public static final int spread = 2131297607;
    public static final int spread_inside = 2131297608;
    public static final int src_atop = 2131297610;
    public static final int src_in = 2131297611;
    public static final int src_over = 2131297612;
    public static final int standard = 2131297617;

    public static final int start = 2131297618;

    public static final int start_chat = 2131297619;

    public static final int status_bar_latest_event_content = 2131297624;

    /**
     * statusbarutil_fake_status_bar_view and statusbarutil_translucent_view are adjacent at
     * 2131297625 and 2131297626.
     */
    public static final int statusbarutil_fake_status_bar_view = 2131297625;
    public static final int statusbarutil_translucent_view = 2131297626;

    public static final int stretch = 2131297628;

    public static final int submenuarrow = 2131297629;

    public static final int submit_area = 2131297630;

    public static final int swap = 2131297632;

    public static final int sysmsg = 2131297637;

    public static final int tabMode = 2131297638;

    /**
     * The tag_ names take 2131297644 to 2131297646, and text follows immediately at 2131297647.
     */
    public static final int tag_transition_group = 2131297644;

    public static final int tag_unhandled_key_event_manager = 2131297645;

    public static final int tag_unhandled_key_listeners = 2131297646;

    public static final int text = 2131297647;

    public static final int text2 = 2131297648;

    public static final int textSpacerNoButtons = 2131297649;

    public static final int textSpacerNoTitle = 2131297650;

    public static final int textWatcher = 2131297652;

    public static final int text_debug_info = 2131297664;

    public static final int text_input_password_toggle = 2131297674;
    public static final int textinput_counter = 2131297696;
    public static final int textinput_error = 2131297697;
    public static final int textinput_helper_text = 2131297698;
    public static final int thinWorm = 2131297700;
    public static final int time = 2131297702;
    /**
     * timepicker (2131297704) and timerpicker (2131297705) differ by one letter and one unit of
     * value; each name resolves only to its own number, so the spelling must be exact.
     */
    public static final int timepicker = 2131297704;
    public static final int timerpicker = 2131297705;
    public static final int title = 2131297707;
    public static final int titleDividerNoCustom = 2131297708;
    public static final int titleOnly = 2131297709;
    public static final int titleView = 2131297710;

    /**
     * The titleWith fields fill 2131297711 to 2131297719 contiguously, and title_back follows at
     * 2131297720, after which 2131297721 is skipped before title_bar_center.
     */
    public static final int titleWithAllImg = 2131297711;
    public static final int titleWithLRightImg = 2131297712;
    public static final int titleWithLeftImg = 2131297713;
    public static final int titleWithLeftImgRightTxt = 2131297714;
    public static final int titleWithLeftTxt = 2131297715;
    public static final int titleWithLeftTxtRightImg = 2131297716;
    public static final int titleWithRightTxt = 2131297717;
    public static final int titleWithTwoImg = 2131297718;
    public static final int titleWithTwoText = 2131297719;
    public static final int title_back = 2131297720;
    public static final int title_bar_center = 2131297722;
    public static final int title_close = 2131297723;
    public static final int title_right = 2131297724;
    public static final int title_template = 2131297725;
    public static final int toolbar = 2131297728;
    public static final int toolbar_rb_left = 2131297730;
    public static final int toolbar_rb_right = 2131297731;
    public static final int toolbar_rg = 2131297732;
    public static final int toolbar_tv_title = 2131297735;
    public static final int top = 2131297736;
    public static final int topPanel = 2131297737;
    public static final int top_left = 2131297738;
    public static final int top_right = 2131297739;
    public static final int touch_outside = 2131297740;
    public static final int transition_current_scene = 2131297742;
    public static final int transition_layout_save = 2131297743;
    public static final int transition_position = 2131297744;
    public static final int transition_scene_layoutid_cache = 2131297745;
    public static final int transition_transform = 2131297746;

    /**
     * tvContent (2131297747) and tv_content (2131297809) are different constants, as are tvTitle
     * (2131297749) and tv_title (2131298062); the camel-case and underscore forms never share a
     * value.
     */
    public static final int tvContent = 2131297747;

    public static final int tvTitle = 2131297749;

    public static final int tv_change_rate = 2131297781;

    public static final int tv_close_price = 2131297788;

    /**
     * tv_color_left through tv_color_title hold 2131297804 to 2131297807 in steps of one.
     */
    public static final int tv_color_left = 2131297804;
    public static final int tv_color_msgnum = 2131297805;
    public static final int tv_color_right = 2131297806;
    public static final int tv_color_title = 2131297807;

    public static final int tv_content = 2131297809;

    public static final int tv_desc = 2131297829;

    public static final int tv_dialogmessage = 2131297832;

    public static final int tv_dialogtitle = 2131297833;

    public static final int tv_high_price = 2131297865;

    public static final int tv_left = 2131297876;

    public static final int tv_low_price = 2131297881;

    public static final int tv_message = 2131297899;

    public static final int tv_message_toast = 2131297900;

    public static final int tv_open_price = 2131297929;

    /**
     * tv_price jumps to 2131298027 from tv_open_price at 2131297929, a gap of 98.
     */
    public static final int tv_price = 2131298027;

    public static final int tv_prompt = 2131298030;
    public static final int tv_test_geetest_cord = 2131298059;
    public static final int tv_time = 2131298060;
    public static final int tv_title = 2131298062;
    public static final int tv_title_right = 2131298066;
    public static final int tv_vol = 2131298101;
    /**
     * txt_cancel (2131298108) is separate from btnCancel, btn_cancel and cancel_action; four names
     * mentioning cancel map to four distinct numbers.
     */
    public static final int txt_cancel = 2131298108;
    public static final int txt_title = 2131298109;
    public static final int typing_indicator = 2131298112;
    public static final int uniform = 2131298118;
    public static final int unlabeled = 2131298119;
    public static final int unread_notification = 2131298123;
    public static final int up = 2131298124;
    public static final int useLogo = 2131298126;
    public static final int v_cancleline = 2131298128;
    public static final int v_titleline = 2131298133;
    public static final int vertical = 2131298153;
    public static final int vg_change_rate = 2131298155;
    public static final int view_offset_helper = 2131298165;
    public static final int visible = 2131298183;
    public static final int vol_chart = 2131298184;
    public static final int wide = 2131298189;
    /**
     * widget_container at 2131298191 starts the last unbroken run, which goes through withText,
     * worm and wrap to wrap_content at 2131298195.
     */
    public static final int widget_container = 2131298191;

    public static final int withText = 2131298192;

    public static final int worm = 2131298193;

    public static final int wrap = 2131298194;

    public static final int wrap_content = 2131298195;

    /**
     * year holds the largest value, 2131298201, which is 1944 above the smallest, 2131296257.
     * Every value is positive and fits in an int, staying 16185446 below Integer.MAX_VALUE
     * (2147483647), so none overflows or turns negative.
     */
    public static final int year = 2131298201;
}
