/*
 * Maps drawable resource names to int IDs in the Android package-type-entry layout, so code can
 * refer to a drawable by field name instead of a raw number. Most fields are constant variables
 * initialized where they are declared. Seventeen are blank finals that get their values in the
 * static block at the end of the class, which makes reads of them ordinary field loads rather than
 * inlined literals. Every field is final, so there is no mutable shared state. The only ordering
 * the code imposes is class initialization, which Java runs before any of those seventeen fields
 * is read from another class.
 */
package com.soldavan.android.otc;

/**
 * Declared final, and it holds only static final ints, so nothing in it changes once class
 * initialization finishes. No constructor is declared, so Java supplies an implicit public one,
 * but an instance would carry no state; the static fields are read through the class name.
 */
public final class R$drawable {
    /**
     * Worked decode of the ID layout: 0x7f080007 splits into the package byte 0x7f, the type byte
     * 0x08 and the 16-bit entry 0x0007, which is 7. In decimal the value is 2130706432 + 524288 +
     * 7 = 2131230727. That is below 2^31, so the int stays positive. Entries 0 to 6 of this type
     * have no field here, so 7 is the lowest entry in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

    /**
     * Entry 0x0008 directly follows 0x0007, so these two fields are neighbours by value as well as
     * in the source. Because this is a constant variable, any class that reads it is compiled with
     * the literal 2131230728 in place of a field read. A changed value here reaches such callers
     * only after they are recompiled as well.
     */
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

    /**
     * The digit runs 00001 and 00012 in these two names play no part in the values, which are the
     * consecutive entries 0x12 and 0x13 (18 and 19). A lookup depends only on the int, never on
     * the name text.
     */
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

    /**
     * The sizes written into these three names do not enter the IDs. The fields hold entries 0x26,
     * 0x27 and 0x28 (38, 39 and 40), which rise in the same order as the names sort as text.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080026;

    public static final int abc_ic_star_black_36dp = 0x7f080027;

    public static final int abc_ic_star_black_48dp = 0x7f080028;

    public static final int abc_ic_star_half_black_16dp = 0x7f080029;

    public static final int abc_ic_star_half_black_36dp = 0x7f08002a;

    public static final int abc_ic_star_half_black_48dp = 0x7f08002b;

    public static final int abc_ic_voice_search_api_material = 0x7f08002c;

    /**
     * This field and its _light partner take adjacent entries, 0x2d and 0x2e, with _dark first,
     * matching text order. Nothing in the class ties one value to the other, so code choosing
     * between them should name each field rather than add 1 to the first.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002d;

    public static final int abc_item_background_holo_light = 0x7f08002e;

    public static final int abc_list_divider_material = 0x7f08002f;

    public static final int abc_list_divider_mtrl_alpha = 0x7f080030;

    public static final int abc_list_focused_holo = 0x7f080031;

    public static final int abc_list_longpressed_holo = 0x7f080032;

    public static final int abc_list_pressed_holo_dark = 0x7f080033;

    public static final int abc_list_pressed_holo_light = 0x7f080034;

    /**
     * In decimal this value is 2131230773, which is how it appears wherever the int is printed
     * without hex formatting. Converting back gives 2131230773 − 2131230720 = 53, which is 0x35,
     * the entry in the low 16 bits.
     */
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

    /**
     * Entry 0x0040 is 64. The low 16 bits allow up to 65536 entries for this type, and the highest
     * entry in this class, 0x040b, is far below that limit.
     */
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
     * Entry 0x5a is followed by arrow_down at 0x5c, so 0x5b has no field in this class. Entry
     * numbers are therefore not positions in the field list, and 0x7f08005b matches no name here.
     */
    public static final int abc_vector_test = 0x7f08005a;

    /**
     * After 0x5c the next field, arrow_up, jumps to 0x60, which leaves 0x5d, 0x5e and 0x5f
     * unnamed. The ID of one arrow cannot be derived from the other by adding 1.
     */
    public static final int arrow_down = 0x7f08005c;

    public static final int arrow_up = 0x7f080060;

    /**
     * 0x61 lies between arrow_up and this field with no name here. Across the class the values
     * rise, with holes, rather than counting up by one.
     */
    public static final int audio_placeholder = 0x7f080062;

    public static final int avd_hide_password = 0x7f080063;

    public static final int avd_show_password = 0x7f080064;

    /**
     * After avd_show_password at 0x64, numbering resumes at 0x67; entries 0x65 and 0x66 have no
     * field here.
     */
    public static final int bg_bt_otc_select = 0x7f080067;

    public static final int bg_bt_otc_tab_checked = 0x7f080068;

    /**
     * The previous field ends at 0x68 and this one starts at 0x6d, so four entries, 0x69 to 0x6c,
     * are absent from this class.
     */
    public static final int bg_chat_bubble_agent = 0x7f08006d;

    public static final int bg_chat_bubble_visitor = 0x7f08006e;

    public static final int bg_chat_widget = 0x7f08006f;

    public static final int bg_circle_black = 0x7f080070;

    public static final int bg_circle_funds = 0x7f080071;

    public static final int bg_circle_funds_left = 0x7f080072;

    public static final int bg_circle_funds_right = 0x7f080073;

    public static final int bg_circle_grey = 0x7f080074;

    public static final int bg_dialog_notice = 0x7f080075;

    public static final int bg_float_layout = 0x7f080076;

    public static final int bg_full_screen_chart = 0x7f080077;

    public static final int bg_full_screen_chart_bottom = 0x7f080078;

    public static final int bg_gb_left = 0x7f080079;

    public static final int bg_gb_otc_order_left = 0x7f08007a;

    public static final int bg_gb_otc_order_right = 0x7f08007b;

    public static final int bg_gb_right = 0x7f08007c;

    /**
     * Entries 0x7d to 0x80 are skipped after bg_gb_right at 0x7c, and 0x82 is skipped before
     * bg_newtab at 0x83.
     */
    public static final int bg_loading_dialog = 0x7f080081;

    public static final int bg_newtab = 0x7f080083;

    public static final int bg_nothing = 0x7f080084;

    public static final int bg_notice_dialog_btn = 0x7f080085;

    /**
     * This field has no initializer, which makes it a blank final that the static block at the end
     * of the class must assign exactly once. Java rejects the class if that assignment is missing
     * or doubled. Its value there, 0x7f080086, fits the rising order between bg_notice_dialog_btn
     * at 0x85 and bg_picasso_placeholder at 0x8a.
     */
    public static final int bg_once_buy_green_24;

    /**
     * This is also a blank final, and the static block assigns it 0x7f080087. It is not a constant
     * variable, so it cannot be a case label in a switch. A read from another class first causes
     * this class to be initialized, so the static block has run before the value is returned.
     */
    public static final int bg_once_buy_red_da;

    /**
     * The two static-block values take 0x86 and 0x87, and entries 0x88 and 0x89 come next with no
     * name. Counting fields onward from bg_notice_dialog_btn would therefore give the wrong entry
     * for this one.
     */
    public static final int bg_picasso_placeholder = 0x7f08008a;

    public static final int bg_rate_item_divider = 0x7f08008b;

    public static final int bg_rate_search = 0x7f08008c;

    public static final int bg_register_btn = 0x7f08008d;

    public static final int bg_search_reset = 0x7f08008e;

    public static final int bg_selector = 0x7f080090;

    public static final int bg_splash_btn = 0x7f080091;

    public static final int bg_tab_orange = 0x7f080092;

    public static final int bg_toast = 0x7f080093;

    /**
     * Compared as text, bgblack comes after bg_toast because the underscore (0x5f) sorts below
     * lowercase letters, and its entry 0x94 follows bg_toast's 0x93 in the same order.
     */
    public static final int bgblack = 0x7f080094;

    public static final int bgblue_circle = 0x7f080095;

