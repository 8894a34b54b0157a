/*
 * Maps layout names to int constants in the same way, as 39 public static final fields with no
 * behaviour. Values rise strictly from 2131427328 to 2131427466 but break in five places, so 39
 * names are spread over a span of 139 numbers.
 */
package app.res;

/**
 * Holds only static constants, so classes that read them get the values inlined when compiled and
 * must be rebuilt after a value here changes.
 */
public final class LayoutIds {
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_cascading_menu_item_layout = 2131427339;
    public static final int abc_dialog_title_material = 2131427340;
    public static final int abc_expanded_menu_layout = 2131427341;
    public static final int abc_list_menu_item_checkbox = 2131427342;
    public static final int abc_list_menu_item_icon = 2131427343;
    public static final int abc_list_menu_item_layout = 2131427344;
    public static final int abc_list_menu_item_radio = 2131427345;
    public static final int abc_popup_menu_header_item_layout = 2131427346;
    public static final int abc_popup_menu_item_layout = 2131427347;
    public static final int abc_screen_content_include = 2131427348;
    public static final int abc_screen_simple = 2131427349;
    public static final int abc_screen_simple_overlay_action_mode = 2131427350;
    public static final int abc_screen_toolbar = 2131427351;
    public static final int abc_search_dropdown_item_icons_2line = 2131427352;
    public static final int abc_search_view = 2131427353;
    public static final int abc_select_dialog_material = 2131427354;
    /**
     * Closes the opening run of 28 consecutive values, 2131427328 through 2131427355.
     */
    public static final int abc_tooltip = 2131427355;
    /**
     * Stands apart from its neighbours: 12 above the previous field and 80 below the next one.
     */
    public static final int custom_dialog = 2131427367;
    public static final int notification_action = 2131427447;
    public static final int notification_action_tombstone = 2131427448;
    /**
     * After notification_action_tombstone at 2131427448 the values jump by seven, and further down
     * by four and by two, so adjacent names are not always one apart.
     */
    public static final int notification_template_custom_big = 2131427455;
    public static final int notification_template_icon_group = 2131427456;
    public static final int notification_template_part_chronometer = 2131427460;
    public static final int notification_template_part_time = 2131427461;
    public static final int select_dialog_item_material = 2131427463;
    public static final int select_dialog_multichoice_material = 2131427464;
    public static final int select_dialog_singlechoice_material = 2131427465;
    /**
     * Highest value here, closing a final run of four consecutive numbers that starts at
     * 2131427463.
     */
    public static final int support_simple_spinner_dropdown_item = 2131427466;
}
