/*
 * Maps drawable names to int resource IDs, stored as fields of one holder class that callers read
 * by name. Most fields are compile-time constants set where they are declared. Seven are blank
 * finals that the static initializer at the end fills in, so reading them needs the class to be
 * initialized first. Across all fields the values rise strictly in declaration order and share the
 * 0x7f08 high half, so no two names map to the same ID.
 */
package com.soldavan.android.common;

/**
 * The class holds only static final int fields and one static initializer, with no instance state
 * and no methods, so every use is a static read such as R$drawable.abc_vector_test.
 */
public final class R$drawable {
  /**
   * Under the Android resource ID layout, 0x7f080007 splits into package byte 0x7f, type byte 0x08
   * and entry 0x0007. Every field here shares the 0x7f08 prefix, so only the low 16 bits tell
   * entries apart, and a value with another high half would fall outside this type.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;

  public static final int abc_btn_colored_material = 0x7f08000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;

  public static final int abc_btn_radio_material = 0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;

  public static final int abc_cab_background_internal_bg = 0x7f080014;

  public static final int abc_cab_background_top_material = 0x7f080015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;

  public static final int abc_control_background_material = 0x7f080017;

  public static final int abc_dialog_material_background = 0x7f080018;

  public static final int abc_edit_text_material = 0x7f080019;

  public static final int abc_ic_ab_back_material = 0x7f08001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;

  public static final int abc_ic_clear_material = 0x7f08001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;

  public static final int abc_ic_go_search_api_material = 0x7f08001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_menu_overflow_material = 0x7f080021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_search_api_material = 0x7f080025;

  public static final int abc_ic_star_black_16dp = 0x7f080026;

  public static final int abc_ic_star_black_36dp = 0x7f080027;

  public static final int abc_ic_star_black_48dp = 0x7f080028;

  public static final int abc_ic_star_half_black_16dp = 0x7f080029;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

  public static final int abc_ic_voice_search_api_material = 0x7f08002c;

  public static final int abc_item_background_holo_dark = 0x7f08002d;

  public static final int abc_item_background_holo_light = 0x7f08002e;

  public static final int abc_list_divider_material = 0x7f08002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

  public static final int abc_list_focused_holo = 0x7f080031;

  public static final int abc_list_longpressed_holo = 0x7f080032;

  public static final int abc_list_pressed_holo_dark = 0x7f080033;

  public static final int abc_list_pressed_holo_light = 0x7f080034;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;

  public static final int abc_list_selector_holo_dark = 0x7f080039;

  public static final int abc_list_selector_holo_light = 0x7f08003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;

  public static final int abc_ratingbar_indicator_material = 0x7f08003d;

  public static final int abc_ratingbar_material = 0x7f08003e;

  public static final int abc_ratingbar_small_material = 0x7f08003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;

  public static final int abc_seekbar_thumb_material = 0x7f080045;

  public static final int abc_seekbar_tick_mark_material = 0x7f080046;

  public static final int abc_seekbar_track_material = 0x7f080047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;

  public static final int abc_spinner_textfield_background_material = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_material = 0x7f080059;

  /**
   * Entry numbers are not consecutive: after 0x005a the next field is 0x0063. A field's value
   * therefore cannot be worked out by counting positions; each must be read from its own
   * declaration.
   */
  public static final int abc_vector_test = 0x7f08005a;

  public static final int avd_hide_password = 0x7f080063;

  public static final int avd_show_password = 0x7f080064;

  /**
   * The bg_ fields skip numbers too, for example 0x006f to 0x0076 and 0x0084 to 0x008a, so
   * neighbouring names do not imply neighbouring IDs.
   */
  public static final int bg_chat_bubble_agent = 0x7f08006d;

  public static final int bg_chat_bubble_visitor = 0x7f08006e;

  public static final int bg_chat_widget = 0x7f08006f;

  public static final int bg_float_layout = 0x7f080076;

  public static final int bg_newtab = 0x7f080083;

  public static final int bg_nothing = 0x7f080084;

  public static final int bg_picasso_placeholder = 0x7f08008a;

  public static final int bg_tab_orange = 0x7f080092;

  public static final int bg_toast = 0x7f080093;