    public static final int bggreen_all = 0x7f080096;

    public static final int bggrey_circle = 0x7f080097;

    public static final int bggrey_edittext_login = 0x7f080098;

    public static final int bggrey_verify = 0x7f080099;

    public static final int black_background = 0x7f08009a;

    /**
     * black_background ends at 0x9a and this field starts at 0xa1, so six entries, 0x9b to 0xa0,
     * have no field in this class.
     */
    public static final int blue_text_selector = 0x7f0800a1;

    public static final int border_bg_loading = 0x7f0800a2;

    public static final int border_blue_line = 0x7f0800a4;

    public static final int border_blue_stroke = 0x7f0800a5;

    public static final int border_grey_circle = 0x7f0800a7;

    public static final int border_grey_rounded = 0x7f0800a8;

    /**
     * Entries 0xa9 and 0xaa are skipped after border_grey_rounded at 0xa8, and 0xa6 was skipped
     * just before border_grey_circle.
     */
    public static final int border_radius5_white = 0x7f0800ab;

    public static final int bt_orc_feedback = 0x7f0800ac;

    public static final int btn_backselect = 0x7f0800ad;

    public static final int btn_chat_attachment = 0x7f0800ae;

    public static final int btn_chat_send = 0x7f0800af;

    public static final int btn_left_bottom_selector = 0x7f0800b0;

    public static final int btn_left_false = 0x7f0800b1;

    public static final int btn_left_true = 0x7f0800b2;

    public static final int btn_n = 0x7f0800b3;

    public static final int btn_p = 0x7f0800b4;

    public static final int btn_right_bottom_selector = 0x7f0800b5;

    public static final int btn_right_false = 0x7f0800b6;

    public static final int btn_right_true = 0x7f0800b7;

    public static final int btn_thumb_down_radio_button = 0x7f0800b8;

    public static final int btn_thumb_up_radio_button = 0x7f0800b9;

    public static final int button_selector = 0x7f0800ba;

    public static final int buybuybuy = 0x7f0800bb;

    /**
     * buybuybuy holds 0xbb, and this field resumes at 0xbf, which leaves 0xbc, 0xbd and 0xbe
     * unnamed.
     */
    public static final int chrysanthemum_anim = 0x7f0800bf;

    public static final int circle = 0x7f0800c0;

    public static final int circle_grad_blue = 0x7f0800c1;

    /**
     * After circle_grad_blue at 0xc1, entries 0xc2 and 0xc3 are skipped.
     */
    public static final int common_full_open_on_phone = 0x7f0800c4;

    /**
     * This field begins a run of eighteen fields with one shared prefix, holding 0xc5 through 0xd6
     * with no holes (0xd6 − 0xc5 + 1 = 18). Within this run only, each field's entry is one more
     * than the field before it.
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
     * Entry 0xd7 is followed by cursor_color at 0xd9, so 0xd8 has no field.
     */
    public static final int common_ic_launcher_background = 0x7f0800d7;

    public static final int cursor_color = 0x7f0800d9;

    /**
     * def and def_qq take 0xda and 0xdb. A name that is a prefix of another sorts first, and the
     * two values follow that order.
     */
    public static final int def = 0x7f0800da;

    public static final int def_qq = 0x7f0800db;

    public static final int design_bottom_navigation_item_background = 0x7f0800dc;

    public static final int design_fab_background = 0x7f0800dd;

    public static final int design_ic_visibility = 0x7f0800de;

    public static final int design_ic_visibility_off = 0x7f0800df;

    public static final int design_password_eye = 0x7f0800e0;

    public static final int design_snackbar_background = 0x7f0800e1;

    public static final int dialog_custom_bg = 0x7f0800e2;

    public static final int dialog_shadow = 0x7f0800e3;

    /**
     * dialog_shadow ends at 0xe3 and this field is at 0xec, which leaves eight entries, 0xe4 to
     * 0xeb, unnamed in this class.
     */
    public static final int divider_6dp = 0x7f0800ec;

    public static final int divider_bg = 0x7f0800ed;

    public static final int divider_line = 0x7f0800ee;

    public static final int eye_hide = 0x7f0800f0;

    public static final int eye_show = 0x7f0800f1;

    /**
     * This is a blank final, assigned 0x7f0800f2 in the static block, which places it between
     * eye_show at 0xf1 and filter_close at 0xf4.
     */
    public static final int filter_arrow_down;

    /**
     * This is a blank final like the field above, assigned 0xf3, which is 2131230963 in decimal.
     * If it were given an initializer here it would become a constant again, and callers would
     * inline that literal instead of reading the field.
     */
    public static final int filter_arrow_up;

    public static final int filter_close = 0x7f0800f4;

    /**
     * Entries 0xf5 to 0xf9, five in all, are skipped after filter_close before this field at 0xfa.
     */
    public static final int gif_tag = 0x7f0800fa;

    /**
     * Entries 0xfb, 0xfc and 0xfd are skipped after gif_tag before this field at 0xfe.
     */
    public static final int googleg_disabled_color_18 = 0x7f0800fe;

    public static final int googleg_standard_color_18 = 0x7f0800ff;

    public static final int grad_blue = 0x7f080100;

    /**
     * Entries 0x101 to 0x103 are skipped after grad_blue at 0x100.
     */
    public static final int gray_radius = 0x7f080104;

    /**
     * Five entries, 0x105 to 0x109, have no field between gray_radius at 0x104 and this field at
     * 0x10a.
     */
    public static final int gt3_dialog_shape = 0x7f08010a;

    public static final int gt3_lin_bg_shape = 0x7f08010b;

    public static final int gt3_lin_click_shape = 0x7f08010c;

    public static final int gt3_lin_file_shape = 0x7f08010d;

    public static final int gt3_lin_success_shape = 0x7f08010e;

    public static final int gt3_lin_wait_shape = 0x7f08010f;

    public static final int gt3_toast_shape = 0x7f080110;

    /**
     * This name has no underscore after gt3, yet it sorts after gt3_toast_shape because '_' (0x5f)
     * is below 'g' (0x67). The entry 0x111 follows 0x110 to match.
     */
    public static final int gt3gtlogo = 0x7f080111;

    public static final int gt3logo = 0x7f080112;

    public static final int gt3ovv = 0x7f080113;

    /**
     * This is the widest gap in this part of the class: gt3ovv holds 0x113 and this field 0x123,
     * so fifteen entries, 0x114 to 0x122, are unnamed.
     */
    public static final int home_otc_normal = 0x7f080123;

    public static final int home_otc_selected = 0x7f080124;

    public static final int home_otc_selector = 0x7f080125;

    /**
     * Entry 0x126 is skipped after home_otc_selector at 0x125.
     */
    public static final int ic_array_left = 0x7f080127;

    public static final int ic_arrow_down = 0x7f080128;

    public static final int ic_arrow_right = 0x7f080129;

    public static final int ic_attachment_black_24dp = 0x7f08012a;

    public static final int ic_attachment_white_24dp = 0x7f08012b;

    public static final int ic_camera = 0x7f08012c;

    public static final int ic_camera_enhance_black_24dp = 0x7f08012d;

    /**
     * Entry 0x12e is skipped after ic_camera_enhance_black_24dp at 0x12d.
     */
    public static final int ic_chat_attachment_pdf = 0x7f08012f;

    public static final int ic_chat_attachment_ppt = 0x7f080130;

    public static final int ic_chat_attachment_txt = 0x7f080131;

    public static final int ic_chat_attachment_unknown = 0x7f080132;

    public static final int ic_chat_default_avatar = 0x7f080133;

    public static final int ic_chat_reply = 0x7f080134;

    public static final int ic_check = 0x7f080135;

    public static final int ic_checked = 0x7f080136;

    public static final int ic_close_black_24dp = 0x7f080137;

    public static final int ic_close_white_24dp = 0x7f080138;

