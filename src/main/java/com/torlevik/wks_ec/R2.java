package com.torlevik.wks_ec;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource identifiers grouped by resource type, one nested class per type. Each field is a static
 * final int with a constant initializer, so it is a compile-time constant. It can appear in switch
 * case labels and annotation attributes, and javac copies the number into every class that reads
 * it. A class compiled against an earlier copy of this file keeps the old numbers until it is
 * recompiled.
 */
public final class R2 {
  /**
   * Values follow the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then entry
   * index. For 0x7f150001 that is package 0x7f, type 0x15, entry 0x0001. Every constant in this
   * class shares type byte 0x15. The entries run from 0x0001 to 0x0081 with no gaps, one per name
   * in sorted order. No value is 0, which Android treats as "no resource".
   */
  public static final class string {
    @StringRes 
    public static final int CarInfo=0x7f150001;
    @StringRes 
    public static final int OwnerInfo=0x7f150002;
    @StringRes 
    public static final int StoreInfo=0x7f150003;
    @StringRes 
    public static final int abc_action_bar_home_description=0x7f150004;
    @StringRes 
    public static final int abc_action_bar_home_description_format=0x7f150005;
    @StringRes 
    public static final int abc_action_bar_home_subtitle_description_format=0x7f150006;
    @StringRes 
    public static final int abc_action_bar_up_description=0x7f150007;
    @StringRes 
    public static final int abc_action_menu_overflow_description=0x7f150008;
    @StringRes 
    public static final int abc_action_mode_done=0x7f150009;
    @StringRes 
    public static final int abc_activity_chooser_view_see_all=0x7f15000a;
    @StringRes 
    public static final int abc_activitychooserview_choose_application=0x7f15000b;
    @StringRes 
    public static final int abc_capital_off=0x7f15000c;
    @StringRes 
    public static final int abc_capital_on=0x7f15000d;
    @StringRes 
    public static final int abc_font_family_body_1_material=0x7f15000e;
    @StringRes 
    public static final int abc_font_family_body_2_material=0x7f15000f;
    @StringRes 
    public static final int abc_font_family_button_material=0x7f150010;
    @StringRes 
    public static final int abc_font_family_caption_material=0x7f150011;
    @StringRes 
    public static final int abc_font_family_display_1_material=0x7f150012;
    @StringRes 
    public static final int abc_font_family_display_2_material=0x7f150013;
    @StringRes 
    public static final int abc_font_family_display_3_material=0x7f150014;
    @StringRes 
    public static final int abc_font_family_display_4_material=0x7f150015;
    @StringRes 
    public static final int abc_font_family_headline_material=0x7f150016;
    @StringRes 
    public static final int abc_font_family_menu_material=0x7f150017;
    @StringRes 
    public static final int abc_font_family_subhead_material=0x7f150018;
    @StringRes 
    public static final int abc_font_family_title_material=0x7f150019;
    @StringRes 
    public static final int abc_search_hint=0x7f15001a;
    @StringRes 
    public static final int abc_searchview_description_clear=0x7f15001b;
    @StringRes 
    public static final int abc_searchview_description_query=0x7f15001c;
    @StringRes 
    public static final int abc_searchview_description_search=0x7f15001d;
    @StringRes 
    public static final int abc_searchview_description_submit=0x7f15001e;
    @StringRes 
    public static final int abc_searchview_description_voice=0x7f15001f;
    @StringRes 
    public static final int abc_shareactionprovider_share_with=0x7f150020;
    @StringRes 
    public static final int abc_shareactionprovider_share_with_application=0x7f150021;
    @StringRes 
    public static final int abc_toolbar_collapse_description=0x7f150022;
    @StringRes 
    public static final int adapter_car_info=0x7f150023;
    @StringRes 
    public static final int adapter_car_series=0x7f150024;
    @StringRes 
    public static final int adapter_holder=0x7f150025;
    @StringRes 
    public static final int add_img=0x7f150026;
    @StringRes 
    public static final int advice_feedback=0x7f150027;
    @StringRes 
    public static final int app_name=0x7f150028;
    @StringRes 
    public static final int appbar_scrolling_view_behavior=0x7f150029;
    @StringRes 
    public static final int bottom_sheet_behavior=0x7f15002a;
    @StringRes 
    public static final int cancel=0x7f15002b;
    @StringRes 
    public static final int car_brand=0x7f15002c;
    @StringRes 
    public static final int car_brand_ouge=0x7f15002d;
    @StringRes 
    public static final int car_brand_xinyuan=0x7f15002e;
    @StringRes 
    public static final int changservice=0x7f15002f;
    @StringRes 
    public static final int character_counter_pattern=0x7f150030;
    @StringRes 
    public static final int click_to_refresh=0x7f150031;
    @StringRes 
    public static final int device_barcode=0x7f150032;
    @StringRes 
    public static final int device_model=0x7f150033;
    @StringRes 
    public static final int fb_adapter_holder=0x7f150034;
    @StringRes 
    public static final int fb_car_brand=0x7f150035;
    @StringRes 
    public static final int fb_car_info=0x7f150036;
    @StringRes 
    public static final int fb_car_series=0x7f150037;
    @StringRes 
    public static final int fb_contact_name=0x7f150038;
    @StringRes 
    public static final int fb_contact_number=0x7f150039;
    @StringRes 
    public static final int feedback_hint=0x7f15003a;
    @StringRes 
    public static final int feedback_submit=0x7f15003b;
    @StringRes 
    public static final int headline_series=0x7f15003c;
    @StringRes 
    public static final int hello_world=0x7f15003d;
    @StringRes 
    public static final int holder=0x7f15003e;
    @StringRes 
    public static final int holder_num=0x7f15003f;
    @StringRes 
    public static final int image_all_photo=0x7f150040;
    @StringRes 
    public static final int image_cancel=0x7f150041;
    @StringRes 
    public static final int image_clip=0x7f150042;
    @StringRes 
    public static final int image_done=0x7f150043;
    @StringRes 
    public static final int image_doodle=0x7f150044;
    @StringRes 
    public static final int image_mosaic=0x7f150045;
    @StringRes 
    public static final int image_mosaic_tip=0x7f150046;
    @StringRes 
    public static final int image_original=0x7f150047;
    @StringRes 
    public static final int image_preview=0x7f150048;
    @StringRes 
    public static final int image_reset=0x7f150049;
    @StringRes 
    public static final int image_rotate=0x7f15004a;
    @StringRes 
    public static final int image_text=0x7f15004b;
    @StringRes 
    public static final int image_undo=0x7f15004c;
    @StringRes 
    public static final int install_date=0x7f15004d;
    @StringRes 
    public static final int install_result_title=0x7f15004e;
    @StringRes 
    public static final int load_end=0x7f15004f;
    @StringRes 
    public static final int load_failed=0x7f150050;
    @StringRes 
    public static final int loading=0x7f150051;
    @StringRes 
    public static final int maintainRecoder=0x7f150052;
    @StringRes 
    public static final int more=0x7f150053;
    @StringRes 
    public static final int new_barcode=0x7f150054;
    @StringRes 
    public static final int no_search_result=0x7f150055;
    @StringRes 
    public static final int no_warranty_info=0x7f150056;
    @StringRes 
    public static final int old_barcode=0x7f150057;
    @StringRes 
    public static final int password_toggle_content_description=0x7f150058;
    @StringRes 
    public static final int path_password_eye=0x7f150059;
    @StringRes 
    public static final int path_password_eye_mask_strike_through=0x7f15005a;
    @StringRes 
    public static final int path_password_eye_mask_visible=0x7f15005b;
    @StringRes 
    public static final int path_password_strike_through=0x7f15005c;
    @StringRes 
    public static final int progress_dialog_in_submit=0x7f15005d;
    @StringRes 
    public static final int publish_empty_text=0x7f15005e;
    @StringRes 
    public static final int query_wrranty=0x7f15005f;
    @StringRes 
    public static final int search=0x7f150060;
    @StringRes 
    public static final int search_car_hint=0x7f150061;
    @StringRes 
    public static final int search_holder_hint=0x7f150062;
    @StringRes 
    public static final int search_menu_title=0x7f150063;
    @StringRes 
    public static final int search_result=0x7f150064;
    @StringRes 
    public static final int select_from_local=0x7f150065;
    @StringRes 
    public static final int status_bar_notification_info_overflow=0x7f150066;
    @StringRes 
    public static final int store_location=0x7f150067;
    @StringRes 
    public static final int take_photo=0x7f150068;
    @StringRes 
    public static final int toast_data_error=0x7f150069;
    @StringRes 
    public static final int toast_net_disconnect=0x7f15006a;
    @StringRes 
    public static final int toast_no_camera_permission=0x7f15006b;
    @StringRes 
    public static final int toast_no_data=0x7f15006c;
    @StringRes 
    public static final int toast_no_input=0x7f15006d;
    @StringRes 
    public static final int toast_no_more_photo=0x7f15006e;
    @StringRes 
    public static final int toast_no_picture=0x7f15006f;
    @StringRes 
    public static final int toast_no_sdcard_permission=0x7f150070;
    @StringRes 
    public static final int toast_photo_load_failed=0x7f150071;
    @StringRes 
    public static final int toast_relogin=0x7f150072;
    @StringRes 
    public static final int toast_submit_fail=0x7f150073;
    @StringRes 
    public static final int toast_submit_finish=0x7f150074;
    @StringRes 
    public static final int ucrop_error_input_data_is_absent=0x7f150075;
    @StringRes 
    public static final int ucrop_label_edit_photo=0x7f150076;
    @StringRes 
    public static final int ucrop_label_original=0x7f150077;
    @StringRes 
    public static final int ucrop_menu_crop=0x7f150078;
    @StringRes 
    public static final int ucrop_mutate_exception_hint=0x7f150079;
    @StringRes 
    public static final int unbind_barcode=0x7f15007a;
    @StringRes 
    public static final int viewpager_indicator=0x7f15007b;
    @StringRes 
    public static final int vox_holder=0x7f15007c;
    @StringRes 
    public static final int warranty_card=0x7f15007d;
    /**
     * 'N' has a lower character code than 'd', so warranty_card_No sorts before
     * warranty_card_detail.
     */
    @StringRes 
    public static final int warranty_card_No=0x7f15007e;
    @StringRes 
    public static final int warranty_card_detail=0x7f15007f;
    @StringRes 
    public static final int warranty_date=0x7f150080;
    /**
     * This is the last string entry. 0x81 is 129, which matches the 129 string constants in this
     * class.
     */
    @StringRes 
    public static final int warranty_date_1=0x7f150081;
  }
  