  public static final int black_background = 0x7f08009a;

  public static final int border_bg_loading = 0x7f0800a2;

  public static final int border_grey_circle = 0x7f0800a7;

  public static final int btn_backselect = 0x7f0800ad;

  public static final int btn_chat_attachment = 0x7f0800ae;

  public static final int btn_chat_send = 0x7f0800af;

  public static final int btn_n = 0x7f0800b3;

  public static final int btn_p = 0x7f0800b4;

  public static final int btn_thumb_down_radio_button = 0x7f0800b8;

  public static final int btn_thumb_up_radio_button = 0x7f0800b9;

  public static final int circle = 0x7f0800c0;

  public static final int common_full_open_on_phone = 0x7f0800c4;

  /**
   * The common_google_signin_btn_ fields run from 0x00c5 through 0x00d6 with no gap, which is
   * eighteen entries in declaration order.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800c5;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800c6;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800c7;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800c8;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800c9;

  public static final int common_google_signin_btn_icon_light = 0x7f0800ca;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800cb;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800cc;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800cd;

  public static final int common_google_signin_btn_text_dark = 0x7f0800ce;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800cf;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800d0;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800d1;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800d2;

  public static final int common_google_signin_btn_text_light = 0x7f0800d3;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800d4;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800d5;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800d6;

  /**
   * This is a blank final with no initializer here, so the compiler requires the static block
   * below to assign it exactly once. Its value, 0x7f0800d7, follows the 0x7f0800d6 above and keeps
   * the ascending order.
   */
  public static final int common_ic_launcher_background;

  public static final int design_bottom_navigation_item_background = 0x7f0800dc;

  public static final int design_fab_background = 0x7f0800dd;

  public static final int design_ic_visibility = 0x7f0800de;

  public static final int design_ic_visibility_off = 0x7f0800df;

  public static final int design_password_eye = 0x7f0800e0;

  public static final int design_snackbar_background = 0x7f0800e1;

  public static final int eye_hide = 0x7f0800f0;

  public static final int eye_show = 0x7f0800f1;

  public static final int googleg_disabled_color_18 = 0x7f0800fe;

  public static final int googleg_standard_color_18 = 0x7f0800ff;

  public static final int grad_blue = 0x7f080100;

  public static final int gray_radius = 0x7f080104;

  /**
   * The ten gt3 fields from here through gt3ovv take the unbroken run 0x010a to 0x0113.
   */
  public static final int gt3_dialog_shape = 0x7f08010a;

  public static final int gt3_lin_bg_shape = 0x7f08010b;

  public static final int gt3_lin_click_shape = 0x7f08010c;

  public static final int gt3_lin_file_shape = 0x7f08010d;

  public static final int gt3_lin_success_shape = 0x7f08010e;

  public static final int gt3_lin_wait_shape = 0x7f08010f;

  public static final int gt3_toast_shape = 0x7f080110;

  public static final int gt3gtlogo = 0x7f080111;

  public static final int gt3logo = 0x7f080112;

  public static final int gt3ovv = 0x7f080113;

  public static final int ic_array_left = 0x7f080127;

  public static final int ic_arrow_down = 0x7f080128;

  public static final int ic_arrow_right = 0x7f080129;

  public static final int ic_attachment_black_24dp = 0x7f08012a;

  public static final int ic_attachment_white_24dp = 0x7f08012b;

  public static final int ic_camera = 0x7f08012c;

  public static final int ic_camera_enhance_black_24dp = 0x7f08012d;

  public static final int ic_chat_attachment_pdf = 0x7f08012f;

  public static final int ic_chat_attachment_ppt = 0x7f080130;

  public static final int ic_chat_attachment_txt = 0x7f080131;

  public static final int ic_chat_attachment_unknown = 0x7f080132;

  public static final int ic_chat_default_avatar = 0x7f080133;

  public static final int ic_chat_reply = 0x7f080134;

  public static final int ic_close_black_24dp = 0x7f080137;

  public static final int ic_close_white_24dp = 0x7f080138;

  public static final int ic_description_black_18dp = 0x7f08013b;

  public static final int ic_description_white_18dp = 0x7f08013c;