    public static final int ic_delete_photo = 0x7f08013a;

    public static final int ic_description_black_18dp = 0x7f08013b;

    public static final int ic_description_white_18dp = 0x7f08013c;

    /**
     * Entries 0x13d to 0x140, four in all, are skipped after ic_description_white_18dp at 0x13c.
     */
    public static final int ic_foreground_notification = 0x7f080141;

    public static final int ic_image = 0x7f080143;

    /**
     * Entries 0x144 to 0x148 are skipped after ic_image at 0x143, and 0x142 was skipped just
     * before ic_image.
     */
    public static final int ic_launcher = 0x7f080149;

    public static final int ic_launcher_background = 0x7f08014a;

    public static final int ic_launcher_foreground = 0x7f08014b;

    public static final int ic_msg = 0x7f08014c;

    public static final int ic_msg_press = 0x7f08014d;

    public static final int ic_mtrl_chip_checked_black = 0x7f08014e;

    public static final int ic_mtrl_chip_checked_circle = 0x7f08014f;

    public static final int ic_mtrl_chip_close_circle = 0x7f080150;

    public static final int ic_noagents_red = 0x7f080151;

    public static final int ic_otc_fla = 0x7f080152;

    public static final int ic_phone = 0x7f080153;

    public static final int ic_phone_press = 0x7f080154;

    /**
     * Entry 0x155 is skipped after ic_phone_press at 0x154.
     */
    public static final int ic_placeholder = 0x7f080156;

    public static final int ic_questionnaire_radio = 0x7f080157;

    public static final int ic_repeat_black_24dp = 0x7f080158;

    public static final int ic_reply_all_black_24dp = 0x7f080159;

    /**
     * Entries 0x15a and 0x15b are skipped after ic_reply_all_black_24dp at 0x159.
     */
    public static final int ic_send_black_24dp = 0x7f08015c;

    public static final int ic_send_white_24dp = 0x7f08015d;

    public static final int ic_switch_ordertype = 0x7f08015e;

    public static final int ic_switch_ordertype_press = 0x7f08015f;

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

    /**
     * Six entries, 0x16c to 0x171, are skipped after ic_typing_dot_secondary at 0x16b.
     */
    public static final int ic_video_play = 0x7f080172;

    /**
     * ic_ and icon_ names interleave by text order: ic_video_play comes before icon_audio because
     * '_' sorts below 'o'. Entries 0x173 and 0x174 are skipped between them.
     */
    public static final int icon_audio = 0x7f080175;

    public static final int icon_buy = 0x7f080176;

    public static final int icon_sell = 0x7f080177;

    public static final int image_placeholder = 0x7f080178;

    public static final int indexable_bg_center_overlay = 0x7f080179;

    public static final int indexable_bg_md_overlay = 0x7f08017a;

    public static final int indicator_blue = 0x7f08017b;

    public static final int indicator_grey = 0x7f08017c;

    /**
     * Entry 0x17d is skipped after indicator_grey at 0x17c.
     */
    public static final int item_select_bg = 0x7f08017e;

    public static final int item_selected = 0x7f08017f;

    public static final int item_unselected = 0x7f080180;

    /**
     * Entries 0x181 to 0x184 are skipped after item_unselected at 0x180.
     */
    public static final int kprogresshud_spinner = 0x7f080185;

    /**
     * This field begins a run of nineteen fields holding 0x186 through 0x198, and 0x198 − 0x186 +
     * 1 = 19, so within the run each field is one entry past the last.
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

    public static final int lockscreen_notselected = 0x7f08019a;

    public static final int lockscreen_selected = 0x7f08019b;

    /**
     * Entries 0x19c to 0x19f are skipped after lockscreen_selected at 0x19b.
     */
    public static final int message_oval_red = 0x7f0801a0;

    public static final int more_1x = 0x7f0801a1;

    public static final int mtrl_snackbar_background = 0x7f0801a2;

    public static final int mtrl_tabs_default_indicator = 0x7f0801a3;

    public static final int navigation_empty_icon = 0x7f0801a4;

    public static final int no_banner = 0x7f0801a5;

    public static final int notice_dialog_title_line = 0x7f0801a6;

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

    public static final int num_oval = 0x7f0801b3;

    public static final int onlystar_selector = 0x7f0801b4;

    public static final int orange_oval = 0x7f0801b5;

    public static final int otc_coin_waiting = 0x7f0801b6;

    /**
     * The suffixes 1, 2 and 3 map to 0x1b7, 0x1b8 and 0x1b9, so field k of this trio is 0x1b6 + k.
     * That relation holds for these three names only and is not enforced by anything in the class.
     */
    public static final int otc_loading1 = 0x7f0801b7;

    public static final int otc_loading2 = 0x7f0801b8;

    public static final int otc_loading3 = 0x7f0801b9;

    public static final int p_seekbar_thumb_normal = 0x7f0801ba;

    public static final int p_seekbar_thumb_pressed = 0x7f0801bb;

    public static final int password_selector = 0x7f0801bc;

    public static final int picture_audio = 0x7f0801bd;

    public static final int picture_back = 0x7f0801be;

    public static final int picture_btn_music_shape = 0x7f0801bf;

    public static final int picture_checkbox_selector = 0x7f0801c0;

    public static final int picture_layer_progress = 0x7f0801c1;

    public static final int picture_sb_thumb = 0x7f0801c2;

    public static final int picture_warning = 0x7f0801c3;

    public static final int pwd_color_selector = 0x7f0801c4;

    /**
     * Entries 0x1c5 and 0x1c6 are skipped after pwd_color_selector at 0x1c4.
     */
    public static final int radiobutton_google_selector = 0x7f0801c7;

    public static final int radiobutton_nomal = 0x7f0801c8;

    /**
     * Entries 0x1c9 to 0x1cc are skipped after radiobutton_nomal at 0x1c8, and 0x1ce follows with
     * no field.
     */
    public static final int rb_text_selector = 0x7f0801cd;

    /**
     * This field opens the rc_ run, which ends at rc_white_bg_shape with 0x314. The span holds
     * 0x314 − 0x1cf + 1 = 326 entries, and the run declares 326 fields.
     */
    public static final int rc_ac_audio_file_icon = 0x7f0801cf;

    public static final int rc_ac_btn_file_download_open_button = 0x7f0801d0;

    public static final int rc_ac_file_preview = 0x7f0801d1;

    public static final int rc_ac_other_file_icon = 0x7f0801d2;

    public static final int rc_ac_ram_icon = 0x7f0801d3;

    public static final int rc_ac_sd_card_icon = 0x7f0801d4;

    public static final int rc_ac_text_file_icon = 0x7f0801d5;

    public static final int rc_ac_video_file_icon = 0x7f0801d6;

    public static final int rc_ad_list_audio_icon = 0x7f0801d7;

    public static final int rc_ad_list_file_checked = 0x7f0801d8;

    public static final int rc_ad_list_file_icon = 0x7f0801d9;

    public static final int rc_ad_list_file_unchecked = 0x7f0801da;

    public static final int rc_ad_list_folder_icon = 0x7f0801db;

    public static final int rc_ad_list_key_disable_icon = 0x7f0801dc;

    public static final int rc_ad_list_key_icon = 0x7f0801dd;

    public static final int rc_ad_list_numbers_disable_icon = 0x7f0801de;

    public static final int rc_ad_list_numbers_icon = 0x7f0801df;

    public static final int rc_ad_list_other_icon = 0x7f0801e0;

    public static final int rc_ad_list_pages_diable_icon = 0x7f0801e1;

    public static final int rc_ad_list_pages_icon = 0x7f0801e2;

    public static final int rc_ad_list_pdf_icon = 0x7f0801e3;

    public static final int rc_ad_list_ppt_icon = 0x7f0801e4;

    public static final int rc_ad_list_video_icon = 0x7f0801e5;

