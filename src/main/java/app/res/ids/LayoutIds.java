/*
 * Holds a fixed set of named int constants in one class that cannot be instantiated, so other code
 * can refer to each value by name instead of by a literal. All values are compile-time constants,
 * which Java copies into each class that reads them when that class is compiled, so a changed
 * value reaches a caller only after the caller is rebuilt. The values rise strictly in declaration
 * order and none repeats.
 */
package app.res.ids;

public final class LayoutIds {

    /**
     * The first run, from 2131492884 here to 2131492911 for abc_tooltip, steps by exactly one per
     * field, giving 28 consecutive values.
     */
    public static final int abc_action_bar_title_item = 2131492884;

    public static final int abc_action_bar_up_container = 2131492885;

    public static final int abc_action_menu_item_layout = 2131492886;

    public static final int abc_action_menu_layout = 2131492887;

    public static final int abc_action_mode_bar = 2131492888;

    public static final int abc_action_mode_close_item_material = 2131492889;

    public static final int abc_activity_chooser_view = 2131492890;

    public static final int abc_activity_chooser_view_list_item = 2131492891;

    public static final int abc_alert_dialog_button_bar_material = 2131492892;

    public static final int abc_alert_dialog_material = 2131492893;

    public static final int abc_alert_dialog_title_material = 2131492894;

    public static final int abc_cascading_menu_item_layout = 2131492895;

    public static final int abc_dialog_title_material = 2131492896;

    public static final int abc_expanded_menu_layout = 2131492897;

    public static final int abc_list_menu_item_checkbox = 2131492898;

    public static final int abc_list_menu_item_icon = 2131492899;

    public static final int abc_list_menu_item_layout = 2131492900;

    public static final int abc_list_menu_item_radio = 2131492901;

    public static final int abc_popup_menu_header_item_layout = 2131492902;

    public static final int abc_popup_menu_item_layout = 2131492903;

    public static final int abc_screen_content_include = 2131492904;

    public static final int abc_screen_simple = 2131492905;

    public static final int abc_screen_simple_overlay_action_mode = 2131492906;

    public static final int abc_screen_toolbar = 2131492907;

    public static final int abc_search_dropdown_item_icons_2line = 2131492908;

    public static final int abc_search_view = 2131492909;

    public static final int abc_select_dialog_material = 2131492910;

    public static final int abc_tooltip = 2131492911;

    /**
     * After abc_tooltip the sequence jumps from 2131492911 to 2131492980, a gap of 69, so
     * neighbouring fields do not always hold neighbouring values.
     */
    public static final int custom_dialog = 2131492980;

    /**
     * The fields from notification_action through notification_template_part_time form a
     * consecutive run of six values, 2131493146 to 2131493151.
     */
    public static final int notification_action = 2131493146;

    public static final int notification_action_tombstone = 2131493147;

    public static final int notification_template_custom_big = 2131493148;

    public static final int notification_template_icon_group = 2131493149;

    public static final int notification_template_part_chronometer = 2131493150;

    public static final int notification_template_part_time = 2131493151;

    public static final int select_dialog_item_material = 2131493194;

    public static final int select_dialog_multichoice_material = 2131493195;

    public static final int select_dialog_singlechoice_material = 2131493196;

    public static final int support_simple_spinner_dropdown_item = 2131493199;

    /**
     * The video_ fields hold eight consecutive values ending at 2131493233, the largest value in
     * the class.
     */
    public static final int video_brightness = 2131493226;

    public static final int video_layout_ad = 2131493227;

    public static final int video_layout_custom = 2131493228;

    public static final int video_layout_normal = 2131493229;

    public static final int video_layout_sample_ad = 2131493230;

    public static final int video_layout_standard = 2131493231;

    public static final int video_progress_dialog = 2131493232;

    public static final int video_volume_dialog = 2131493233;

    /**
     * The private constructor prevents instances, since the class only carries static values.
     */
    private LayoutIds() {}
}