  public static final int ic_foreground_notification = 0x7f080141;

  public static final int ic_image = 0x7f080143;

  /**
   * ic_launcher is 0x0149 and ic_launcher_foreground is 0x014b, so 0x014a is skipped between these
   * two neighbours.
   */
  public static final int ic_launcher = 0x7f080149;

  public static final int ic_launcher_foreground = 0x7f08014b;

  public static final int ic_mtrl_chip_checked_black = 0x7f08014e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08014f;

  public static final int ic_mtrl_chip_close_circle = 0x7f080150;

  public static final int ic_noagents_red = 0x7f080151;

  public static final int ic_otc_fla = 0x7f080152;

  public static final int ic_questionnaire_radio = 0x7f080157;

  public static final int ic_repeat_black_24dp = 0x7f080158;

  public static final int ic_reply_all_black_24dp = 0x7f080159;

  public static final int ic_send_black_24dp = 0x7f08015c;

  public static final int ic_send_white_24dp = 0x7f08015d;

  public static final int ic_tab_otc_checked = 0x7f080160;

  public static final int ic_tab_otc_normal = 0x7f080161;

  public static final int ic_thumb_down_black = 0x7f080162;

  public static final int ic_thumb_down_checked = 0x7f080163;

  public static final int ic_thumb_down_unchecked = 0x7f080164;

  public static final int ic_thumb_down_white = 0x7f080165;

  public static final int ic_thumb_up_black = 0x7f080166;

  public static final int ic_thumb_up_checked = 0x7f080167;

  public static final int ic_thumb_up_unchecked = 0x7f080168;

  public static final int ic_thumb_up_white = 0x7f080169;

  public static final int ic_typing_dot_primary = 0x7f08016a;

  public static final int ic_typing_dot_secondary = 0x7f08016b;

  public static final int indexable_bg_center_overlay = 0x7f080179;

  public static final int indexable_bg_md_overlay = 0x7f08017a;

  public static final int indicator_blue = 0x7f08017b;

  public static final int indicator_grey = 0x7f08017c;

  /**
   * The liveness_ fields take nineteen unbroken entries, 0x0186 through 0x0198, and
   * loading_background continues the run at 0x0199.
   */
  public static final int liveness_eye = 0x7f080186;

  public static final int liveness_eye_open_closed = 0x7f080187;

  public static final int liveness_faceppinside = 0x7f080188;

  public static final int liveness_head = 0x7f080189;

  public static final int liveness_head_down = 0x7f08018a;

  public static final int liveness_head_left = 0x7f08018b;

  public static final int liveness_head_pitch = 0x7f08018c;

  public static final int liveness_head_right = 0x7f08018d;

  public static final int liveness_head_up = 0x7f08018e;

  public static final int liveness_head_yaw = 0x7f08018f;

  public static final int liveness_layout_bottom_tips = 0x7f080190;

  public static final int liveness_layout_camera_mask = 0x7f080191;

  public static final int liveness_layout_head_mask = 0x7f080192;

  public static final int liveness_left = 0x7f080193;

  public static final int liveness_mouth = 0x7f080194;

  public static final int liveness_mouth_open_closed = 0x7f080195;

  public static final int liveness_phoneimage = 0x7f080196;

  public static final int liveness_right = 0x7f080197;

  public static final int liveness_surfacemask = 0x7f080198;

  public static final int loading_background = 0x7f080199;

  public static final int mtrl_snackbar_background = 0x7f0801a2;

  public static final int mtrl_tabs_default_indicator = 0x7f0801a3;

  public static final int navigation_empty_icon = 0x7f0801a4;

  public static final int no_banner = 0x7f0801a5;

  /**
   * The eleven notification_ fields occupy 0x01a7 to 0x01b1 without a gap, and
   * notify_panel_notification_icon_bg takes the next entry, 0x01b2.
   */
  public static final int notification_action_background = 0x7f0801a7;

  public static final int notification_bg = 0x7f0801a8;

  public static final int notification_bg_low = 0x7f0801a9;

  public static final int notification_bg_low_normal = 0x7f0801aa;

  public static final int notification_bg_low_pressed = 0x7f0801ab;

  public static final int notification_bg_normal = 0x7f0801ac;

