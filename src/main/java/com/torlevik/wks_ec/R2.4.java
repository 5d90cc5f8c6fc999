package com.torlevik.wks_ec;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Each field is a static final int holding a literal, so it is a compile-time constant. That lets
 * these ids appear where Java demands constants, such as annotation arguments and switch case
 * labels. Every value must equal the id the resource build assigned to the same name. Otherwise a
 * lookup through Resources either fetches a different entry or throws Resources.NotFoundException.
 */
public final class R2 {

    /**
     * Each id follows the Android layout 0xPPTTEEEE: package byte, then type byte, then a 16-bit
     * entry index. All ids here use package 0x7f and type 0x08. For example, 0x7f08000a is package
     * 0x7f, type 0x08, entry 0x000a. A dimen id passed where another type is expected resolves
     * against the wrong table.
     */
    public static final class dimen {
        /**
         * Entry indices run from 0x0001 to 0x00d0 with no gaps and follow the names in plain
         * character order. Uppercase letters sort before lowercase ones, so DIMEN_5DP takes the
         * first slot ahead of every abc_ name. Adding or renaming a dimen shifts the index of
         * every later name, so the whole list has to be regenerated together rather than patched
         * by hand.
         */
        @DimenRes
        public static final int DIMEN_5DP = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_height = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_default_padding_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000f;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f080010;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin = 0x7f080011;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080012;
        @DimenRes
        public static final int abc_action_bar_subtitle_text_size = 0x7f080013;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin = 0x7f080014;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080015;
        @DimenRes
        public static final int abc_action_bar_title_text_size = 0x7f080016;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080017;
        @DimenRes
        public static final int abc_action_button_min_width = 0x7f080018;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080019;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f08001a;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f08001b;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f08001c;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f08001d;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f08001e;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f08001f;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080020;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080021;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080022;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f080023;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f080024;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080028;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080029;
        /**
         * The constant is only wrapped across two lines. The value is still a single int literal
         * and belongs to the entry named just above it.
         */
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons =
0x7f08002a;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f08002b;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f08002c;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f08002d;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f08002e;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f08002f;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080030;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080031;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080032;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080033;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f080034;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f080035;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f080036;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f080037;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material =
0x7f080038;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080039;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f08003a;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f08003b;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f08003c;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f08003d;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f08003e;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f08003f;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f080040;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material =
0x7f080041;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080042;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080043;
        @DimenRes
        public static final int abc_switch_padding = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f08004d;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f08004e;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f08004f;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080050;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080051;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080052;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080053;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080054;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f080055;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f080056;
        /**
         * Names without the abc_ prefix sit in the same numbered run as the rest, here right after
         * abc_text_size_title_material_toolbar at 0x56. Every prefix shares one 0x7f08 block, and
         * the order is by name alone.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f080057;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f080058;
        @DimenRes
        public static final int browser_actions_context_menu_max_width = 0x7f080059;
        @DimenRes
        public static final int browser_actions_context_menu_min_padding =
0x7f08005a;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f08005b;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f08005c;
        @DimenRes
        public static final int cardview_default_radius = 0x7f08005d;
        @DimenRes
        public static final int compat_button_inset_horizontal_material =
0x7f08005e;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08005f;
        @DimenRes
        public static final int compat_button_padding_horizontal_material =
0x7f080060;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080061;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080062;
        @DimenRes
        public static final int db_goods_wh = 0x7f080063;
        @DimenRes
        public static final int def_height = 0x7f080064;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080065;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width =
0x7f080066;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size =
0x7f080067;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080068;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080069;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f08006a;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08006b;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08006c;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08006d;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08006e;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08006f;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f080070;
        @DimenRes
        public static final int design_fab_border_width = 0x7f080071;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080072;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080073;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080074;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080075;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080076;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080077;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080078;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080079;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f08007a;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08007b;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding =
0x7f08007c;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08007d;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f08007e;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08007f;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal =
0x7f080080;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f080081;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080082;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080083;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080084;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080085;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080086;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080087;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080088;
        @DimenRes
        public static final int design_tab_text_size = 0x7f080089;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f08008a;
        @DimenRes
        public static final int dialog_fixed_height_major = 0x7f08008b;
        @DimenRes
        public static final int dialog_fixed_height_minor = 0x7f08008c;
        @DimenRes
        public static final int dialog_fixed_width_major = 0x7f08008d;
        @DimenRes
        public static final int dialog_fixed_width_minor = 0x7f08008e;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08008f;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f080090;
        /**
         * The order is by string, not by number: "dp_10" sorts before "dp_4" because '1' precedes
         * '4'. So dp_10 gets 0x91 and dp_4 gets 0x92. Code must not infer a size from an id's
         * position or assume a larger id means a larger dimension.
         */
        @DimenRes
        public static final int dp_10 = 0x7f080091;
        @DimenRes
        public static final int dp_4 = 0x7f080092;
        /**
         * dp_40 follows dp_4 because a string that is a prefix of another sorts first. This places
         * it at 0x93, ahead of dp_72 at 0x94.
         */
        @DimenRes
        public static final int dp_40 = 0x7f080093;
        @DimenRes
        public static final int dp_72 = 0x7f080094;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f080095;
        @DimenRes
        public static final int fastscroll_margin = 0x7f080096;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080097;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f080098;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f080099;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f08009a;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f08009b;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f08009c;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f08009d;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f08009e;
        /**
         * The name image_color sits under dimen with a 0x7f08 id, so it must be read as a
         * dimension. Passing it to a colour lookup asks the colour table for an id of the wrong
         * type.
         */
        @DimenRes
        public static final int image_color = 0x7f08009f;
        @DimenRes
        public static final int image_color_margin = 0x7f0800a0;
        @DimenRes
        public static final int image_mode_space = 0x7f0800a1;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800a2;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity =
0x7f0800a3;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity =
0x7f0800a4;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0800a5;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0800a6;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0800a7;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0800a8;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0800a9;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0800aa;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0800ab;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0800ac;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0800ad;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0800ae;
        @DimenRes
        public static final int notification_small_icon_background_padding =
0x7f0800af;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0800b0;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0800b1;
        @DimenRes
        public static final int notification_top_pad = 0x7f0800b2;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0800b3;
        /**
         * The same string ordering holds here. sp_12, sp_14 and sp_16 happen to be in numeric
         * order only because they all have two digits.
         */
        @DimenRes
        public static final int sp_12 = 0x7f0800b4;
        @DimenRes
        public static final int sp_14 = 0x7f0800b5;
        @DimenRes
        public static final int sp_16 = 0x7f0800b6;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0800b7;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0800b8;
        @DimenRes
        public static final int tooltip_margin = 0x7f0800b9;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0800ba;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0800bb;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0800bc;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0800bd;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0800be;
        /**
         * Entries are keyed by exact spelling, "stoke" included. A reference under any other
         * spelling does not compile. Changing the spelling here without changing the resource name
         * breaks the link between them.
         */
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width =
0x7f0800bf;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 0x7f0800c0;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length =
0x7f0800c1;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold =
0x7f0800c2;
        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 0x7f0800c3;
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f0800c4;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 0x7f0800c5;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line =
0x7f0800c6;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 0x7f0800c7;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 0x7f0800c8;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line =
0x7f0800c9;
        /**
         * As with the entry above, ucrop_margit_top_widget_text is matched character for character
         * against the resource name. Its id 0x7f0800ca depends on where that exact spelling sorts
         * among the ucrop_ names.
         */
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 0x7f0800ca;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 0x7f0800cb;
        @DimenRes
        public static final int ucrop_progress_size = 0x7f0800cc;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 0x7f0800cd;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 0x7f0800ce;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 0x7f0800cf;
        /**
         * This is the last dimen entry at index 0x00d0, and ucrop_width sorts after every other
         * ucrop_ name. A new name sorting after it would take 0x00d1.
         */
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line =
0x7f0800d0;
    }

