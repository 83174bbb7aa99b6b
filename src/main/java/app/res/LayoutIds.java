/*
 * Holds layout resource identifiers as int constants in a class with a private constructor, so it
 * serves only as a holder of static fields. The values are distinct and rise in the same order as
 * the fields are declared, with gaps between some neighbours. All fields but two get constant
 * initializers. Those two are left blank final and are set in the static initializer, which
 * changes how other classes may use them.
 */
package app.res;

public final class LayoutIds {
    /**
     * This constructor is private and empty, so no instance is ever created and every member is
     * reached statically.
     */
    private LayoutIds() {
    }

    /**
     * Fields like this one, static final with a constant initializer, are compile-time constants.
     * The Java compiler copies the value into any class that uses it, so changing a value here
     * reaches another class only after that class is recompiled, and these fields may appear as
     * case labels in a switch.
     */
    public static final int _xpopup_adapter_text = 0x7f0c0000;
    public static final int _xpopup_adapter_text_match = 0x7f0c0001;
    public static final int _xpopup_attach_impl_list = 0x7f0c0002;
    public static final int _xpopup_attach_popup_view = 0x7f0c0003;
    public static final int _xpopup_bottom_impl_list = 0x7f0c0004;
    public static final int _xpopup_bottom_popup_view = 0x7f0c0005;
    public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;
    public static final int _xpopup_center_impl_confirm = 0x7f0c0007;
    public static final int _xpopup_center_impl_list = 0x7f0c0008;
    public static final int _xpopup_center_impl_loading = 0x7f0c0009;
    public static final int _xpopup_center_popup_view = 0x7f0c000a;
    public static final int _xpopup_divider = 0x7f0c000b;
    public static final int _xpopup_drawer_popup_view = 0x7f0c000c;
    public static final int _xpopup_ext_city_picker = 0x7f0c000d;
    public static final int _xpopup_ext_common_picker = 0x7f0c000e;
    public static final int _xpopup_ext_time_picker = 0x7f0c000f;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0c0010;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0c0011;
    public static final int _xpopup_partshadow_popup_view = 0x7f0c0012;
    public static final int _xpopup_position_popup_view = 0x7f0c0013;
    public static final int abc_action_bar_title_item = 0x7f0c0014;
    public static final int abc_action_bar_up_container = 0x7f0c0015;
    public static final int abc_action_menu_item_layout = 0x7f0c0016;
    public static final int abc_action_menu_layout = 0x7f0c0017;
    public static final int abc_action_mode_bar = 0x7f0c0018;
    public static final int abc_action_mode_close_item_material = 0x7f0c0019;
    public static final int abc_activity_chooser_view = 0x7f0c001a;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c001b;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c001c;
    public static final int abc_alert_dialog_material = 0x7f0c001d;
    public static final int abc_alert_dialog_title_material = 0x7f0c001e;
    public static final int abc_cascading_menu_item_layout = 0x7f0c001f;
    public static final int abc_dialog_title_material = 0x7f0c0020;
    public static final int abc_expanded_menu_layout = 0x7f0c0021;
    public static final int abc_list_menu_item_checkbox = 0x7f0c0022;
    public static final int abc_list_menu_item_icon = 0x7f0c0023;
    public static final int abc_list_menu_item_layout = 0x7f0c0024;
    public static final int abc_list_menu_item_radio = 0x7f0c0025;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0026;
    public static final int abc_popup_menu_item_layout = 0x7f0c0027;
    public static final int abc_screen_content_include = 0x7f0c0028;
    public static final int abc_screen_simple = 0x7f0c0029;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c002a;
    public static final int abc_screen_toolbar = 0x7f0c002b;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c002c;
    public static final int abc_search_view = 0x7f0c002d;
    public static final int abc_select_dialog_material = 0x7f0c002e;
    public static final int abc_tooltip = 0x7f0c002f;
    /**
     * The numbering jumps here from 0x7f0c002f to 0x7f0c0074, so the values are not contiguous and
     * no ID can be reached by adding an offset to another field's value.
     */
    public static final int custom_dialog = 0x7f0c0074;
    public static final int design_bottom_navigation_item = 0x7f0c0075;
    public static final int design_bottom_sheet_dialog = 0x7f0c0076;
    public static final int design_layout_snackbar = 0x7f0c0077;
    public static final int design_layout_snackbar_include = 0x7f0c0078;
    public static final int design_layout_tab_icon = 0x7f0c0079;
    public static final int design_layout_tab_text = 0x7f0c007a;
    public static final int design_menu_item_action_area = 0x7f0c007b;
    public static final int design_navigation_item = 0x7f0c007c;
    public static final int design_navigation_item_header = 0x7f0c007d;
    public static final int design_navigation_item_separator = 0x7f0c007e;
    public static final int design_navigation_item_subheader = 0x7f0c007f;
    public static final int design_navigation_menu = 0x7f0c0080;
    public static final int design_navigation_menu_item = 0x7f0c0081;
    public static final int design_text_input_end_icon = 0x7f0c0082;
    public static final int design_text_input_start_icon = 0x7f0c0083;
    /**
     * This field is declared without an initializer, so it is not a compile-time constant. It gets
     * its value only when the static initializer runs, other classes read it at run time instead
     * of inlining it, and it cannot be used as a switch case label. Its value, 0x7f0c0084, still
     * falls between its neighbours.
     */
    public static final int dialog_activity_for_result;
    /**
     * The sequence resumes at 0x7f0c00ef after the 0x7f0c0084 held by the field above.
     */
    public static final int material_chip_input_combo = 0x7f0c00ef;
    public static final int material_clock_display = 0x7f0c00f0;
    public static final int material_clock_display_divider = 0x7f0c00f1;
    public static final int material_clock_period_toggle = 0x7f0c00f2;
    public static final int material_clock_period_toggle_land = 0x7f0c00f3;
    public static final int material_clockface_textview = 0x7f0c00f4;
    public static final int material_clockface_view = 0x7f0c00f5;
    public static final int material_radial_view_group = 0x7f0c00f6;
    public static final int material_textinput_timepicker = 0x7f0c00f7;
    public static final int material_time_chip = 0x7f0c00f8;
    public static final int material_time_input = 0x7f0c00f9;
    public static final int material_timepicker = 0x7f0c00fa;
    public static final int material_timepicker_dialog = 0x7f0c00fb;
    public static final int material_timepicker_textinput_display = 0x7f0c00fc;
    public static final int mtrl_alert_dialog = 0x7f0c00fd;
    public static final int mtrl_alert_dialog_actions = 0x7f0c00fe;
    public static final int mtrl_alert_dialog_title = 0x7f0c00ff;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c0100;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0101;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0102;
    public static final int mtrl_calendar_day = 0x7f0c0103;
    public static final int mtrl_calendar_day_of_week = 0x7f0c0104;
    public static final int mtrl_calendar_days_of_week = 0x7f0c0105;
    public static final int mtrl_calendar_horizontal = 0x7f0c0106;
    public static final int mtrl_calendar_month = 0x7f0c0107;
    public static final int mtrl_calendar_month_labeled = 0x7f0c0108;
    public static final int mtrl_calendar_month_navigation = 0x7f0c0109;
    public static final int mtrl_calendar_months = 0x7f0c010a;
    public static final int mtrl_calendar_vertical = 0x7f0c010b;
    public static final int mtrl_calendar_year = 0x7f0c010c;
    public static final int mtrl_layout_snackbar = 0x7f0c010d;
    public static final int mtrl_layout_snackbar_include = 0x7f0c010e;
    public static final int mtrl_navigation_rail_item = 0x7f0c010f;
    public static final int mtrl_picker_actions = 0x7f0c0110;
    public static final int mtrl_picker_dialog = 0x7f0c0111;
    public static final int mtrl_picker_fullscreen = 0x7f0c0112;
    public static final int mtrl_picker_header_dialog = 0x7f0c0113;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c0114;
    public static final int mtrl_picker_header_selection_text = 0x7f0c0115;
    public static final int mtrl_picker_header_title_text = 0x7f0c0116;
    public static final int mtrl_picker_header_toggle = 0x7f0c0117;
    public static final int mtrl_picker_text_input_date = 0x7f0c0118;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c0119;
    public static final int notification_action = 0x7f0c011a;
    public static final int notification_action_tombstone = 0x7f0c011b;
    public static final int notification_template_custom_big = 0x7f0c011c;
    public static final int notification_template_icon_group = 0x7f0c011d;
    public static final int notification_template_part_chronometer = 0x7f0c011e;
    public static final int notification_template_part_time = 0x7f0c011f;
    public static final int permissionx_default_dialog_layout = 0x7f0c0120;
    public static final int permissionx_permission_item = 0x7f0c0121;
    public static final int picture_activity_external_preview = 0x7f0c0122;
    public static final int picture_activity_video_play = 0x7f0c0123;
    public static final int picture_album_folder_item = 0x7f0c0124;
    public static final int picture_alert_dialog = 0x7f0c0125;
    public static final int picture_audio_dialog = 0x7f0c0126;
    public static final int picture_bottom_bar = 0x7f0c0127;
    public static final int picture_camera_view = 0x7f0c0128;
    public static final int picture_dialog_camera_selected = 0x7f0c0129;
    public static final int picture_empty = 0x7f0c012a;
    public static final int picture_image_grid_item = 0x7f0c012b;
    public static final int picture_image_preview = 0x7f0c012c;
    public static final int picture_item_camera = 0x7f0c012d;
    public static final int picture_new_bottom_bar = 0x7f0c012e;
    public static final int picture_new_title_bar = 0x7f0c012f;
    public static final int picture_play_audio = 0x7f0c0130;
    public static final int picture_preview = 0x7f0c0131;
    public static final int picture_prompt_dialog = 0x7f0c0132;
    public static final int picture_selector = 0x7f0c0133;
    public static final int picture_title_bar = 0x7f0c0134;
    public static final int picture_wechat_preview_gallery = 0x7f0c0135;
    public static final int picture_wechat_style_preview = 0x7f0c0136;
    public static final int picture_wechat_style_selector = 0x7f0c0137;
    public static final int picture_wind_base_dialog = 0x7f0c0138;
    public static final int picture_window_folder = 0x7f0c0139;
    /**
     * Another gap: 0x7f0c0139 is followed by 0x7f0c0142.
     */
    public static final int root_base_include_toolbar = 0x7f0c0142;
    /**
     * This is a blank final like dialog_activity_for_result. It is assigned 0x7f0c0143 in the
     * static initializer and has the same limits on inlining and switch labels.
     */
    public static final int root_base_view_container;
    /**
     * The numbering skips from 0x7f0c0143 to 0x7f0c014a.
     */
    public static final int select_dialog_item_material = 0x7f0c014a;
    public static final int select_dialog_multichoice_material = 0x7f0c014b;
    public static final int select_dialog_singlechoice_material = 0x7f0c014c;
    public static final int srl_classics_footer = 0x7f0c014d;
    public static final int srl_classics_header = 0x7f0c014e;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c014f;
    public static final int test_action_chip = 0x7f0c0150;
    public static final int test_chip_zero_corner_radius = 0x7f0c0151;
    public static final int test_design_checkbox = 0x7f0c0152;
    public static final int test_design_radiobutton = 0x7f0c0153;
    public static final int test_navigation_bar_item_layout = 0x7f0c0154;
    public static final int test_reflow_chipgroup = 0x7f0c0155;
    public static final int test_toolbar = 0x7f0c0156;
    public static final int test_toolbar_custom_background = 0x7f0c0157;
    public static final int test_toolbar_elevation = 0x7f0c0158;
    public static final int test_toolbar_surface = 0x7f0c0159;
    public static final int text_view_with_line_height_from_appearance = 0x7f0c015a;
    public static final int text_view_with_line_height_from_layout = 0x7f0c015b;
    public static final int text_view_with_line_height_from_style = 0x7f0c015c;
    public static final int text_view_with_theme_line_height = 0x7f0c015d;
    public static final int text_view_without_line_height = 0x7f0c015e;
    /**
     * The last group follows a gap from 0x7f0c015e to 0x7f0c0162.
     */
    public static final int ucrop_activity_photobox = 0x7f0c0162;
    public static final int ucrop_aspect_ratio = 0x7f0c0163;
    public static final int ucrop_controls = 0x7f0c0164;
    public static final int ucrop_layout_rotate_wheel = 0x7f0c0165;
    public static final int ucrop_layout_scale_wheel = 0x7f0c0166;
    public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c0167;
    public static final int ucrop_view = 0x7f0c0168;
    public static final int utils_toast_view = 0x7f0c0169;

    static {
        // Each blank final must be assigned exactly once in this block, or the class does not
        // compile, so removing either line or adding a second assignment is an error. The block
        // runs once, on class initialization.
        dialog_activity_for_result = 0x7f0c0084;
        root_base_view_container = 0x7f0c0143;
    }
}