    /**
     * In decimal this value is 2131230720 + 0x1e6 (486) = 2131231206.
     */
    public static final int rc_add_people = 0x7f0801e6;

    public static final int rc_an_voice_receive = 0x7f0801e7;

    public static final int rc_an_voice_sent = 0x7f0801e8;

    public static final int rc_audio_toggle = 0x7f0801e9;

    public static final int rc_audio_toggle_hover = 0x7f0801ea;

    public static final int rc_back_icon = 0x7f0801eb;

    public static final int rc_bg_black_cover = 0x7f0801ec;

    public static final int rc_bg_item = 0x7f0801ed;

    public static final int rc_bg_mentionlist_item = 0x7f0801ee;

    public static final int rc_bg_menu = 0x7f0801ef;

    public static final int rc_bg_sidebar = 0x7f0801f0;

    public static final int rc_bg_toast = 0x7f0801f1;

    public static final int rc_bg_voice_popup = 0x7f0801f2;

    public static final int rc_btn_download_cancel = 0x7f0801f3;

    public static final int rc_btn_input = 0x7f0801f4;

    public static final int rc_btn_open_file_normal = 0x7f0801f5;

    public static final int rc_btn_open_file_selected = 0x7f0801f6;

    public static final int rc_btn_pub_service_enter_hover = 0x7f0801f7;

    public static final int rc_btn_pub_service_enter_normal = 0x7f0801f8;

    public static final int rc_btn_pub_service_follow_hover = 0x7f0801f9;

    public static final int rc_btn_pub_service_follow_normal = 0x7f0801fa;

    public static final int rc_btn_public_service_enter_selector = 0x7f0801fb;

    public static final int rc_btn_public_service_unfollow_selector = 0x7f0801fc;

    public static final int rc_btn_send = 0x7f0801fd;

    public static final int rc_btn_send_hover = 0x7f0801fe;

    public static final int rc_btn_send_normal = 0x7f0801ff;

    public static final int rc_btn_voice = 0x7f080200;

    public static final int rc_btn_voice_hover = 0x7f080201;

    public static final int rc_btn_voice_normal = 0x7f080202;

    public static final int rc_complete = 0x7f080203;

    public static final int rc_complete_hover = 0x7f080204;

    public static final int rc_conversation_list_empty = 0x7f080205;

    public static final int rc_conversation_list_msg_send_failure = 0x7f080206;

    public static final int rc_conversation_list_msg_sending = 0x7f080207;

    public static final int rc_conversation_newmsg = 0x7f080208;

    public static final int rc_corner_location_style = 0x7f080209;

    public static final int rc_corner_popup_dialog_style = 0x7f08020a;

    public static final int rc_corner_style = 0x7f08020b;

    public static final int rc_corner_voice_style = 0x7f08020c;

    public static final int rc_count_down_message_bubble = 0x7f08020d;

    public static final int rc_count_down_preview_count = 0x7f08020e;

    public static final int rc_count_down_preview_no_count = 0x7f08020f;

    /**
     * Entry 0x210 is 528, so this value reads as 2131231248 in decimal.
     */
    public static final int rc_cs_admin = 0x7f080210;

    public static final int rc_cs_admin_hover = 0x7f080211;

    public static final int rc_cs_admin_selector = 0x7f080212;

    public static final int rc_cs_back_icon = 0x7f080213;

    public static final int rc_cs_back_press = 0x7f080214;

    public static final int rc_cs_back_selector = 0x7f080215;

    public static final int rc_cs_button_bg = 0x7f080216;

    public static final int rc_cs_button_bg_hover = 0x7f080217;

    public static final int rc_cs_close = 0x7f080218;

    public static final int rc_cs_comment_bg = 0x7f080219;

    public static final int rc_cs_corner_single_check_style = 0x7f08021a;

    public static final int rc_cs_default_portrait = 0x7f08021b;

    public static final int rc_cs_delete = 0x7f08021c;

    public static final int rc_cs_evaluate_plugin = 0x7f08021d;

    public static final int rc_cs_evaluate_plugin_hover = 0x7f08021e;

    public static final int rc_cs_evaluate_selector = 0x7f08021f;

    public static final int rc_cs_follow = 0x7f080220;

    public static final int rc_cs_follow_hover = 0x7f080221;

    public static final int rc_cs_group_cancel_normal = 0x7f080222;

    public static final int rc_cs_group_cancel_pressed = 0x7f080223;

    public static final int rc_cs_group_check = 0x7f080224;

    public static final int rc_cs_group_checkbox_selector = 0x7f080225;

    public static final int rc_cs_group_dialog_cancel_selector = 0x7f080226;

    public static final int rc_cs_group_dialog_ok_selector = 0x7f080227;

    public static final int rc_cs_group_list_divide_line = 0x7f080228;

    public static final int rc_cs_group_ok_disabled = 0x7f080229;

    public static final int rc_cs_group_ok_normal = 0x7f08022a;

    public static final int rc_cs_group_ok_pressed = 0x7f08022b;

    public static final int rc_cs_group_ok_text_selector = 0x7f08022c;

    public static final int rc_cs_group_uncheck = 0x7f08022d;

    public static final int rc_cs_leave_message_bg = 0x7f08022e;

    public static final int rc_cs_leave_message_bg_hover = 0x7f08022f;

    public static final int rc_cs_leave_message_btn = 0x7f080230;

    public static final int rc_cs_list_divider_style = 0x7f080231;

    public static final int rc_cs_ratingbar = 0x7f080232;

    public static final int rc_cs_resolved = 0x7f080233;

    public static final int rc_cs_resolved_hover = 0x7f080234;

    public static final int rc_cs_star = 0x7f080235;

    public static final int rc_cs_star_hover = 0x7f080236;

    public static final int rc_cs_submit_comment = 0x7f080237;

    public static final int rc_cs_unresolved = 0x7f080238;

    public static final int rc_cs_unresolved_hover = 0x7f080239;

    /**
     * Entry 0x23a is 570, giving 2131231290 in decimal.
     */
    public static final int rc_default_discussion_portrait = 0x7f08023a;

    public static final int rc_default_group_portrait = 0x7f08023b;

    public static final int rc_default_portrait = 0x7f08023c;

    public static final int rc_ed_pub_service_search_hover = 0x7f08023d;

    public static final int rc_ed_pub_service_search_normal = 0x7f08023e;

    public static final int rc_ed_public_service_search_selector = 0x7f08023f;

    public static final int rc_edit_text_background = 0x7f080240;

    public static final int rc_edit_text_background_hover = 0x7f080241;

    public static final int rc_edit_text_background_selector = 0x7f080242;

    public static final int rc_emoji_grid_item_selector = 0x7f080243;

    public static final int rc_emotion_toggle = 0x7f080244;

    public static final int rc_emotion_toggle_hover = 0x7f080245;

    public static final int rc_emotion_toggle_selector = 0x7f080246;

    public static final int rc_encrypted_conversation_portrait = 0x7f080247;

    public static final int rc_ext_back = 0x7f080248;

    public static final int rc_ext_bg_edit_text_white = 0x7f080249;

    public static final int rc_ext_indicator = 0x7f08024a;

    public static final int rc_ext_indicator_hover = 0x7f08024b;

    public static final int rc_ext_location_marker = 0x7f08024c;

    public static final int rc_ext_location_tip = 0x7f08024d;

    public static final int rc_ext_locator = 0x7f08024e;

    public static final int rc_ext_my_locator = 0x7f08024f;

    public static final int rc_ext_plugin_image = 0x7f080250;

    public static final int rc_ext_plugin_image_pressed = 0x7f080251;

    public static final int rc_ext_plugin_image_selector = 0x7f080252;

    public static final int rc_ext_plugin_location = 0x7f080253;

    public static final int rc_ext_plugin_location_pressed = 0x7f080254;