  /**
   * Type byte 0x0d, entries 0x0001 to 0x000e, for 14 constants. Each field holds the identifier of
   * an integer resource, not the integer itself. abc_config_activityDefaultDur, for example,
   * stores an ID, not a duration.
   */
  public static final class integer {
    @IntegerRes 
    public static final int abc_config_activityDefaultDur=0x7f0d0001;
    @IntegerRes 
    public static final int abc_config_activityShortDur=0x7f0d0002;
    @IntegerRes 
    public static final int abc_max_action_buttons=0x7f0d0003;
    @IntegerRes 
    public static final int app_bar_elevation_anim_duration=0x7f0d0004;
    @IntegerRes 
    public static final int bottom_sheet_slide_duration=0x7f0d0005;
    @IntegerRes 
    public static final int cancel_button_image_alpha=0x7f0d0006;
    @IntegerRes 
    public static final int config_tooltipAnimTime=0x7f0d0007;
    @IntegerRes 
    public static final int design_snackbar_text_max_lines=0x7f0d0008;
    @IntegerRes 
    public static final int hide_password_duration=0x7f0d0009;
    @IntegerRes 
    public static final int show_password_duration=0x7f0d000a;
    @IntegerRes 
    public static final int status_bar_notification_info_maxnum=0x7f0d000b;
    @IntegerRes 
    public static final int ucrop_progress_loading_anim_time=0x7f0d000c;
    @IntegerRes 
    public static final int viewfinder_border_length=0x7f0d000d;
    @IntegerRes 
    public static final int viewfinder_border_width=0x7f0d000e;
  }
  
