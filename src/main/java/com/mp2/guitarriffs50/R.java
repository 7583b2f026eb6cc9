package com.mp2.guitarriffs50;

public final class R {
    public static final class attr {
        public static final int alp_color_pattern_path = 0x7f010000;
        /** Drawable used in the regular code lock dots
         */
        public static final int alp_drawable_btn_code_lock_default_holo = 0x7f010001;
        /** Drawable used in the pressed code lock dots
         */
        public static final int alp_drawable_btn_code_lock_touched_holo = 0x7f010002;
        public static final int alp_drawable_indicator_code_lock_point_area_default_holo = 0x7f010003;
        /** Indicator for the non select state.
         */
        public static final int aosp_drawable_indicator_code_lock_point_area_normal = 0x7f010004;
        /** Style to be used for button bar style.
         */
        public static final int alp_button_bar_style = 0x7f010005;
        public static final int alp_button_bar_button_style = 0x7f010006;
        /** Default dialog theme which activity has dialog style.
         */
        public static final int alp_theme_dialog = 0x7f010007;
        public static final int buttonBarStyle = 0x7f010008;
        public static final int buttonBarButtonStyle = 0x7f010009;
    }
    public static final class bool {
        public static final int alp_is_large_screen = 0x7f080000;
        /** Auto save pattern by default
         */
        public static final int alp_pkey_sys_auto_save_pattern_default = 0x7f080001;
        /** Display stealth mode by default
         */
        public static final int alp_pkey_display_stealth_mode_default = 0x7f080002;
    }
    public static final class color {
        public static final int alp_pattern_path_dark = 0x7f040001;
        public static final int alp_pattern_path_light = 0x7f040000;
        public static final int black_overlay = 0x7f040002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f05000a;
        public static final int activity_vertical_margin = 0x7f05000b;
        /** Dialog dimension
         */
        public static final int alp_dialog_width_large_base = 0x7f050003;
        public static final int alp_dialog_width_large_land_base = 0x7f050005;
        public static final int alp_dialog_width_xlarge_land_base = 0x7f050007;
        public static final int alp_dialog_height_large_base = 0x7f050002;
        public static final int alp_dialog_height_large_land_base = 0x7f050004;
        public static final int alp_dialog_height_xlarge_land_base = 0x7f050006;
        public static final int alp_dialog_width_large = 0x7f050009;
        public static final int alp_dialog_height_large = 0x7f050008;
        public static final int alp_lockpatternview_size = 0x7f050000;
        public static final int alp_separator_size = 0x7f050001;
    }
    public static final class drawable {
        public static final int alp_btn_code_lock_default_holo_dark = 0x7f020000;
        public static final int alp_btn_code_lock_default_holo_light = 0x7f020001;
        public static final int alp_btn_code_lock_touched_holo_dark = 0x7f020002;
        public static final int alp_btn_code_lock_touched_holo_light = 0x7f020003;
        public static final int alp_indicator_code_lock_point_area_default_holo_dark = 0x7f020004;
        public static final int alp_indicator_code_lock_point_area_default_holo_light = 0x7f020005;
        public static final int aosp_background_holo_dark = 0x7f020006;
        public static final int aosp_background_holo_light = 0x7f020007;
        /** Dialog window background in dark theme
         */
        public static final int aosp_dialog_full_holo_dark = 0x7f020008;
        public static final int aosp_dialog_full_holo_light = 0x7f020009;
        public static final int aosp_indicator_code_lock_drag_direction_green_up = 0x7f02000a;
        public static final int aosp_indicator_code_lock_drag_direction_red_up = 0x7f02000b;
        public static final int aosp_indicator_code_lock_point_area_blue_holo = 0x7f02000c;
        public static final int aosp_indicator_code_lock_point_area_green_holo = 0x7f02000d;
        public static final int aosp_indicator_code_lock_point_area_red_holo = 0x7f02000e;
        public static final int banner = 0x7f02000f;
        public static final int blackjem = 0x7f020010;
        public static final int ic_launcher = 0x7f020011;
        public static final int pua1 = 0x7f020012;
        public static final int pua2 = 0x7f020013;
        public static final int puastop = 0x7f020014;
    }
    public static final class id {
        public static final int action_settings = 0x7f0b0010;
        public static final int adLayout = 0x7f0b0004;
        public static final int alp_cancel = 0x7f0b0009;
        public static final int alp_confirm = 0x7f0b000a;
        public static final int alp_footer = 0x7f0b0007;
        public static final int alp_info = 0x7f0b0006;
        public static final int alp_lock_pattern = 0x7f0b0008;
        public static final int icon = 0x7f0b000b;
        public static final int ivBanner = 0x7f0b0003;
        public static final int ivIsPro = 0x7f0b0005;
        public static final int ivTab = 0x7f0b0000;
        public static final int lvRings = 0x7f0b0001;
        public static final int stop_music = 0x7f0b000f;
        public static final int text1 = 0x7f0b000c;
        public static final int text2 = 0x7f0b000d;
        public static final int text3 = 0x7f0b000e;
        public static final int textView1 = 0x7f0b0002;
    }
    public static final class integer {
        public static final int alp_lib_version_code = 0x7f070000;
        public static final int alp_pkey_display_max_retry_default = 0x7f070002;
        public static final int alp_pkey_display_min_wired_dots_default = 0x7f070001;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int alp_lock_pattern_activity = 0x7f030001;
        public static final int alp_lock_pattern_activity_land = 0x7f030002;
        public static final int alp_lock_pattern_view = 0x7f030003;
        public static final int list_show_music = 0x7f030004;
    }
    public static final class menu {
        public static final int main = 0x7f0a0000;
        public static final int playing = 0x7f0a0001;
    }
    public static final class string {
        public static final int action_settings = 0x7f06001c;
        public static final int alp_cmd_confirm = 0x7f060008;
        public static final int alp_cmd_continue = 0x7f060009;
        public static final int alp_cmd_retry = 0x7f06000a;
        public static final int alp_lib_name = 0x7f060000;
        public static final int alp_lib_version_name = 0x7f060001;
        public static final int alp_lockscreen_access_pattern_cell_added = 0x7f06000b;
        public static final int alp_lockscreen_access_pattern_cleared = 0x7f06000c;
        public static final int alp_lockscreen_access_pattern_detected = 0x7f06000d;
        public static final int alp_lockscreen_access_pattern_start = 0x7f06000e;
        public static final int alp_msg_connect_4dots = 0x7f06000f;
        public static final int alp_msg_draw_an_unlock_pattern = 0x7f060010;
        public static final int alp_msg_draw_pattern_to_unlock = 0x7f060011;
        public static final int alp_msg_pattern_recorded = 0x7f060012;
        public static final int alp_msg_redraw_pattern_to_confirm = 0x7f060013;
        public static final int alp_msg_release_finger_when_done = 0x7f060014;
        public static final int alp_msg_try_again = 0x7f060015;
        public static final int alp_msg_your_new_unlock_pattern = 0x7f060016;
        public static final int alp_pkey_display_max_retry = 0x7f060007;
        public static final int alp_pkey_display_min_wired_dots = 0x7f060006;
        public static final int alp_pkey_display_stealth_mode = 0x7f060005;
        public static final int alp_pkey_sys_auto_save_pattern = 0x7f060003;
        public static final int alp_pkey_sys_encrypter_class = 0x7f060004;
        public static final int alp_pkey_sys_pattern = 0x7f060002;
        public static final int alp_pmsg_connect_x_dots = 0x7f060017;
        public static final int app_name = 0x7f060018;
        public static final int dummy_button = 0x7f060019;
        public static final int dummy_content = 0x7f06001a;
        public static final int hello_world = 0x7f06001d;
        public static final int title_activity_playing = 0x7f06001b;
    }
    public static final class style {
        /** Style used for standard AOSP dialog title.
         */
        public static final int AOSP_DialogWindowTitle = 0x7f09000c;
        public static final int Alp_BaseThemeHelper_Dark = 0x7f090001;
        public static final int Alp_BaseThemeHelper_Dialog_Dark = 0x7f090007;
        public static final int Alp_BaseThemeHelper_Dialog_Light = 0x7f09000a;
        public static final int Alp_BaseThemeHelper_Light = 0x7f090004;
        public static final int Alp_BaseTheme_Dark = 0x7f090000;
        public static final int Alp_BaseTheme_Dialog_Dark = 0x7f090006;
        public static final int Alp_BaseTheme_Dialog_Light = 0x7f090009;
        public static final int Alp_BaseTheme_Light = 0x7f090003;
        public static final int Alp_Theme_Dark = 0x7f090002;
        public static final int Alp_Theme_Dialog_Dark = 0x7f090008;
        public static final int Alp_Theme_Dialog_Light = 0x7f09000b;
        public static final int Alp_Theme_Light = 0x7f090005;
        public static final int AppBaseTheme = 0x7f09000f;
        public static final int AppTheme = 0x7f090010;
        public static final int ButtonBar = 0x7f090012;
        public static final int ButtonBarButton = 0x7f090013;
        public static final int FullscreenActionBarStyle = 0x7f090014;
        public static final int FullscreenTheme = 0x7f090011;
        public static final int alp_button_bar_button_style = 0x7f09000e;
        public static final int alp_button_bar_style = 0x7f09000d;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = {
            0x7f010008, 0x7f010009
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    }
}