    public static final int rc_ext_plugin_location_selector = 0x7f080255;

    public static final int rc_ext_plugin_toggle = 0x7f080256;

    public static final int rc_ext_plugin_toggle_hover = 0x7f080257;

    public static final int rc_ext_realtime_default_avatar = 0x7f080258;

    public static final int rc_ext_search_cancel = 0x7f080259;

    public static final int rc_ext_search_loading = 0x7f08025a;

    public static final int rc_ext_tab_add = 0x7f08025b;

    public static final int rc_ext_tab_setting = 0x7f08025c;

    public static final int rc_ext_voice_btn_hover = 0x7f08025d;

    public static final int rc_ext_voice_btn_normal = 0x7f08025e;

    /**
     * Entry 0x25f is 607, giving 2131231327 in decimal. The names in this stretch share long
     * prefixes, but each field still carries its own independent entry.
     */
    public static final int rc_file_disable_icon_key = 0x7f08025f;

    public static final int rc_file_disable_icon_numbers = 0x7f080260;

    public static final int rc_file_disable_icon_pages = 0x7f080261;

    public static final int rc_file_icon_apk = 0x7f080262;

    public static final int rc_file_icon_audio = 0x7f080263;

    public static final int rc_file_icon_cancel = 0x7f080264;

    public static final int rc_file_icon_else = 0x7f080265;

    public static final int rc_file_icon_excel = 0x7f080266;

    public static final int rc_file_icon_file = 0x7f080267;

    public static final int rc_file_icon_key = 0x7f080268;

    public static final int rc_file_icon_numbers = 0x7f080269;

    public static final int rc_file_icon_pages = 0x7f08026a;

    public static final int rc_file_icon_pdf = 0x7f08026b;

    public static final int rc_file_icon_picture = 0x7f08026c;

    public static final int rc_file_icon_ppt = 0x7f08026d;

    public static final int rc_file_icon_video = 0x7f08026e;

    public static final int rc_file_icon_word = 0x7f08026f;

    public static final int rc_fr_file_list_ad_icon_file = 0x7f080270;

    public static final int rc_fr_file_list_ad_icon_folder = 0x7f080271;

    public static final int rc_grid_camera = 0x7f080272;

    public static final int rc_grid_image_default = 0x7f080273;

    /**
     * Entry 0x274 is 628, giving 2131231348 in decimal.
     */
    public static final int rc_ic_bubble_left = 0x7f080274;

    public static final int rc_ic_bubble_left_file = 0x7f080275;

    public static final int rc_ic_bubble_no_left = 0x7f080276;

    public static final int rc_ic_bubble_no_right = 0x7f080277;

    public static final int rc_ic_bubble_right = 0x7f080278;

    public static final int rc_ic_bubble_right_file = 0x7f080279;

    public static final int rc_ic_bubble_white = 0x7f08027a;

    public static final int rc_ic_checkbox_full = 0x7f08027b;

    public static final int rc_ic_checkbox_none = 0x7f08027c;

    public static final int rc_ic_def_coversation_portrait = 0x7f08027d;

    public static final int rc_ic_def_msg_portrait = 0x7f08027e;

    public static final int rc_ic_def_rich_content = 0x7f08027f;

    public static final int rc_ic_emoji_block = 0x7f080280;

    public static final int rc_ic_files_normal = 0x7f080281;

    public static final int rc_ic_files_pressed = 0x7f080282;

    public static final int rc_ic_files_selector = 0x7f080283;

    public static final int rc_ic_location = 0x7f080284;

    public static final int rc_ic_location_item_default = 0x7f080285;

    public static final int rc_ic_location_normal = 0x7f080286;

    public static final int rc_ic_location_pressed = 0x7f080287;

    public static final int rc_ic_message_block = 0x7f080288;

    public static final int rc_ic_multi_delete = 0x7f080289;

    public static final int rc_ic_multi_delete_enable = 0x7f08028a;

    public static final int rc_ic_no = 0x7f08028b;

    public static final int rc_ic_no_hover = 0x7f08028c;

    public static final int rc_ic_no_selector = 0x7f08028d;

    public static final int rc_ic_notice_loading = 0x7f08028e;

    public static final int rc_ic_notice_point = 0x7f08028f;

    public static final int rc_ic_notice_wraning = 0x7f080290;

    public static final int rc_ic_phone_normal = 0x7f080291;

    public static final int rc_ic_phone_pressed = 0x7f080292;

    public static final int rc_ic_phone_selector = 0x7f080293;

    public static final int rc_ic_setting_friends_add = 0x7f080294;

    public static final int rc_ic_setting_friends_delete = 0x7f080295;

    public static final int rc_ic_star = 0x7f080296;

    public static final int rc_ic_star_hover = 0x7f080297;

    public static final int rc_ic_star_selector = 0x7f080298;

    public static final int rc_ic_voice_receive = 0x7f080299;

    public static final int rc_ic_voice_receive_play1 = 0x7f08029a;

    public static final int rc_ic_voice_receive_play2 = 0x7f08029b;

    public static final int rc_ic_voice_receive_play3 = 0x7f08029c;

    public static final int rc_ic_voice_sent = 0x7f08029d;

    public static final int rc_ic_voice_sent_play1 = 0x7f08029e;

    public static final int rc_ic_voice_sent_play2 = 0x7f08029f;

    public static final int rc_ic_voice_sent_play3 = 0x7f0802a0;

    /**
     * The digits 0 to 8 in these names map to 0x2a1 + k. For example, rc_ic_volume_5 is 0x2a1 + 5
     * = 0x2a6, which matches its declaration. The _cancel and _wraning names follow at 0x2aa and
     * 0x2ab because letters sort after digits.
     */
    public static final int rc_ic_volume_0 = 0x7f0802a1;

    public static final int rc_ic_volume_1 = 0x7f0802a2;

    public static final int rc_ic_volume_2 = 0x7f0802a3;

    public static final int rc_ic_volume_3 = 0x7f0802a4;

    public static final int rc_ic_volume_4 = 0x7f0802a5;

    public static final int rc_ic_volume_5 = 0x7f0802a6;

    public static final int rc_ic_volume_6 = 0x7f0802a7;

    public static final int rc_ic_volume_7 = 0x7f0802a8;

    public static final int rc_ic_volume_8 = 0x7f0802a9;

    public static final int rc_ic_volume_cancel = 0x7f0802aa;

    public static final int rc_ic_volume_wraning = 0x7f0802ab;

    public static final int rc_ic_warning = 0x7f0802ac;

    public static final int rc_ic_yes = 0x7f0802ad;

    public static final int rc_ic_yes_hover = 0x7f0802ae;

    public static final int rc_ic_yes_selector = 0x7f0802af;

    public static final int rc_icon_admin = 0x7f0802b0;

    public static final int rc_icon_admin_hover = 0x7f0802b1;

    public static final int rc_icon_emoji_delete = 0x7f0802b2;

    public static final int rc_icon_rt_message_left = 0x7f0802b3;

    public static final int rc_icon_rt_message_right = 0x7f0802b4;

    public static final int rc_icon_video_play = 0x7f0802b5;

    public static final int rc_icon_video_tag = 0x7f0802b6;

    public static final int rc_image_default = 0x7f0802b7;

    public static final int rc_image_error = 0x7f0802b8;

    public static final int rc_img_camera = 0x7f0802b9;

    public static final int rc_input_sub_menu_bg = 0x7f0802ba;

    public static final int rc_item_list_selector = 0x7f0802bb;

    public static final int rc_item_top_list_selector = 0x7f0802bc;

    public static final int rc_keyboard = 0x7f0802bd;

    public static final int rc_keyboard_hover = 0x7f0802be;

    public static final int rc_keyboard_selector = 0x7f0802bf;

    public static final int rc_loading = 0x7f0802c0;