  /**
   * Type byte 0x0c, entries 0x0001 to 0x0095 (149), one per constant. Each nested class has its
   * own type byte (0x15, 0x0d, 0x0c), so equal entry indices never collide. string.CarInfo is
   * 0x7f150001, while id.BaseQuickAdapter_databinding_support is 0x7f0c0001.
   */
  public static final class id {
    /**
     * Names are sorted by character code, so this uppercase-initial group precedes the lowercase
     * names.
     */
    @IdRes 
    public static final int BaseQuickAdapter_databinding_support=0x7f0c0001;
    @IdRes 
    public static final int BaseQuickAdapter_dragging_support=0x7f0c0002;
    @IdRes 
    public static final int BaseQuickAdapter_swiping_support=0x7f0c0003;
    @IdRes 
    public static final int BaseQuickAdapter_viewholder_support=0x7f0c0004;
    /**
     * A name that is a prefix of another sorts first, and '0' (0x30) sorts before '_' (0x5f). That
     * gives the order action, action0, action_bar.
     */
    @IdRes 
    public static final int action=0x7f0c0005;
    @IdRes 
    public static final int action0=0x7f0c0006;
    @IdRes 
    public static final int action_bar=0x7f0c0007;
    @IdRes 
    public static final int action_bar_activity_content=0x7f0c0008;
    @IdRes 
    public static final int action_bar_container=0x7f0c0009;
    @IdRes 
    public static final int action_bar_overlay_layout=0x7f0c000a;
    @IdRes 
    public static final int action_bar_root=0x7f0c000b;
    @IdRes 
    public static final int action_bar_spinner=0x7f0c000c;
    @IdRes 
    public static final int action_bar_subtitle=0x7f0c000d;
    @IdRes 
    public static final int action_bar_title=0x7f0c000e;
    @IdRes 
    public static final int action_container=0x7f0c000f;
    @IdRes 
    public static final int action_context_bar=0x7f0c0010;
    @IdRes 
    public static final int action_divider=0x7f0c0011;
    @IdRes 
    public static final int action_image=0x7f0c0012;
    @IdRes 
    public static final int action_menu_divider=0x7f0c0013;
    @IdRes 
    public static final int action_menu_presenter=0x7f0c0014;
    @IdRes 
    public static final int action_mode_bar=0x7f0c0015;
    @IdRes 
    public static final int action_mode_bar_stub=0x7f0c0016;
    @IdRes 
    public static final int action_mode_close_button=0x7f0c0017;
    @IdRes 
    public static final int action_text=0x7f0c0018;
    @IdRes 
    public static final int actions=0x7f0c0019;
    @IdRes 
    public static final int activity_chooser_view_content=0x7f0c001a;
    @IdRes 
    public static final int activity_show_pic=0x7f0c001b;
    @IdRes 
    public static final int adapter_car_name=0x7f0c001c;
    @IdRes 
    public static final int add=0x7f0c001d;
    @IdRes 
    public static final int alertTitle=0x7f0c001e;
    @IdRes 
    public static final int all=0x7f0c001f;
    @IdRes 
    public static final int always=0x7f0c0020;
    /**
     * 'C' (0x43) sorts before '_' (0x5f), so appCompatTextView and appCompatTextView2 come ahead
     * of app_bar_detail.
     */
    @IdRes 
    public static final int appCompatTextView=0x7f0c0021;
    @IdRes 
    public static final int appCompatTextView2=0x7f0c0022;
    @IdRes 
    public static final int app_bar_detail=0x7f0c0023;
    @IdRes 
    public static final int app_bar_home=0x7f0c0024;
    @IdRes 
    public static final int async=0x7f0c0025;
    @IdRes 
    public static final int auto=0x7f0c0026;
    @IdRes 
    public static final int banner_recycler_item=0x7f0c0027;
    @IdRes 
    public static final int baobiao=0x7f0c0028;
    @IdRes 
    public static final int basic=0x7f0c0029;
    @IdRes 
    public static final int beginning=0x7f0c002a;
    @IdRes 
    public static final int blocking=0x7f0c002b;
    @IdRes 
    public static final int bottom=0x7f0c002c;
    @IdRes 
    public static final int bottom_bar=0x7f0c002d;
    @IdRes 
    public static final int bottom_bar_delegate_container=0x7f0c002e;
    @IdRes 
    public static final int browser_actions_header_text=0x7f0c002f;
    @IdRes 
    public static final int browser_actions_menu_item_icon=0x7f0c0030;
    @IdRes 
    public static final int browser_actions_menu_item_text=0x7f0c0031;
    @IdRes 
    public static final int browser_actions_menu_items=0x7f0c0032;
    @IdRes 
    public static final int browser_actions_menu_view=0x7f0c0033;
    @IdRes 
    public static final int bt_get_code=0x7f0c0034;
    @IdRes 
    public static final int bt_pay_or_receipt=0x7f0c0035;
    @IdRes 
    public static final int btn_clip=0x7f0c0036;
    @IdRes 
    public static final int btn_confirm=0x7f0c0037;
    @IdRes 
    public static final int btn_dialog_pay_alpay=0x7f0c0038;
    @IdRes 
    public static final int btn_dialog_pay_cancel=0x7f0c0039;
    @IdRes 
    public static final int btn_dialog_pay_wechat=0x7f0c003a;
    @IdRes 
    public static final int btn_exchge_confirm=0x7f0c003b;
    @IdRes 
    public static final int btn_exchge_new_info_cancel=0x7f0c003c;
    @IdRes 
    public static final int btn_exchge_new_info_confirm=0x7f0c003d;
    @IdRes 
    public static final int btn_exchge_old_info_cancel=0x7f0c003e;
    @IdRes 
    public static final int btn_exchge_old_info_confirm=0x7f0c003f;
    @IdRes 
    public static final int btn_exchge_result_confirm=0x7f0c0040;
    @IdRes 
    public static final int btn_exit=0x7f0c0041;
    @IdRes 
    public static final int btn_hint2=0x7f0c0042;
    @IdRes 
    public static final int btn_img_ok=0x7f0c0043;
    @IdRes 
    public static final int btn_install_bcd_cancel=0x7f0c0044;
    @IdRes 
    public static final int btn_install_bcd_confirm=0x7f0c0045;
    @IdRes 
    public static final int btn_install_result_confirm=0x7f0c0046;
    @IdRes 
    public static final int btn_manual=0x7f0c0047;
    @IdRes 
    public static final int btn_next_step=0x7f0c0048;
    @IdRes 
    public static final int btn_next_type=0x7f0c0049;
    @IdRes 
    public static final int btn_ok=0x7f0c004a;
    @IdRes 
    public static final int btn_pay=0x7f0c004b;
    @IdRes 
    public static final int btn_return_bcd_confirm=0x7f0c004c;
    @IdRes 
    public static final int btn_return_result_confirm=0x7f0c004d;
    @IdRes 
    public static final int btn_sign_in=0x7f0c004e;
    @IdRes 
    public static final int btn_submit=0x7f0c004f;
    @IdRes 
    public static final int btn_submit2=0x7f0c0050;
    @IdRes 
    public static final int btn_switch=0x7f0c0051;
    @IdRes 
    public static final int btn_text=0x7f0c0052;
    @IdRes 
    public static final int btn_undo=0x7f0c0053;
    @IdRes 
    public static final int buttonPanel=0x7f0c0054;
    @IdRes 
    public static final int camera_close=0x7f0c0055;
    @IdRes 
    public static final int camera_frontback=0x7f0c0056;
    @IdRes 
    public static final int cancel_action=0x7f0c0057;
    @IdRes 
    public static final int capure_cancel=0x7f0c0058;
    @IdRes 
    public static final int capure_edit=0x7f0c0059;
    @IdRes 
    public static final int capure_ok=0x7f0c005a;
    @IdRes 
    public static final int car_brand_rl=0x7f0c005b;
    @IdRes 
    public static final int car_detail_divide=0x7f0c005c;
    @IdRes 
    public static final int car_detail_ll=0x7f0c005d;
    @IdRes 
    public static final int car_info_divide_dot=0x7f0c005e;
    @IdRes 
    public static final int cbLoopViewPager=0x7f0c005f;
    @IdRes 
    public static final int cb_box=0x7f0c0060;
    @IdRes 
    public static final int cb_item_tag=0x7f0c0061;
    @IdRes 
    public static final int cb_original=0x7f0c0062;
    @IdRes 
    public static final int center=0x7f0c0063;
    @IdRes 
    public static final int centerCrop=0x7f0c0064;
    @IdRes 
    public static final int centerInside=0x7f0c0065;
    @IdRes 
    public static final int center_horizontal=0x7f0c0066;
    @IdRes 
    public static final int center_vertical=0x7f0c0067;
    @IdRes 
    public static final int cg_colors=0x7f0c0068;
    @IdRes 
    public static final int chains=0x7f0c0069;
    @IdRes 
    public static final int chart=0x7f0c006a;
    @IdRes 
    public static final int checkbox=0x7f0c006b;
    @IdRes 
    public static final int chronometer=0x7f0c006c;
    @IdRes 
    public static final int ck_btn=0x7f0c006d;
    @IdRes 
    public static final int ck_famale=0x7f0c006e;
    @IdRes 
    public static final int ck_male=0x7f0c006f;
    @IdRes 
    public static final int clip_horizontal=0x7f0c0070;
    @IdRes 
    public static final int clip_vertical=0x7f0c0071;
    @IdRes 
    public static final int collapseActionView=0x7f0c0072;
    @IdRes 
    public static final int collapsing_toolbar_detail=0x7f0c0073;
    @IdRes 
    public static final int collapsing_toolbar_home=0x7f0c0074;
    @IdRes 
    public static final int container=0x7f0c0075;
    @IdRes 
    public static final int contentPanel=0x7f0c0076;
    @IdRes 
    public static final int convenientBanner=0x7f0c0077;
    @IdRes 
    public static final int coordinator=0x7f0c0078;
    @IdRes 
    public static final int count=0x7f0c0079;
    @IdRes 
    public static final int cover=0x7f0c007a;
    @IdRes 
    public static final int cr_red=0x7f0c007b;
    @IdRes 
    public static final int cr_white=0x7f0c007c;
    @IdRes 
    public static final int custFullName=0x7f0c007d;
    @IdRes 
    public static final int custName=0x7f0c007e;
    @IdRes 
    public static final int custPhone=0x7f0c007f;
    @IdRes 
    public static final int custom=0x7f0c0080;
    @IdRes 
    public static final int customPanel=0x7f0c0081;
    @IdRes 
    public static final int datePickerStart=0x7f0c0082;
    @IdRes 
    public static final int dbv_custom=0x7f0c0083;
    @IdRes 
    public static final int decor_content_parent=0x7f0c0084;
    @IdRes 
    public static final int default_activity_button=0x7f0c0085;
    @IdRes 
    public static final int delegate_container=0x7f0c0086;
    @IdRes 
    public static final int design_bottom_sheet=0x7f0c0087;
    @IdRes 
    public static final int design_menu_item_action_area=0x7f0c0088;
    @IdRes 
    public static final int design_menu_item_action_area_stub=0x7f0c0089;
    @IdRes 
    public static final int design_menu_item_text=0x7f0c008a;
    @IdRes 
    public static final int design_navigation_view=0x7f0c008b;
    @IdRes 
    public static final int detail_banner=0x7f0c008c;
    @IdRes 
    public static final int dialog=0x7f0c008d;
    @IdRes 
    public static final int dialog_image_clicked_btn_cancel=0x7f0c008e;
    @IdRes 
    public static final int dialog_image_clicked_btn_delete=0x7f0c008f;
    @IdRes 
    public static final int dialog_image_clicked_btn_undetermined=0x7f0c0090;
    @IdRes 
    public static final int disableHome=0x7f0c0091;
    @IdRes 
    public static final int dropdown=0x7f0c0092;
    @IdRes 
    public static final int ed_item_buyermsg=0x7f0c0093;
    @IdRes 
    public static final int edit_code=0x7f0c0094;
    @IdRes 
    public static final int edit_old_pwd=0x7f0c0095;
  }
}