  public static final int notification_bg_normal_pressed = 0x7f0801ad;

  public static final int notification_icon_background = 0x7f0801ae;

  public static final int notification_template_icon_bg = 0x7f0801af;

  public static final int notification_template_icon_low_bg = 0x7f0801b0;

  public static final int notification_tile_bg = 0x7f0801b1;

  public static final int notify_panel_notification_icon_bg = 0x7f0801b2;

  /**
   * From 0x01b2 above to 0x0316 here is a jump of 0x164 entries, the largest gap between adjacent
   * fields in this class.
   */
  public static final int rectangle = 0x7f080316;

  public static final int red = 0x7f080317;

  public static final int sample_footer_loading = 0x7f08031a;

  public static final int sample_footer_loading_progress = 0x7f08031b;

  /**
   * Like the other fields assigned in the static block, this one is not a constant expression. It
   * cannot be a case label in an int switch or an annotation element value, so such code must use
   * an if chain or a field that is a compile-time constant.
   */
  public static final int selector_actionsheet_all_corner;

  public static final int selector_actionsheet_bottom_corner;

  public static final int selector_actionsheet_no_corner;

  public static final int selector_actionsheet_top_corner;

  public static final int selector_pickerview_btn = 0x7f080336;

  public static final int sfz_back = 0x7f080339;

  public static final int sfz_front = 0x7f08033a;

  /**
   * This normal field (0x033b) is a blank final, while its press neighbour (0x033c) is a constant.
   * Both read the same way from Java; the difference shows only where a constant expression is
   * required or where values get inlined.
   */
  public static final int shape_actionsheet_all_corner_normal;

  public static final int shape_actionsheet_all_corner_press = 0x7f08033c;

  public static final int shape_actionsheet_bottom_corner_normal = 0x7f08033d;

  public static final int shape_actionsheet_bottom_corner_press = 0x7f08033e;

  public static final int shape_actionsheet_no_corner_normal = 0x7f08033f;

  public static final int shape_actionsheet_no_corner_press = 0x7f080340;

  /**
   * The top-corner pair is split the same way: normal gets 0x7f080341 in the static block, and
   * press is the constant 0x7f080342, one entry above it.
   */
  public static final int shape_actionsheet_top_corner_normal;

  public static final int shape_actionsheet_top_corner_press = 0x7f080342;

  public static final int shape_messagedialog_white_bg = 0x7f08034b;

  public static final int shape_messagedialog_white_btn = 0x7f08034c;

  public static final int star_blue = 0x7f080362;

  public static final int star_white = 0x7f080363;

  public static final int tooltip_frame_dark = 0x7f080370;

  public static final int tooltip_frame_light = 0x7f080371;

  /**
   * view_round_blue (0x040a) and white_radius (0x040b) hold the two highest values and close the
   * ascending sequence.
   */
  public static final int view_round_blue = 0x7f08040a;

  public static final int white_radius = 0x7f08040b;

  // Assigned at class initialization rather than as compile-time constants
  static {
    // Reading any of these seven fields triggers initialization of R$drawable if it has not yet
    // run, and the value is fetched from the field at run time. The constant fields above are
    // copied into each caller when that caller is compiled. If a constant here changes, callers
    // that are not recompiled keep the old number, while these seven pick up the new one.
    common_ic_launcher_background = 0x7f0800d7;
    // The four selector_actionsheet_ IDs are consecutive, 0x032c to 0x032f, matching their
    // adjacent declarations. Each blank final must be assigned exactly once in this block, so
    // dropping a line or repeating one is a compile error.
    selector_actionsheet_all_corner = 0x7f08032c;
    selector_actionsheet_bottom_corner = 0x7f08032d;
    selector_actionsheet_no_corner = 0x7f08032e;
    selector_actionsheet_top_corner = 0x7f08032f;
    // These two shape_actionsheet_ values fill slots 0x033b and 0x0341 between the constant
    // entries declared beside them. This keeps the whole class in one strictly rising sequence
    // with no duplicate IDs.
    shape_actionsheet_all_corner_normal = 0x7f08033b;
    shape_actionsheet_top_corner_normal = 0x7f080341;
  }
}