    public static final int rc_location_bubble = 0x7f0802c1;

    public static final int rc_location_marker = 0x7f0802c2;

    public static final int rc_mebmer_delete = 0x7f0802c3;

    public static final int rc_menu_background_selector = 0x7f0802c4;

    public static final int rc_menu_keyboard = 0x7f0802c5;

    public static final int rc_menu_keyboard_hover = 0x7f0802c6;

    public static final int rc_menu_keyboard_selector = 0x7f0802c7;

    public static final int rc_menu_text = 0x7f0802c8;

    public static final int rc_menu_text_hover = 0x7f0802c9;

    public static final int rc_menu_text_selector = 0x7f0802ca;

    public static final int rc_menu_trangle = 0x7f0802cb;

    public static final int rc_message_checkbox = 0x7f0802cc;

    public static final int rc_nearby_checked = 0x7f0802cd;

    public static final int rc_no = 0x7f0802ce;

    public static final int rc_no_hover = 0x7f0802cf;

    public static final int rc_notification_connecting = 0x7f0802d0;

    public static final int rc_notification_connecting_animated = 0x7f0802d1;

    public static final int rc_notification_network_available = 0x7f0802d2;

    public static final int rc_origin_check_nor = 0x7f0802d3;

    public static final int rc_origin_check_sel = 0x7f0802d4;

    public static final int rc_pb_file_download_progress = 0x7f0802d5;

    public static final int rc_pb_file_download_progress_background = 0x7f0802d6;

    public static final int rc_pb_file_download_progress_progress = 0x7f0802d7;

    public static final int rc_picsel_back_normal = 0x7f0802d8;

    public static final int rc_picsel_back_pressed = 0x7f0802d9;

    public static final int rc_picsel_catalog_pic_shadow = 0x7f0802da;

    public static final int rc_picsel_catalog_selected = 0x7f0802db;

    public static final int rc_picsel_empty_pic = 0x7f0802dc;

    public static final int rc_picsel_pictype_normal = 0x7f0802dd;

    public static final int rc_plugin_default = 0x7f0802de;

    public static final int rc_plugin_toggle_selector = 0x7f0802df;

    public static final int rc_port_blue = 0x7f0802e0;

    public static final int rc_port_grey = 0x7f0802e1;

    public static final int rc_praise = 0x7f0802e2;

    public static final int rc_praise_hover = 0x7f0802e3;

    public static final int rc_progress_sending_style = 0x7f0802e4;

    public static final int rc_public_service_menu_bg = 0x7f0802e5;

    public static final int rc_radio_button_off = 0x7f0802e6;

    public static final int rc_radio_button_on = 0x7f0802e7;

    public static final int rc_read_receipt = 0x7f0802e8;

    public static final int rc_read_receipt_request = 0x7f0802e9;

    public static final int rc_read_receipt_request_button = 0x7f0802ea;

    public static final int rc_read_receipt_request_hover = 0x7f0802eb;

    public static final int rc_real_time_location_exit = 0x7f0802ec;

    public static final int rc_real_time_location_hide = 0x7f0802ed;

    public static final int rc_receive_voice_one = 0x7f0802ee;

    public static final int rc_receive_voice_three = 0x7f0802ef;

    public static final int rc_receive_voice_two = 0x7f0802f0;

    public static final int rc_rt_loc_myself = 0x7f0802f1;

    public static final int rc_rt_loc_other = 0x7f0802f2;

    public static final int rc_rt_location_arrow = 0x7f0802f3;

    public static final int rc_rt_location_bar = 0x7f0802f4;

    public static final int rc_search_icon = 0x7f0802f5;

    public static final int rc_sel_picsel_toolbar_back = 0x7f0802f6;

    public static final int rc_sel_picsel_toolbar_send = 0x7f0802f7;

    public static final int rc_select_check_nor = 0x7f0802f8;

    public static final int rc_select_check_sel = 0x7f0802f9;

    public static final int rc_select_multi_delete = 0x7f0802fa;

    public static final int rc_selector_grid_camera_mask = 0x7f0802fb;

    public static final int rc_selector_title_back_press = 0x7f0802fc;

    public static final int rc_selector_title_pic_back_press = 0x7f0802fd;

    public static final int rc_send_toggle = 0x7f0802fe;

    public static final int rc_send_toggle_hover = 0x7f0802ff;

    public static final int rc_send_toggle_selector = 0x7f080300;

    public static final int rc_send_voice_one = 0x7f080301;

    public static final int rc_send_voice_three = 0x7f080302;

    public static final int rc_send_voice_two = 0x7f080303;

    public static final int rc_sp_grid_mask = 0x7f080304;

    public static final int rc_switch_btn = 0x7f080305;

    public static final int rc_tab_emoji = 0x7f080306;

    public static final int rc_unread_count_bg = 0x7f080307;

    public static final int rc_unread_msg_arrow = 0x7f080308;

    public static final int rc_unread_msg_bg_style = 0x7f080309;

    public static final int rc_unread_remind_list_count = 0x7f08030a;

    public static final int rc_unread_remind_without_count = 0x7f08030b;

    public static final int rc_voice_icon_left = 0x7f08030c;

    public static final int rc_voice_icon_right = 0x7f08030d;

    public static final int rc_voice_input_selector = 0x7f08030e;

    public static final int rc_voice_input_toggle = 0x7f08030f;

    public static final int rc_voice_input_toggle_hover = 0x7f080310;

    public static final int rc_voice_toggle_selector = 0x7f080311;

    public static final int rc_voice_unread = 0x7f080312;

    public static final int rc_voide_message_unread = 0x7f080313;

    /**
     * This is the last field of the rc_ run, closing the 326-entry span that began at 0x1cf.
     */
    public static final int rc_white_bg_shape = 0x7f080314;

    /**
     * rce_ sorts after each rc_ name because 'e' (0x65) is above '_' (0x5f), and this field's
     * entry 0x315 continues directly from 0x314.
     */
    public static final int rce_staff_unvisible_background = 0x7f080315;

    public static final int rectangle = 0x7f080316;

    public static final int red = 0x7f080317;

    public static final int round_dark_blue = 0x7f080318;

    public static final int runing_dialog_bg = 0x7f080319;

    public static final int sample_footer_loading = 0x7f08031a;

    public static final int sample_footer_loading_progress = 0x7f08031b;

    /**
     * Entries 0x31c and 0x31d are skipped after sample_footer_loading_progress at 0x31b.
     */
    public static final int sel = 0x7f08031e;

    public static final int sel_qq = 0x7f08031f;

    /**
     * Entry 0x320 is skipped after sel_qq at 0x31f.
     */
    public static final int selected_otc_button_bg_black_dowm = 0x7f080321;

    public static final int selected_otc_button_text_blue_dowm = 0x7f080322;

    /**
     * This is a blank final, and the static block assigns it 0x7f080323 (2131231523). That places
     * it between the _dowm field at 0x322 and selected_otc_phone.
     */
    public static final int selected_otc_msg;

    /**
     * This is a blank final, assigned 0x7f080324 in the static block, just before the constant at
     * 0x325 that follows it.
     */
    public static final int selected_otc_phone;

    public static final int selected_otc_trust_button_bg_gray = 0x7f080325;

    public static final int selected_otc_trust_button_text_blue_dowm = 0x7f080326;

    public static final int selected_radiobutton_bg_green_line_gray = 0x7f080327;

    public static final int selected_radiobutton_bg_red_line_gray = 0x7f080328;

    public static final int selected_radiobutton_bg_yellow_line_gray = 0x7f080329;

    /**
     * This is a blank final, assigned 0x7f08032a (2131231530), which fits between 0x329 above and
     * 0x32b below.
     */
    public static final int selected_switch_ordertype;

    public static final int selected_text_white_gray_99 = 0x7f08032b;