    /**
     * Drawable ids use type byte 0x09 under the same 0x7f package, so they never overlap the 0x08
     * dimen range. A drawable id and a dimen id can share the low 16 bits and still name different
     * entries.
     */
    public static final class drawable {
        /**
         * The drawable indices listed run from 0x014d to 0x016d in name order, one per entry. The
         * lowest index shown, 0x014d, is the start for shadow_left in this listing, not the start
         * of the type. Inserting a drawable name that sorts earlier moves every index after it.
         */
        @DrawableRes
        public static final int shadow_left = 0x7f09014d;
        @DrawableRes
        public static final int shadow_right = 0x7f09014e;
        @DrawableRes
        public static final int shape = 0x7f09014f;
        @DrawableRes
        public static final int submit_tv_bg_click = 0x7f090150;
        @DrawableRes
        public static final int submit_tv_bg_normal = 0x7f090151;
        @DrawableRes
        public static final int submit_tv_bg_sel = 0x7f090152;
        @DrawableRes
        public static final int submit_tv_text_sel = 0x7f090153;
        @DrawableRes
        public static final int tag_selected = 0x7f090154;
        /**
         * The digit suffix sorts after the bare name, so tag_selected2 (0x155) directly follows
         * tag_selected (0x154).
         */
        @DrawableRes
        public static final int tag_selected2 = 0x7f090155;
        @DrawableRes
        public static final int text_selector = 0x7f090156;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f090157;
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f090158;
        @DrawableRes
        public static final int tv_bg_click = 0x7f090159;
        @DrawableRes
        public static final int tv_bg_click_grey_sel = 0x7f09015a;
        /**
         * The spelling "grep" is the key this id is bound to. It sorts between
         * tv_bg_click_grey_sel and tv_bg_grey, which fixes its index at 0x15b.
         */
        @DrawableRes
        public static final int tv_bg_grep_sel = 0x7f09015b;
        @DrawableRes
        public static final int tv_bg_grey = 0x7f09015c;
        /**
         * tv_bg_grey1 sorts right after tv_bg_grey because the shorter string is its prefix. That
         * gives them adjacent ids 0x15c and 0x15d.
         */
        @DrawableRes
        public static final int tv_bg_grey1 = 0x7f09015d;
        @DrawableRes
        public static final int tv_bg_normal = 0x7f09015e;
        @DrawableRes
        public static final int tv_bg_sel = 0x7f09015f;
        /**
         * tv_bgtozd sorts after every tv_bg_ name because 't' follows '_' in character order. So
         * it takes 0x160, after tv_bg_sel.
         */
        @DrawableRes
        public static final int tv_bgtozd = 0x7f090160;
        @DrawableRes
        public static final int ucrop_ic_angle = 0x7f090161;
        @DrawableRes
        public static final int ucrop_ic_crop = 0x7f090162;
        @DrawableRes
        public static final int ucrop_ic_cross = 0x7f090163;
        @DrawableRes
        public static final int ucrop_ic_done = 0x7f090164;
        @DrawableRes
        public static final int ucrop_ic_next = 0x7f090165;
        @DrawableRes
        public static final int ucrop_ic_reset = 0x7f090166;
        @DrawableRes
        public static final int ucrop_ic_rotate = 0x7f090167;
        @DrawableRes
        public static final int ucrop_ic_scale = 0x7f090168;
        @DrawableRes
        public static final int ucrop_shadow_upside = 0x7f090169;
        @DrawableRes
        public static final int ucrop_vector_ic_crop = 0x7f09016a;
        @DrawableRes
        public static final int ucrop_vector_loader = 0x7f09016b;
        /**
         * ucrop_vector_loader_animated extends ucrop_vector_loader, so it comes one slot later at
         * 0x16c. Any new ucrop_vector_loader* name would land between or after these two and shift
         * warranty_detail_bg.
         */
        @DrawableRes
        public static final int ucrop_vector_loader_animated = 0x7f09016c;
        /**
         * warranty_detail_bg is the last drawable listed, at 0x7f09016d. Because ids are assigned
         * by name, adding a drawable name that sorts after it is the only change that leaves every
         * id above unchanged.
         */
        @DrawableRes
        public static final int warranty_detail_bg = 0x7f09016d;
    }
}
