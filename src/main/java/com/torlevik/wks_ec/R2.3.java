package com.torlevik.wks_ec;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable identifiers as compile-time constants. Because each field is a static final int
 * with a literal value, the compiler copies the number into every class that reads it. A changed
 * value therefore does not reach callers until they are recompiled too. Being constants, the
 * fields can also be used where Java requires a constant expression, such as annotation arguments
 * and switch case labels, which non-final fields cannot.
 */
public final class R2 {

    /**
     * This group has 250 fields, and each value appears exactly once. The values start at
     * 0x7f090053 and rise by one per field in declaration order, which is alphabetical by name,
     * ending at 0x7f09014c for shadow_bottom (0x14c - 0x53 = 0xf9 = 249 steps after the first).
     * Adding a name in the middle without renumbering everything after it would produce a
     * duplicate id or break the sequence.
     */
    public static final class drawable {
        /**
         * The annotation lets Android lint reject an int from another resource group, or an
         * arbitrary literal, passed where a drawable id is expected. It changes nothing at run
         * time, so a wrong id still compiles if lint is not run.
         */
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f090053;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f090054;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f090055;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f090056;
        @DrawableRes
        public static final int abc_list_divider_holo_dark = 0x7f090057;
        @DrawableRes
        public static final int abc_list_divider_holo_light = 0x7f090058;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f090059;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x7f09005a;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x7f09005b;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x7f09005c;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x7f09005d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f09005e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x7f09005f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x7f090060;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x7f090061;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x7f090062;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x7f090063;
        @DrawableRes
        public static final int abc_menu_dropdown_panel_holo_dark = 0x7f090064;
        @DrawableRes
        public static final int abc_menu_dropdown_panel_holo_light = 0x7f090065;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_holo_dark = 0x7f090066;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_holo_light = 0x7f090067;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090068;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x7f090069;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x7f09006a;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x7f09006b;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x7f09006c;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f09006d;
        /**
         * The _000 and _005 suffixes belong to the names, and the two fields have consecutive but
         * unrelated ids. Code must refer to each by name rather than derive one from the other.
         */
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f09006e;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f09006f;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f090070;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f090071;
        @DrawableRes
        public static final int abc_search_dropdown_dark = 0x7f090072;
        @DrawableRes
        public static final int abc_search_dropdown_light = 0x7f090073;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x7f090074;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x7f090075;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x7f090076;
        @DrawableRes
        public static final int abc_spinner_ab_default_holo_dark = 0x7f090077;
        @DrawableRes
        public static final int abc_spinner_ab_default_holo_light = 0x7f090078;
        @DrawableRes
        public static final int abc_spinner_ab_disabled_holo_dark = 0x7f090079;
        @DrawableRes
        public static final int abc_spinner_ab_disabled_holo_light = 0x7f09007a;
        @DrawableRes
        public static final int abc_spinner_ab_focused_holo_dark = 0x7f09007b;
        @DrawableRes
        public static final int abc_spinner_ab_focused_holo_light = 0x7f09007c;
        @DrawableRes
        public static final int abc_spinner_ab_holo_dark = 0x7f09007d;
        @DrawableRes
        public static final int abc_spinner_ab_holo_light = 0x7f09007e;
        @DrawableRes
        public static final int abc_spinner_ab_pressed_holo_dark = 0x7f09007f;
        @DrawableRes
        public static final int abc_spinner_ab_pressed_holo_light = 0x7f090080;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x7f090081;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x7f090082;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x7f090083;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x7f090084;
        @DrawableRes
        public static final int abc_tab_indicator_ab_holo = 0x7f090085;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x7f090086;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f090087;
        @DrawableRes
        public static final int abc_tab_selected_focused_holo = 0x7f090088;
        @DrawableRes
        public static final int abc_tab_selected_holo = 0x7f090089;
        @DrawableRes
        public static final int abc_tab_selected_pressed_holo = 0x7f09008a;
        @DrawableRes
        public static final int abc_tab_unselected_pressed_holo = 0x7f09008b;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x7f09008c;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f09008d;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f09008e;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f09008f;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090090;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f090091;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f090092;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f090093;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0x7f090094;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f090095;
        @DrawableRes
        public static final int abc_textfield_search_default_holo_dark = 0x7f090096;
        @DrawableRes
        public static final int abc_textfield_search_default_holo_light = 0x7f090097;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f090098;
        @DrawableRes
        public static final int abc_textfield_search_material = 0x7f090099;
        @DrawableRes
        public static final int abc_textfield_search_right_default_holo_dark = 0x7f09009a;
        @DrawableRes
        public static final int abc_textfield_search_right_default_holo_light = 0x7f09009b;
        @DrawableRes
        public static final int abc_textfield_search_right_selected_holo_dark = 0x7f09009c;
        @DrawableRes
        public static final int abc_textfield_search_right_selected_holo_light = 0x7f09009d;
        @DrawableRes
        public static final int abc_textfield_search_selected_holo_dark = 0x7f09009e;
        @DrawableRes
        public static final int abc_textfield_search_selected_holo_light = 0x7f09009f;
        @DrawableRes
        public static final int abc_textfield_searchview_holo_dark = 0x7f0900a0;
        @DrawableRes
        public static final int abc_textfield_searchview_holo_light = 0x7f0900a1;
        @DrawableRes
        public static final int abc_textfield_searchview_right_holo_dark = 0x7f0900a2;
        @DrawableRes
        public static final int abc_textfield_searchview_right_holo_light = 0x7f0900a3;
        @DrawableRes
        public static final int abc_vector_test = 0x7f0900a4;
        @DrawableRes
        public static final int add_img_selector = 0x7f0900a5;
        @DrawableRes
        public static final int avd_hide_password = 0x7f0900a6;
        /**
         * The numbered variants _1 to _3 each have their own id, one above the previous field.
         * They are separate entries, not offsets that can be computed from the base name's value.
         */
        @DrawableRes
        public static final int avd_hide_password_1 = 0x7f0900a7;
        @DrawableRes
        public static final int avd_hide_password_2 = 0x7f0900a8;
        @DrawableRes
        public static final int avd_hide_password_3 = 0x7f0900a9;
        @DrawableRes
        public static final int avd_show_password = 0x7f0900aa;
        @DrawableRes
        public static final int avd_show_password_1 = 0x7f0900ab;
        @DrawableRes
        public static final int avd_show_password_2 = 0x7f0900ac;
        @DrawableRes
        public static final int avd_show_password_3 = 0x7f0900ad;
        @DrawableRes
        public static final int back_blackcircle = 0x7f0900ae;
        @DrawableRes
        public static final int back_click_selector = 0x7f0900af;
        @DrawableRes
        public static final int bg_identify_code_normal = 0x7f0900b0;
        @DrawableRes
        public static final int bg_identify_code_press = 0x7f0900b1;
        @DrawableRes
        public static final int bg_img = 0x7f0900b2;
        @DrawableRes
        public static final int bg_warranty_info = 0x7f0900b3;
        /**
         * Names like blue, green, orange and red sit in the drawable group and carry the drawable
         * annotation. Their values are drawable identifiers, such as 0x7f0900b4 here, not colour
         * values, and passing one where a colour int is wanted would be treated as an ARGB number.
         */
        @DrawableRes
        public static final int blue = 0x7f0900b4;
        @DrawableRes
        public static final int border_circle_timer = 0x7f0900b5;
        @DrawableRes
        public static final int border_text = 0x7f0900b6;
        @DrawableRes
        public static final int btn = 0x7f0900b7;
        @DrawableRes
        public static final int btn_add_pic = 0x7f0900b8;
        @DrawableRes
        public static final int btn_border = 0x7f0900b9;
        @DrawableRes
        public static final int btn_border_gray = 0x7f0900ba;
        @DrawableRes
        public static final int btn_border_nativephoto = 0x7f0900bb;
        @DrawableRes
        public static final int btn_border_takephoto = 0x7f0900bc;
        @DrawableRes
        public static final int btn_camera = 0x7f0900bd;
        @DrawableRes
        public static final int btn_camera_close = 0x7f0900be;
        @DrawableRes
        public static final int btn_camera_flash_auto = 0x7f0900bf;
        @DrawableRes
        public static final int btn_camera_flash_off = 0x7f0900c0;
        @DrawableRes
        public static final int btn_camera_flash_on = 0x7f0900c1;
        @DrawableRes
        public static final int btn_camera_turn_n = 0x7f0900c2;
        @DrawableRes
        public static final int btn_cancel = 0x7f0900c3;
        @DrawableRes
        public static final int btn_confirm = 0x7f0900c4;
        @DrawableRes
        public static final int btn_del = 0x7f0900c5;
        @DrawableRes
        public static final int btn_img_ok = 0x7f0900c6;
        @DrawableRes
        public static final int btn_video_shutter_disable = 0x7f0900c7;
        @DrawableRes
        public static final int btn_video_shutter_h = 0x7f0900c8;
        @DrawableRes
        public static final int btn_video_shutter_n = 0x7f0900c9;
        @DrawableRes
        public static final int camera_back_selector = 0x7f0900ca;
        @DrawableRes
        public static final int close_click_selector = 0x7f0900cb;
        @DrawableRes
        public static final int common_text_sel = 0x7f0900cc;
        @DrawableRes
        public static final int contact_select_list_item_checkbox_bg = 0x7f0900cd;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 0x7f0900ce;
        @DrawableRes
        public static final int design_fab_background = 0x7f0900cf;
        @DrawableRes
        public static final int design_ic_visibility = 0x7f0900d0;
        @DrawableRes
        public static final int design_ic_visibility_off = 0x7f0900d1;
        @DrawableRes
        public static final int design_password_eye = 0x7f0900d2;
        @DrawableRes
        public static final int design_snackbar_background = 0x7f0900d3;
        @DrawableRes
        public static final int dot_focus = 0x7f0900d4;
        @DrawableRes
        public static final int dot_normal = 0x7f0900d5;
        @DrawableRes
        public static final int down_back_wechat = 0x7f0900d6;
        @DrawableRes
        public static final int edit_blackcircle = 0x7f0900d7;
        @DrawableRes
        public static final int eye_no = 0x7f0900d8;
        /**
         * eye_no1 and eye_yes1 are distinct from eye_no and eye_yes. The pairs differ by exactly
         * one in value only because of alphabetical order, and that gap carries no meaning.
         */
        @DrawableRes
        public static final int eye_no1 = 0x7f0900d9;
        @DrawableRes
        public static final int eye_yes = 0x7f0900da;
        @DrawableRes
        public static final int eye_yes1 = 0x7f0900db;
        @DrawableRes
        public static final int fragmentation_help = 0x7f0900dc;
        @DrawableRes
        public static final int fragmentation_ic_expandable = 0x7f0900dd;
        @DrawableRes
        public static final int fragmentation_ic_right = 0x7f0900de;
        @DrawableRes
        public static final int fragmentation_ic_stack = 0x7f0900df;
        @DrawableRes
        public static final int green = 0x7f0900e0;
        @DrawableRes
        public static final int holder_tv_bg_click = 0x7f0900e1;
        @DrawableRes
        public static final int holder_tv_bg_normal = 0x7f0900e2;
        @DrawableRes
        public static final int holder_tv_bg_sel = 0x7f0900e3;
        @DrawableRes
        public static final int holder_tv_text_sel = 0x7f0900e4;
        @DrawableRes
        public static final int ic_action_discard_dark = 0x7f0900e5;
        @DrawableRes
        public static final int ic_action_discard_light = 0x7f0900e6;
        @DrawableRes
        public static final int ic_action_done_dark = 0x7f0900e7;
        @DrawableRes
        public static final int ic_action_done_light = 0x7f0900e8;
        @DrawableRes
        public static final int ic_action_next_item = 0x7f0900e9;
        @DrawableRes
        public static final int ic_action_previous_item = 0x7f0900ea;
        @DrawableRes
        public static final int ic_action_remove = 0x7f0900eb;
        @DrawableRes
        public static final int ic_add_img_off = 0x7f0900ec;
        @DrawableRes
        public static final int ic_add_img_on = 0x7f0900ed;
        @DrawableRes
        public static final int ic_back_off = 0x7f0900ee;
        @DrawableRes
        public static final int ic_back_on = 0x7f0900ef;
        @DrawableRes
        public static final int ic_brand_off = 0x7f0900f0;
        @DrawableRes
        public static final int ic_brand_on = 0x7f0900f1;
        @DrawableRes
        public static final int ic_car_brand0 = 0x7f0900f2;
        @DrawableRes
        public static final int ic_car_brand1 = 0x7f0900f3;
        @DrawableRes
        public static final int ic_car_brand2 = 0x7f0900f4;
        @DrawableRes
        public static final int ic_car_brand3 = 0x7f0900f5;
        @DrawableRes
        public static final int ic_car_brand4 = 0x7f0900f6;
        @DrawableRes
        public static final int ic_close_off = 0x7f0900f7;
        @DrawableRes
        public static final int ic_close_on = 0x7f0900f8;
        @DrawableRes
        public static final int ic_enter = 0x7f0900f9;
        @DrawableRes
        public static final int ic_feedback_bg = 0x7f0900fa;
        @DrawableRes
        public static final int ic_holder_off = 0x7f0900fb;
        @DrawableRes
        public static final int ic_holder_on = 0x7f0900fc;
        @DrawableRes
        public static final int ic_launcher = 0x7f0900fd;
        @DrawableRes
        public static final int ic_lv_divide_dot = 0x7f0900fe;
        @DrawableRes
        public static final int ic_lv_divide_solid = 0x7f0900ff;
        @DrawableRes
        public static final int ic_more_off = 0x7f090100;
        @DrawableRes
        public static final int ic_more_on = 0x7f090101;
        @DrawableRes
        public static final int ic_scan_line = 0x7f090102;
        @DrawableRes
        public static final int ic_search_bg = 0x7f090103;
        @DrawableRes
        public static final int ic_search_hint = 0x7f090104;
        @DrawableRes
        public static final int icon_addpic_focused = 0x7f090105;
        @DrawableRes
        public static final int icon_addpic_unfocused = 0x7f090106;
        @DrawableRes
        public static final int icon_cancel_focused = 0x7f090107;
        @DrawableRes
        public static final int icon_cancel_unfocused = 0x7f090108;
        @DrawableRes
        public static final int icon_confirm_focused = 0x7f090109;
        @DrawableRes
        public static final int icon_confirm_unfocused = 0x7f09010a;
        @DrawableRes
        public static final int icon_del_focused = 0x7f09010b;
        @DrawableRes
        public static final int icon_del_unfocused = 0x7f09010c;
        @DrawableRes
        public static final int icon_vox = 0x7f09010d;
        @DrawableRes
        public static final int image_bg = 0x7f09010e;
        @DrawableRes
        public static final int image_bg_bottom = 0x7f09010f;
        @DrawableRes
        public static final int image_bg_top = 0x7f090110;
        @DrawableRes
        public static final int image_btn_cancel = 0x7f090111;
        @DrawableRes
        public static final int image_btn_clip = 0x7f090112;
        @DrawableRes
        public static final int image_btn_doodle = 0x7f090113;
        @DrawableRes
        public static final int image_btn_mosaic = 0x7f090114;
        @DrawableRes
        public static final int image_btn_ok = 0x7f090115;
        @DrawableRes
        public static final int image_btn_rotate = 0x7f090116;
        @DrawableRes
        public static final int image_btn_text = 0x7f090117;
        @DrawableRes
        public static final int image_btn_undo = 0x7f090118;
        @DrawableRes
        public static final int image_ic_adjust = 0x7f090119;
        @DrawableRes
        public static final int image_ic_cancel = 0x7f09011a;
        @DrawableRes
        public static final int image_ic_cancel_pressed = 0x7f09011b;
        @DrawableRes
        public static final int image_ic_clip = 0x7f09011c;
        @DrawableRes
        public static final int image_ic_clip_checked = 0x7f09011d;
        @DrawableRes
        public static final int image_ic_delete = 0x7f09011e;
        @DrawableRes
        public static final int image_ic_doodle = 0x7f09011f;
        @DrawableRes
        public static final int image_ic_doodle_checked = 0x7f090120;
        @DrawableRes
        public static final int image_ic_mosaic = 0x7f090121;
        @DrawableRes
        public static final int image_ic_mosaic_checked = 0x7f090122;
        @DrawableRes
        public static final int image_ic_ok = 0x7f090123;
        @DrawableRes
        public static final int image_ic_ok_pressed = 0x7f090124;
        @DrawableRes
        public static final int image_ic_rotate = 0x7f090125;
        @DrawableRes
        public static final int image_ic_rotate_pressed = 0x7f090126;
        @DrawableRes
        public static final int image_ic_text = 0x7f090127;
        @DrawableRes
        public static final int image_ic_text_checked = 0x7f090128;
        @DrawableRes
        public static final int image_ic_undo = 0x7f090129;
        @DrawableRes
        public static final int image_ic_undo_disable = 0x7f09012a;
        @DrawableRes
        public static final int image_selected = 0x7f09012b;
        @DrawableRes
        public static final int install_detailbg = 0x7f09012c;
        @DrawableRes
        public static final int item_click_selector = 0x7f09012d;
        @DrawableRes
        public static final int item_tip_bg = 0x7f09012e;
        @DrawableRes
        public static final int iv_camera_back_n = 0x7f09012f;
        @DrawableRes
        public static final int iv_camera_back_p = 0x7f090130;
        @DrawableRes
        public static final int line = 0x7f090131;
        @DrawableRes
        public static final int loading_icon = 0x7f090132;
        @DrawableRes
        public static final int navigation_empty_icon = 0x7f090133;
        @DrawableRes
        public static final int notification_action_background = 0x7f090134;
        @DrawableRes
        public static final int notification_bg = 0x7f090135;
        @DrawableRes
        public static final int notification_bg_low = 0x7f090136;
        @DrawableRes
        public static final int notification_bg_low_normal = 0x7f090137;
        @DrawableRes
        public static final int notification_bg_low_pressed = 0x7f090138;
        @DrawableRes
        public static final int notification_bg_normal = 0x7f090139;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 0x7f09013a;
        @DrawableRes
        public static final int notification_icon_background = 0x7f09013b;
        @DrawableRes
        public static final int notification_template_icon_bg = 0x7f09013c;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 0x7f09013d;
        @DrawableRes
        public static final int notification_tile_bg = 0x7f09013e;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 0x7f09013f;
        @DrawableRes
        public static final int ok_greencircle = 0x7f090140;
        @DrawableRes
        public static final int orange = 0x7f090141;
        @DrawableRes
        public static final int password_visible_invisible = 0x7f090142;
        @DrawableRes
        public static final int radio_group_selector = 0x7f090143;
        @DrawableRes
        public static final int red = 0x7f090144;
        @DrawableRes
        public static final int sample_footer_loading = 0x7f090145;
        @DrawableRes
        public static final int sample_footer_loading_progress = 0x7f090146;
        @DrawableRes
        public static final int select_no = 0x7f090147;
        @DrawableRes
        public static final int select_yes = 0x7f090148;
        @DrawableRes
        public static final int selector_btn_camera_close1 = 0x7f090149;
        @DrawableRes
        public static final int selector_btn_flash_light = 0x7f09014a;
        @DrawableRes
        public static final int serch = 0x7f09014b;
        /**
         * This is the highest value in the group. A field added after it in sort order would take
         * 0x7f09014d to keep the values consecutive.
         */
        @DrawableRes
        public static final int shadow_bottom = 0x7f09014c;
    }
}