    public static final int selector_actionsheet_all_corner = 0x7f08032c;

    public static final int selector_actionsheet_bottom_corner = 0x7f08032d;

    public static final int selector_actionsheet_no_corner = 0x7f08032e;

    public static final int selector_actionsheet_top_corner = 0x7f08032f;

    public static final int selector_checkbox_selector = 0x7f080330;

    public static final int selector_evaluation_bad = 0x7f080331;

    public static final int selector_evaluation_good = 0x7f080332;

    public static final int selector_evaluation_trust = 0x7f080333;

    public static final int selector_filter_border_blue = 0x7f080334;

    public static final int selector_pickerview_btn = 0x7f080336;

    public static final int selector_trust = 0x7f080337;

    /**
     * Entry 0x338 is skipped after selector_trust at 0x337, and 0x335 was skipped before
     * selector_pickerview_btn.
     */
    public static final int sfz_back = 0x7f080339;

    public static final int sfz_front = 0x7f08033a;

    public static final int shape_actionsheet_all_corner_normal = 0x7f08033b;

    public static final int shape_actionsheet_all_corner_press = 0x7f08033c;

    public static final int shape_actionsheet_bottom_corner_normal = 0x7f08033d;

    public static final int shape_actionsheet_bottom_corner_press = 0x7f08033e;

    public static final int shape_actionsheet_no_corner_normal = 0x7f08033f;

    public static final int shape_actionsheet_no_corner_press = 0x7f080340;

    public static final int shape_actionsheet_top_corner_normal = 0x7f080341;

    public static final int shape_actionsheet_top_corner_press = 0x7f080342;

    /**
     * This is the first of three consecutive blank finals, assigned 0x344 (2131231556) in the
     * static block. Entry 0x343 has no field between it and the previous field at 0x342.
     */
    public static final int shape_border_filter_276_blue;

    /**
     * This is a blank final, assigned 0x345 in the static block. The digits and letters in this
     * name do not enter its value.
     */
    public static final int shape_border_filter_373_black;

    /**
     * This is a blank final, assigned 0x346. Entry 0x347 follows with no field before
     * shape_dotted_line at 0x348.
     */
    public static final int shape_border_filter_46a_blue;

    public static final int shape_dotted_line = 0x7f080348;

    /**
     * Entries 0x349 and 0x34a are skipped after shape_dotted_line at 0x348.
     */
    public static final int shape_messagedialog_white_bg = 0x7f08034b;

    public static final int shape_messagedialog_white_btn = 0x7f08034c;

    public static final int shape_otc_border_blue_bg_transparent = 0x7f08034d;

    public static final int shape_otc_border_blue_bg_white = 0x7f08034e;

    public static final int shape_otc_border_gray_bg_transparent = 0x7f08034f;

    public static final int shape_otc_button_bg_line_blue_dowm = 0x7f080350;

    public static final int shape_otc_home_item_bg = 0x7f080351;

    public static final int shape_otc_home_item_bg_1dp = 0x7f080352;

    public static final int shape_otc_home_item_bg_2dp = 0x7f080353;

    /**
     * This is a blank final, assigned 0x354, which fills the slot between
     * shape_otc_home_item_bg_2dp at 0x353 and the constant at 0x355.
     */
    public static final int shape_otc_online;

    public static final int shape_otc_order_edtext_bg = 0x7f080355;

    /**
     * This is a blank final, assigned 0x356 in the static block, and it directly follows
     * shape_otc_order_edtext_bg at 0x355.
     */
    public static final int shape_otc_sele_down;

    public static final int shape_otc_self_payment_item_bg;

    public static final int shape_otc_unonline;

    /**
     * This is a blank final, assigned 0x35a. Entry 0x359 is skipped after shape_otc_unonline at
     * 0x358.
     */
    public static final int shape_oval_red;

    public static final int shape_oval_rounded_green24;

    /**
     * This is the last blank final in declaration order, assigned 0x35c (2131231580), which is the
     * highest of the seventeen values the static block sets.
     */
    public static final int shape_oval_rounded_redda;

    /**
     * Five entries, 0x35d to 0x361, are skipped after the blank finals before this field at 0x362.
     */
    public static final int star_blue = 0x7f080362;

    public static final int star_white = 0x7f080363;

    /**
     * Seven entries, 0x364 to 0x36a, are skipped after star_white at 0x363.
     */
    public static final int tab_bg_selector = 0x7f08036b;

    public static final int tab_bg_unchecked = 0x7f08036c;

    public static final int tab_text_selector = 0x7f08036d;

    public static final int text_otc_feedback = 0x7f08036e;

    public static final int toolbar_radio = 0x7f08036f;

    public static final int tooltip_frame_dark = 0x7f080370;

    public static final int tooltip_frame_light = 0x7f080371;

    /**
     * Entries 0x372 to 0x374 are skipped after tooltip_frame_light at 0x371. The names from here
     * sort as text, not by the value of their digits: u1f12 follows u1f004 because '0' sorts
     * before '1' at the fourth character.
     */
    public static final int u1f004 = 0x7f080375;

    public static final int u1f12 = 0x7f080376;

    public static final int u1f30f = 0x7f080377;

    public static final int u1f319 = 0x7f080378;

    public static final int u1f332 = 0x7f080379;

    public static final int u1f339 = 0x7f08037a;

    public static final int u1f33b = 0x7f08037b;

    public static final int u1f349 = 0x7f08037c;

    public static final int u1f356 = 0x7f08037d;

    public static final int u1f35a = 0x7f08037e;

    public static final int u1f366 = 0x7f08037f;

    public static final int u1f36b = 0x7f080380;

    public static final int u1f377 = 0x7f080381;

    public static final int u1f37b = 0x7f080382;

    public static final int u1f381 = 0x7f080383;

    public static final int u1f382 = 0x7f080384;

    public static final int u1f384 = 0x7f080385;

    public static final int u1f389 = 0x7f080386;

    public static final int u1f393 = 0x7f080387;

    public static final int u1f3a4 = 0x7f080388;

    public static final int u1f3b2 = 0x7f080389;

    public static final int u1f3b5 = 0x7f08038a;

    public static final int u1f3c0 = 0x7f08038b;

    public static final int u1f3c2 = 0x7f08038c;

    public static final int u1f3e1 = 0x7f08038d;

    public static final int u1f434 = 0x7f08038e;

    public static final int u1f436 = 0x7f08038f;

    public static final int u1f437 = 0x7f080390;

    public static final int u1f44a = 0x7f080391;

    public static final int u1f44c = 0x7f080392;

    public static final int u1f44d = 0x7f080393;

    public static final int u1f44e = 0x7f080394;

    public static final int u1f44f = 0x7f080395;

    public static final int u1f451 = 0x7f080396;

    public static final int u1f46a = 0x7f080397;

    public static final int u1f46b = 0x7f080398;

    public static final int u1f47b = 0x7f080399;

    public static final int u1f47c = 0x7f08039a;

    public static final int u1f47d = 0x7f08039b;

    public static final int u1f47f = 0x7f08039c;

    public static final int u1f484 = 0x7f08039d;

    public static final int u1f48a = 0x7f08039e;

    public static final int u1f48b = 0x7f08039f;

    public static final int u1f48d = 0x7f0803a0;

    public static final int u1f494 = 0x7f0803a1;

    public static final int u1f4a1 = 0x7f0803a2;

    public static final int u1f4a2 = 0x7f0803a3;

    public static final int u1f4a3 = 0x7f0803a4;

    public static final int u1f4a4 = 0x7f0803a5;

    public static final int u1f4a9 = 0x7f0803a6;

    public static final int u1f4aa = 0x7f0803a7;

    public static final int u1f4b0 = 0x7f0803a8;

    public static final int u1f4da = 0x7f0803a9;

    public static final int u1f4de = 0x7f0803aa;

