package com.torlevik.wks_ec;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as static final int constants, one nested class per resource type. Because
 * each value is a compile-time constant, javac copies it into every class that reads it, and such
 * a field can also serve as an annotation argument or a switch case label. The other side of this
 * is that changing a value here does nothing for already-compiled callers until they are
 * recompiled too.
 */
public final class R2 {
    /**
     * Each nested class covers one contiguous block of values, and the blocks sit exactly 65536
     * apart. For example, attr starts at 2130968577 (0x7F040001), bool at 2131034113 (0x7F050001)
     * and color at 2131099649 (0x7F060001). Only the low 16 bits step from one entry to the next,
     * so a block can hold at most 65535 entries, counting from 1.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
    }

    /**
     * Nine entries, numbered consecutively from 2131034113 (0x7F050001) to 2131034121 (0x7F050009)
     * with no gaps. Each name is written exactly as the code that reads it must spell it.
     */
    public static final class bool {
        /**
         * Within each block, values rise by one per entry in the same order as the names are
         * listed, so a value is tied to its position in that order. Adding or removing a name
         * before an entry would leave that entry's number out of line with this pattern unless
         * every later value were shifted as well. For that reason these numbers are only
         * meaningful within the build that produced them and should not be stored or compared
         * across builds.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
        @BoolRes
        public static final int abc_split_action_bar_is_narrow = 2131034121;
    }

    /**
     * 263 entries, numbered consecutively from 2131099649 (0x7F060001) to 2131099911 (0x7F060107).
     * The names follow character-code order, not alphabetical order that ignores case. That is why
     * the capitalised DarkCyan comes first, before every lowercase name.
     */
    public static final class color {
        /**
         * This is the first value in the color block; it is the block's base plus 1, because entry
         * numbering starts at 1 rather than 0.
         */
        @ColorRes
        public static final int DarkCyan = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099652;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099653;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099655;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099656;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099658;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099660;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099661;
        @ColorRes
        public static final int abc_search_url_text = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_holo = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099664;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099665;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099666;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099667;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099668;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099669;
        @ColorRes
        public static final int abc_tint_default = 2131099670;
        @ColorRes
        public static final int abc_tint_edittext = 2131099671;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_spinner = 2131099673;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099674;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099675;
        @ColorRes
        public static final int accent_material_dark = 2131099676;
        @ColorRes
        public static final int accent_material_light = 2131099677;
        @ColorRes
        public static final int activity_bg = 2131099678;
        @ColorRes
        public static final int activity_bg_white = 2131099679;
        /**
         * The alpha_ names are ordered as text, not as numbers. As a result, alpha_10 (2131099681)
         * falls between alpha_1 (2131099680) and alpha_3 (2131099682). Do not expect the number in
         * a name to match its position in this list.
         */
        @ColorRes
        public static final int alpha_1 = 2131099680;
        @ColorRes
        public static final int alpha_10 = 2131099681;
        @ColorRes
        public static final int alpha_3 = 2131099682;
        @ColorRes
        public static final int alpha_6 = 2131099683;
        @ColorRes
        public static final int alpha_9 = 2131099684;
        @ColorRes
        public static final int alpha_complete = 2131099685;
        @ColorRes
        public static final int app_background = 2131099686;
        @ColorRes
        public static final int app_main = 2131099687;
        @ColorRes
        public static final int background_floating_material_dark = 2131099688;
        @ColorRes
        public static final int background_floating_material_light = 2131099689;
        @ColorRes
        public static final int background_material_dark = 2131099690;
        @ColorRes
        public static final int background_material_light = 2131099691;
        @ColorRes
        public static final int bg_gray = 2131099692;
        @ColorRes
        public static final int black = 2131099693;
        @ColorRes
        public static final int black_slight = 2131099694;
        @ColorRes
        public static final int black_sub = 2131099695;
        @ColorRes
        public static final int black_sub_dark = 2131099696;
        @ColorRes
        public static final int blue = 2131099697;
        @ColorRes
        public static final int blue_btn = 2131099698;
        @ColorRes
        public static final int blue_sky = 2131099699;
        @ColorRes
        public static final int border_gray = 2131099700;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099701;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099702;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099703;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099704;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099705;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099706;
        @ColorRes
        public static final int browser_actions_bg_grey = 2131099707;
        @ColorRes
        public static final int browser_actions_divider_color = 2131099708;
        @ColorRes
        public static final int browser_actions_text_color = 2131099709;
        @ColorRes
        public static final int browser_actions_title_color = 2131099710;
        @ColorRes
        public static final int btn_blue_normal = 2131099711;
        @ColorRes
        public static final int btn_blue_pressed = 2131099712;
        @ColorRes
        public static final int btn_gray = 2131099713;
        @ColorRes
        public static final int btn_gray_normal = 2131099714;
        @ColorRes
        public static final int btn_gray_pressed = 2131099715;
        @ColorRes
        public static final int btn_gray_pressed_status = 2131099716;
        @ColorRes
        public static final int btn_red_normal = 2131099717;
        @ColorRes
        public static final int button_material_dark = 2131099718;
        @ColorRes
        public static final int button_material_light = 2131099719;
        @ColorRes
        public static final int button_selected = 2131099720;
        @ColorRes
        public static final int button_unselected = 2131099721;
        @ColorRes
        public static final int buttoncolor = 2131099722;
        /**
         * Names such as c3f3f3f, e8e8e8, f3f3f3 and green4ad767 are ordinary identifiers. The
         * compiler reads nothing from the characters in them, so the value is still simply the
         * next number in sequence.
         */
        @ColorRes
        public static final int c3f3f3f = 2131099723;
        @ColorRes
        public static final int c_common_line = 2131099724;
        @ColorRes
        public static final int cardview_dark_background = 2131099725;
        @ColorRes
        public static final int cardview_light_background = 2131099726;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131099727;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131099728;
        /**
         * The camel-case names (colorAccent through colorPrimaryDark) are sorted among the
         * lowercase ones by character code. This places them after cardview_shadow_start_color and
         * before common_black.
         */
        @ColorRes
        public static final int colorAccent = 2131099729;
        @ColorRes
        public static final int colorBack = 2131099730;
        @ColorRes
        public static final int colorBlackLight = 2131099731;
        @ColorRes
        public static final int colorBlackLighttb = 2131099732;
        @ColorRes
        public static final int colorHint = 2131099733;
        @ColorRes
        public static final int colorInvalid = 2131099734;
        @ColorRes
        public static final int colorPrimary = 2131099735;
        @ColorRes
        public static final int colorPrimaryDark = 2131099736;
        @ColorRes
        public static final int common_black = 2131099737;
        @ColorRes
        public static final int deep_gray = 2131099738;
        @ColorRes
        public static final int deep_red = 2131099739;
        @ColorRes
        public static final int deep_red2 = 2131099740;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099741;
        @ColorRes
        public static final int design_error = 2131099742;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099743;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099744;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099745;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099746;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099747;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099748;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099749;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099750;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131099751;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131099752;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099753;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099754;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099755;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099756;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099757;
        @ColorRes
        public static final int divider = 2131099758;
        @ColorRes
        public static final int e8e8e8 = 2131099759;
        @ColorRes
        public static final int end_bg_color = 2131099760;
        @ColorRes
        public static final int error_color_material = 2131099761;
        @ColorRes
        public static final int f3f3f3 = 2131099762;
        @ColorRes
        public static final int foreground_material_dark = 2131099763;
        @ColorRes
        public static final int foreground_material_light = 2131099764;
        @ColorRes
        public static final int fragment_bg = 2131099765;
        @ColorRes
        public static final int glass_gall = 2131099766;
        @ColorRes
        public static final int gold = 2131099767;
        @ColorRes
        public static final int gray = 2131099768;
        @ColorRes
        public static final int gray_1 = 2131099769;
        @ColorRes
        public static final int gray_2 = 2131099770;
        @ColorRes
        public static final int gray_3 = 2131099771;
        @ColorRes
        public static final int gray_4 = 2131099772;
        @ColorRes
        public static final int gray_bold = 2131099773;
        @ColorRes
        public static final int gray_deep = 2131099774;
        @ColorRes
        public static final int gray_interest = 2131099775;
        @ColorRes
        public static final int gray_slight = 2131099776;
        @ColorRes
        public static final int gray_unslected = 2131099777;
        @ColorRes
        public static final int green = 2131099778;
        @ColorRes
        public static final int green4ad767 = 2131099779;
        @ColorRes
        public static final int green_btn = 2131099780;
        @ColorRes
        public static final int green_deep = 2131099781;
        @ColorRes
        public static final int green_sky = 2131099782;
        @ColorRes
        public static final int greeneaf5f1 = 2131099783;
        @ColorRes
        public static final int greenfefbea = 2131099784;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099785;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099786;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099787;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099788;
        @ColorRes
        public static final int holo_green = 2131099789;
        @ColorRes
        public static final int holo_green_light = 2131099790;
        @ColorRes
        public static final int holo_red_dark = 2131099791;
        @ColorRes
        public static final int image_color_accent = 2131099792;
        @ColorRes
        public static final int image_color_black = 2131099793;
        @ColorRes
        public static final int image_color_blue = 2131099794;
        @ColorRes
        public static final int image_color_cyan = 2131099795;
        @ColorRes
        public static final int image_color_primary = 2131099796;
        @ColorRes
        public static final int image_color_red = 2131099797;
        @ColorRes
        public static final int image_color_text = 2131099798;
        @ColorRes
        public static final int image_color_white = 2131099799;
        @ColorRes
        public static final int image_color_yellow = 2131099800;
        @ColorRes
        public static final int indicator_enter = 2131099801;
        @ColorRes
        public static final int init_bg_color = 2131099802;
        @ColorRes
        public static final int item_background = 2131099803;
        @ColorRes
        public static final int item_press = 2131099804;
        @ColorRes
        public static final int light_blue = 2131099805;
        @ColorRes
        public static final int light_gray = 2131099806;
        @ColorRes
        public static final int lighter_gray = 2131099807;
        @ColorRes
        public static final int ligth_gray0 = 2131099808;
        @ColorRes
        public static final int ligth_gray1 = 2131099809;
        @ColorRes
        public static final int ligth_gray2 = 2131099810;
        @ColorRes
        public static final int ligth_gray3 = 2131099811;
        @ColorRes
        public static final int ligth_gray4 = 2131099812;
        @ColorRes
        public static final int link_text_material_dark = 2131099813;
        @ColorRes
        public static final int link_text_material_light = 2131099814;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099815;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099816;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099817;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099818;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099819;
        @ColorRes
        public static final int material_grey_100 = 2131099820;
        @ColorRes
        public static final int material_grey_300 = 2131099821;
        @ColorRes
        public static final int material_grey_50 = 2131099822;
        @ColorRes
        public static final int material_grey_600 = 2131099823;
        @ColorRes
        public static final int material_grey_800 = 2131099824;
        @ColorRes
        public static final int material_grey_850 = 2131099825;
        @ColorRes
        public static final int material_grey_900 = 2131099826;
        @ColorRes
        public static final int noread = 2131099827;
        @ColorRes
        public static final int notification_action_color_filter = 2131099828;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099829;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099830;
        @ColorRes
        public static final int orange = 2131099831;
        @ColorRes
        public static final int orange_btn = 2131099832;
        @ColorRes
        public static final int orangered = 2131099833;
        @ColorRes
        public static final int pink = 2131099834;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099835;
        @ColorRes
        public static final int primary_dark_material_light = 2131099836;
        @ColorRes
        public static final int primary_material_dark = 2131099837;
        @ColorRes
        public static final int primary_material_light = 2131099838;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099839;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099840;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099841;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099842;
        @ColorRes
        public static final int publish_bg = 2131099843;
        @ColorRes
        public static final int readed = 2131099844;
        @ColorRes
        public static final int red = 2131099845;
        @ColorRes
        public static final int red_interest = 2131099846;
        @ColorRes
        public static final int red_line = 2131099847;
        @ColorRes
        public static final int red_press = 2131099848;
        @ColorRes
        public static final int red_text = 2131099849;
        @ColorRes
        public static final int redfcf2f3 = 2131099850;
        @ColorRes
        public static final int redffc602 = 2131099851;
        @ColorRes
        public static final int right_mena_bg = 2131099852;
        @ColorRes
        public static final int ripple_material_dark = 2131099853;
        @ColorRes
        public static final int ripple_material_light = 2131099854;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099855;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099856;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099857;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099858;
        @ColorRes
        public static final int silver = 2131099859;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099860;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099861;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099862;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099863;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099864;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099865;
        @ColorRes
        public static final int textColor = 2131099866;
        @ColorRes
        public static final int title_bg = 2131099867;
        @ColorRes
        public static final int tooltip_background_dark = 2131099868;
        @ColorRes
        public static final int tooltip_background_light = 2131099869;
        @ColorRes
        public static final int topbar_bg = 2131099870;
        @ColorRes
        public static final int topbar_bg_black = 2131099871;
        @ColorRes
        public static final int topbar_bg_white = 2131099872;
        @ColorRes
        public static final int transparent = 2131099873;
        @ColorRes
        public static final int transparent01 = 2131099874;
        @ColorRes
        public static final int tv_background = 2131099875;
        @ColorRes
        public static final int ucrop_color_crop_background = 2131099876;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 2131099877;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 2131099878;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 2131099879;
        @ColorRes
        public static final int ucrop_color_default_logo = 2131099880;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 2131099881;
        @ColorRes
        public static final int ucrop_color_statusbar = 2131099882;
        @ColorRes
        public static final int ucrop_color_toolbar = 2131099883;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 2131099884;
        @ColorRes
        public static final int ucrop_color_widget = 2131099885;
        @ColorRes
        public static final int ucrop_color_widget_active = 2131099886;
        @ColorRes
        public static final int ucrop_color_widget_background = 2131099887;
        @ColorRes
        public static final int ucrop_color_widget_text = 2131099888;
        @ColorRes
        public static final int ucrop_scale_text_view_selector = 2131099889;
        @ColorRes
        public static final int viewfinder_border = 2131099890;
        @ColorRes
        public static final int viewfinder_laser = 2131099891;
        @ColorRes
        public static final int viewfinder_mask = 2131099892;
        @ColorRes
        public static final int vox_big_color = 2131099893;
        @ColorRes
        public static final int vox_small_color = 2131099894;
        @ColorRes
        public static final int warranty_detail_bg = 2131099895;
        @ColorRes
        public static final int warranty_text_black = 2131099896;
        @ColorRes
        public static final int warranty_textbg_darkgray = 2131099897;
        @ColorRes
        public static final int warranty_textbg_lightgray = 2131099898;
        @ColorRes
        public static final int warranty_textbg_lightgray2 = 2131099899;
        @ColorRes
        public static final int we_chat_black = 2131099900;
        @ColorRes
        public static final int white = 2131099901;
        @ColorRes
        public static final int white_alpha = 2131099902;
        @ColorRes
        public static final int white_alpha_6 = 2131099903;
        @ColorRes
        public static final int white_selected = 2131099904;
        @ColorRes
        public static final int white_slight = 2131099905;
        @ColorRes
        public static final int whitee0 = 2131099906;
        @ColorRes
        public static final int window_bg = 2131099907;
        @ColorRes
        public static final int yellow = 2131099908;
        @ColorRes
        public static final int yellowffc602 = 2131099909;
        @ColorRes
        public static final int zb_bg = 2131099910;
        /**
         * This is the last value in the block, 2131099911 (0x7F060107). The next free value in
         * this sequence would therefore be 2131099912.
         */
        @ColorRes
        public static final int zb_tc = 2131099911;
    }
}
