/*
 * Declares a flat table of named int constants with no methods, state or behavior. Other code
 * reads the values directly by name. Because each field is static, final and set from a constant
 * expression, Java inlines the value into any class that uses it, so a changed value only reaches
 * callers once they are recompiled.
 */
package me.yokeyword.indexablerecyclerview;

/**
 * The class is final and only static fields are declared, so its members are used through the
 * class name and nothing here needs an instance.
 */
public final class R$string {
    /**
     * From here through the last abc_ entry, the values rise by exactly one per line in name
     * order, and no two fields in the class share a value.
     */
    public static final int abc_action_bar_home_description = 0x7f10007e;
    public static final int abc_action_bar_up_description = 0x7f10007f;
    public static final int abc_action_menu_overflow_description = 0x7f100080;
    public static final int abc_action_mode_done = 0x7f100081;
    public static final int abc_activity_chooser_view_see_all = 0x7f100082;
    public static final int abc_activitychooserview_choose_application = 0x7f100083;
    public static final int abc_capital_off = 0x7f100084;
    public static final int abc_capital_on = 0x7f100085;
    public static final int abc_font_family_body_1_material = 0x7f100086;
    public static final int abc_font_family_body_2_material = 0x7f100087;
    public static final int abc_font_family_button_material = 0x7f100088;
    public static final int abc_font_family_caption_material = 0x7f100089;
    public static final int abc_font_family_display_1_material = 0x7f10008a;
    public static final int abc_font_family_display_2_material = 0x7f10008b;
    public static final int abc_font_family_display_3_material = 0x7f10008c;
    public static final int abc_font_family_display_4_material = 0x7f10008d;
    public static final int abc_font_family_headline_material = 0x7f10008e;
    public static final int abc_font_family_menu_material = 0x7f10008f;
    public static final int abc_font_family_subhead_material = 0x7f100090;
    public static final int abc_font_family_title_material = 0x7f100091;
    public static final int abc_menu_alt_shortcut_label = 0x7f100092;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100093;
    public static final int abc_menu_delete_shortcut_label = 0x7f100094;
    public static final int abc_menu_enter_shortcut_label = 0x7f100095;
    public static final int abc_menu_function_shortcut_label = 0x7f100096;
    public static final int abc_menu_meta_shortcut_label = 0x7f100097;
    public static final int abc_menu_shift_shortcut_label = 0x7f100098;
    public static final int abc_menu_space_shortcut_label = 0x7f100099;
    public static final int abc_menu_sym_shortcut_label = 0x7f10009a;
    public static final int abc_prepend_shortcut_label = 0x7f10009b;
    public static final int abc_search_hint = 0x7f10009c;
    public static final int abc_searchview_description_clear = 0x7f10009d;
    public static final int abc_searchview_description_query = 0x7f10009e;
    public static final int abc_searchview_description_search = 0x7f10009f;
    public static final int abc_searchview_description_submit = 0x7f1000a0;
    public static final int abc_searchview_description_voice = 0x7f1000a1;
    public static final int abc_shareactionprovider_share_with = 0x7f1000a2;
    public static final int abc_shareactionprovider_share_with_application = 0x7f1000a3;
    public static final int abc_toolbar_collapse_description = 0x7f1000a4;
    /**
     * The values skip ahead here, so the constants are not one continuous run; nothing in this
     * class relies on the gaps between them.
     */
    public static final int app_name = 0x7f1000ea;
    public static final int search_menu_title = 0x7f10063b;
    /**
     * This last constant keeps the ascending order, holding the largest value in the table.
     */
    public static final int status_bar_notification_info_overflow = 0x7f10065b;
}