    public static final int u1f4e2 = 0x7f0803ab;

    public static final int u1f525 = 0x7f0803ac;

    public static final int u1f52b = 0x7f0803ad;

    public static final int u1f556 = 0x7f0803ae;

    /**
     * Entry 0x3af is 943, giving 2131231663 in decimal.
     */
    public static final int u1f600 = 0x7f0803af;

    public static final int u1f601 = 0x7f0803b0;

    public static final int u1f602 = 0x7f0803b1;

    public static final int u1f603 = 0x7f0803b2;

    public static final int u1f605 = 0x7f0803b3;

    public static final int u1f606 = 0x7f0803b4;

    public static final int u1f607 = 0x7f0803b5;

    public static final int u1f608 = 0x7f0803b6;

    public static final int u1f609 = 0x7f0803b7;

    public static final int u1f60a = 0x7f0803b8;

    public static final int u1f60b = 0x7f0803b9;

    public static final int u1f60c = 0x7f0803ba;

    public static final int u1f60d = 0x7f0803bb;

    public static final int u1f60e = 0x7f0803bc;

    public static final int u1f60f = 0x7f0803bd;

    public static final int u1f611 = 0x7f0803be;

    public static final int u1f612 = 0x7f0803bf;

    public static final int u1f613 = 0x7f0803c0;

    public static final int u1f614 = 0x7f0803c1;

    public static final int u1f615 = 0x7f0803c2;

    public static final int u1f616 = 0x7f0803c3;

    public static final int u1f618 = 0x7f0803c4;

    public static final int u1f61a = 0x7f0803c5;

    public static final int u1f61c = 0x7f0803c6;

    public static final int u1f61d = 0x7f0803c7;

    public static final int u1f61e = 0x7f0803c8;

    public static final int u1f61f = 0x7f0803c9;

    public static final int u1f621 = 0x7f0803ca;

    public static final int u1f622 = 0x7f0803cb;

    public static final int u1f623 = 0x7f0803cc;

    public static final int u1f624 = 0x7f0803cd;

    public static final int u1f628 = 0x7f0803ce;

    public static final int u1f629 = 0x7f0803cf;

    public static final int u1f62a = 0x7f0803d0;

    public static final int u1f62b = 0x7f0803d1;

    public static final int u1f62c = 0x7f0803d2;

    public static final int u1f62d = 0x7f0803d3;

    public static final int u1f62e = 0x7f0803d4;

    public static final int u1f62f = 0x7f0803d5;

    public static final int u1f630 = 0x7f0803d6;

    public static final int u1f631 = 0x7f0803d7;

    public static final int u1f632 = 0x7f0803d8;

    public static final int u1f633 = 0x7f0803d9;

    public static final int u1f634 = 0x7f0803da;

    public static final int u1f635 = 0x7f0803db;

    public static final int u1f636 = 0x7f0803dc;

    public static final int u1f637 = 0x7f0803dd;

    public static final int u1f648 = 0x7f0803de;

    public static final int u1f649 = 0x7f0803df;

    public static final int u1f64a = 0x7f0803e0;

    public static final int u1f64f = 0x7f0803e1;

    public static final int u1f680 = 0x7f0803e2;

    public static final int u1f6ab = 0x7f0803e3;

    public static final int u1f6b2 = 0x7f0803e4;

    public static final int u1f6bf = 0x7f0803e5;

    public static final int u1f91d = 0x7f0803e6;

    /**
     * The u2 names follow the u1f names because the second character '2' sorts after '1'. This
     * field's entry, 0x3e7 (999), continues directly from 0x3e6.
     */
    public static final int u23f0 = 0x7f0803e7;

    public static final int u23f3 = 0x7f0803e8;

    public static final int u2600 = 0x7f0803e9;

    public static final int u2601 = 0x7f0803ea;

    public static final int u2614 = 0x7f0803eb;

    public static final int u2615 = 0x7f0803ec;

    public static final int u261d = 0x7f0803ed;

    public static final int u263a = 0x7f0803ee;

    public static final int u26a1 = 0x7f0803ef;

    public static final int u26bd = 0x7f0803f0;

    public static final int u26c4 = 0x7f0803f1;

    public static final int u26c5 = 0x7f0803f2;

    public static final int u270a = 0x7f0803f3;

    public static final int u270b = 0x7f0803f4;

    public static final int u270c = 0x7f0803f5;

    public static final int u270f = 0x7f0803f6;

    public static final int u2744 = 0x7f0803f7;

    public static final int u2b50 = 0x7f0803f8;

    /**
     * ucrop_ names follow u2b50 because 'c' (0x63) sorts after '2' (0x32), and this entry, 0x3f9,
     * directly follows 0x3f8.
     */
    public static final int ucrop_ic_angle = 0x7f0803f9;

    public static final int ucrop_ic_crop = 0x7f0803fa;

    public static final int ucrop_ic_cross = 0x7f0803fb;

    public static final int ucrop_ic_delete_photo = 0x7f0803fc;

    public static final int ucrop_ic_done = 0x7f0803fd;

    public static final int ucrop_ic_next = 0x7f0803fe;

    public static final int ucrop_ic_reset = 0x7f0803ff;

    public static final int ucrop_ic_rotate = 0x7f080400;

    public static final int ucrop_ic_scale = 0x7f080401;

    public static final int ucrop_oval_true = 0x7f080402;

    public static final int ucrop_shadow_upside = 0x7f080403;

    public static final int ucrop_vector_ic_crop = 0x7f080404;

    public static final int ucrop_vector_loader = 0x7f080405;

    public static final int ucrop_vector_loader_animated = 0x7f080406;

    /**
     * Entry 0x407 is 1031, or 2131231751 in decimal. The next field skips 0x408.
     */
    public static final int ufe0f = 0x7f080407;

    public static final int video_icon = 0x7f080409;

    public static final int view_round_blue = 0x7f08040a;

    /**
     * This is the highest entry in the class, 0x40b = 1035, which is 2131231755 in decimal.
     */
    public static final int white_radius = 0x7f08040b;

    static {
        // Runs once, during class initialization, and assigns the seventeen blank finals in the
        // order they are declared above. Each needs exactly one assignment here: Java rejects a
        // missing or repeated one. 0x86 (134) gives 2131230854 in decimal.
        bg_once_buy_green_24 = 0x7f080086;
        bg_once_buy_red_da = 0x7f080087;
        // The two filter arrows get 0xf2 and 0xf3, whose order matches the text order of _down
        // before _up.
        filter_arrow_down = 0x7f0800f2;
        filter_arrow_up = 0x7f0800f3;
        // These values, 0x323 and 0x324, sit in the gap the constants left between 0x322 and
        // 0x325.
        selected_otc_msg = 0x7f080323;
        selected_otc_phone = 0x7f080324;
        // 0x32a fills the single slot between the constants at 0x329 and 0x32b.
        selected_switch_ordertype = 0x7f08032a;
        // The three border fields take 0x344, 0x345 and 0x346 in declaration order.
        shape_border_filter_276_blue = 0x7f080344;
        shape_border_filter_373_black = 0x7f080345;
        shape_border_filter_46a_blue = 0x7f080346;
        // These four values, 0x354, 0x356, 0x357 and 0x358, interleave with the constant at 0x355.
        shape_otc_online = 0x7f080354;
        shape_otc_sele_down = 0x7f080356;
        shape_otc_self_payment_item_bg = 0x7f080357;
        shape_otc_unonline = 0x7f080358;
        // 0x35a leaves 0x359 unassigned, as shown by the gap in the field list.
        shape_oval_red = 0x7f08035a;
        shape_oval_rounded_green24 = 0x7f08035b;
        // This is the final assignment, 0x35c. Once it runs, class initialization completes, and
        // every blank final holds its value before any other class can read it.
        shape_oval_rounded_redda = 0x7f08035c;
    }
}
