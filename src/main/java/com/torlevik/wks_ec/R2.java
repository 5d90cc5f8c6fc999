/*
 * Holds the app's resource identifiers as int constants, one nested class per resource kind:
 * string, integer, id, drawable, dimen, attr, bool and color. Nothing here runs or keeps state,
 * and no field depends on another. Every field is a public static final int with a literal value,
 * so any read of it compiles to the number itself rather than a field load. Each field carries the
 * support-library annotation for its kind, which lets lint flag an id of one kind passed where
 * another kind is expected. Within a nested class, values share their upper 16 bits and rise by
 * one through each run, written in hex in some runs and in decimal in others.
 */
package com.torlevik.wks_ec;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;


/**
 * Every member is static, so code reaches a table as R2.kind.name and needs no instance. Because
 * each value is a compile-time constant, it is copied into every class that reads it. Editing a
 * number here therefore changes nothing in already-compiled callers until they are recompiled too.
 * The same constant status is what allows these fields to appear in annotation arguments and
 * switch case labels.
 */
public final class R2 {
  /**
   * String ids: 129 fields from 0x7f150001 to 0x7f150081, each one more than the field before it,
   * so the low bits of the last value (0x81 = 129) equal the count. The largest value in the whole
   * class is here: 0x7f150081 is 2132082817, still below Integer.MAX_VALUE of 2147483647, so every
   * constant is a positive int. A decimal literal above 2147483647 would not compile, while a hex
   * literal up to 0xffffffff compiles silently as a negative int.
   */
  public static final class string {
    /**
     * Names run in ASCII order, which puts every capitalised name ahead of every lower-case one.
     * CarInfo, OwnerInfo and StoreInfo therefore take 0x01 to 0x03, and the abc_ names start at
     * 0x04. To keep both the name order and the one-step run, inserting a name means renumbering
     * every field after it.
     */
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
    /**
     * The field holds only the identifier 0x7f150028. The text itself lives in the string resource
     * and is read through a lookup such as Context.getString with this value.
     */
    @StringRes 
    public static final int app_name=0x7f150028;
    @StringRes 
    public static final int appbar_scrolling_view_behavior=0x7f150029;
    @StringRes 
    public static final int bottom_sheet_behavior=0x7f15002a;
    /**
     * A lone word makes a short key here, but only the enclosing class keeps it apart from
     * same-named fields in the other tables.
     */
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
    /**
     * The same simple name appears as R2.id.more, with value 0x7f0c01b9 against 0x7f150053 here.
     * Code must qualify it as R2.string.more. A static import of both fields into one file would
     * make the bare name ambiguous.
     */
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
    /**
     * Strings named path_ sort after password_ because 'a' sorts before 't' only at the third
     * letter ("pas" before "pat"). That is why these four take 0x59 to 0x5c, right after
     * password_toggle_content_description at 0x58.
     */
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
    /**
     * The ucrop_ names take five consecutive values, 0x75 to 0x79. They sit between toast_ and
     * unbind_barcode purely by ASCII order of their first letters.
     */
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
    /**
     * ASCII puts 'N' (0x4e) before 'd' (0x64). That gives warranty_card_No 0x7e ahead of
     * warranty_card_detail 0x7f, even though the plain prefix warranty_card takes 0x7d first. A
     * prefix always sorts before any longer name that extends it.
     */
    @StringRes 
    public static final int warranty_card=0x7f15007d;
    @StringRes 
    public static final int warranty_card_No=0x7f15007e;
    @StringRes 
    public static final int warranty_card_detail=0x7f15007f;
    @StringRes 
    public static final int warranty_date=0x7f150080;
    /**
     * This is the last string and holds 0x81. warranty_date sorts one step earlier at 0x80 because
     * it is a prefix of this name.
     */
    @StringRes 
    public static final int warranty_date_1=0x7f150081;
  }
  
  /**
   * Integer ids: 14 fields from 0x7f0d0001 to 0x7f0d000e, with 0x0e = 14. The integer each
   * resource holds is not stored in these fields. A field here is only the key passed to a lookup
   * such as Resources.getInteger.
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
    /**
     * The name mentions alpha, but the field value is 0x7f0d0006, an identifier. Any number it
     * names is read from the resource at run time.
     */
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
    /**
     * viewfinder_border_length (0x0d) comes before viewfinder_border_width (0x0e) because 'l'
     * sorts before 'w'. These two close the table.
     */
    @IntegerRes 
    public static final int viewfinder_border_length=0x7f0d000d;
    @IntegerRes 
    public static final int viewfinder_border_width=0x7f0d000e;
  }
  
  /**
   * View and item ids: 725 fields in four runs, in this source order. The runs are
   * 0x7f0c0001–0x7f0c0095 in hex, 0x7f0c00b4–0x7f0c01c7 in decimal, 0x7f0c0096–0x7f0c00b3 in
   * decimal, and 0x7f0c0400–0x7f0c050d in hex. No two runs overlap and each steps by one, so every
   * id value in the class is distinct. That matters wherever several of them are case labels in
   * one switch, since equal constants there fail to compile.
   */
  public static final class id {
    /**
     * The four BaseQuickAdapter_ names start with a capital letter, so ASCII order puts them at
     * 0x01 to 0x04, ahead of action at 0x05.
     */
    @IdRes 
    public static final int BaseQuickAdapter_databinding_support=0x7f0c0001;
    @IdRes 
    public static final int BaseQuickAdapter_dragging_support=0x7f0c0002;
    @IdRes 
    public static final int BaseQuickAdapter_swiping_support=0x7f0c0003;
    @IdRes 
    public static final int BaseQuickAdapter_viewholder_support=0x7f0c0004;
    @IdRes 
    public static final int action=0x7f0c0005;
    /**
     * action0 (0x06) directly follows action (0x05) because a name that is a prefix of another
     * sorts first. action_bar then follows at 0x07, since '0' (0x30) sorts before '_' (0x5f).
     */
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
     * appCompatTextView (0x21) precedes appCompatTextView2 (0x22) by the prefix rule. Both sort
     * before app_bar_detail (0x23) because 'C' sorts before '_'.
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
    /**
     * ck_famale (0x6e) and the later ck_female (0x7f0c0414) are two separate fields with different
     * values. A view looked up by one is not found by the other.
     */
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
    /**
     * Last of the first hex run, at 0x95. By name order the next id is edit_phone_number, whose
     * decimal value 2131493014 is 0x7f0c0096. That run is written further down, after
     * navigation_header_container, and Java does not care about field order.
     */
    @IdRes 
    public static final int edit_old_pwd=0x7f0c0095;

        /**
         * 2131493044 equals 0x7f0c00b4: 0x7f0c0000 is 2131492864, and 2131493044 − 2131492864 =
         * 180 = 0xb4. Decimal and hex literals give identical int constants. The values 0x96 to
         * 0xb3 between edit_old_pwd and this field belong to the thirty edit_ and edt_ ids written
         * lower down, because "edi" and "edt" both sort before "end".
         */
        @IdRes
        public static final int end = 2131493044;
        @IdRes
        public static final int end_padder = 2131493045;
        @IdRes
        public static final int enterAlways = 2131493046;
        @IdRes
        public static final int enterAlwaysCollapsed = 2131493047;
        @IdRes
        public static final int et_search_view = 2131493048;
        @IdRes
        public static final int et_text = 2131493049;
        @IdRes
        public static final int exitUntilCollapsed = 2131493050;
        @IdRes
        public static final int expand_activities_button = 2131493051;
        @IdRes
        public static final int expanded_menu = 2131493052;
        @IdRes
        public static final int feedback_bg = 2131493053;
        @IdRes
        public static final int fill = 2131493054;
        @IdRes
        public static final int fill_horizontal = 2131493055;
        @IdRes
        public static final int fill_vertical = 2131493056;
        @IdRes
        public static final int finish = 2131493057;
        @IdRes
        public static final int finish_btn = 2131493058;
        @IdRes
        public static final int fitBottomStart = 2131493059;
        @IdRes
        public static final int fitCenter = 2131493060;
        @IdRes
        public static final int fitEnd = 2131493061;
        @IdRes
        public static final int fitStart = 2131493062;
        @IdRes
        public static final int fitXY = 2131493063;
        @IdRes
        public static final int fixed = 2131493064;
        @IdRes
        public static final int fl_dialog = 2131493065;
        @IdRes
        public static final int fl_img_show = 2131493066;
        @IdRes
        public static final int flash_light = 2131493067;
        @IdRes
        public static final int focusCrop = 2131493068;
        @IdRes
        public static final int forever = 2131493069;
        @IdRes
        public static final int fragment_container = 2131493070;
        @IdRes
        public static final int frame_goods_info = 2131493071;
        @IdRes
        public static final int framelayout = 2131493072;
        @IdRes
        public static final int ghost_view = 2131493073;
        @IdRes
        public static final int goods_detail_toolbar = 2131493074;
        @IdRes
        public static final int gridview = 2131493075;
        @IdRes
        public static final int gridview_fb = 2131493076;
        @IdRes
        public static final int gridview_fb_more = 2131493077;
        @IdRes
        public static final int gv_exchange_img = 2131493078;
        @IdRes
        public static final int gv_exchge_serial_num2 = 2131493079;
        @IdRes
        public static final int gv_exchge_serial_num3 = 2131493080;
        @IdRes
        public static final int gv_exchge_tv_hint = 2131493081;
        @IdRes
        public static final int gv_holder = 2131493082;
        @IdRes
        public static final int gv_inst_serial_num2 = 2131493083;
        @IdRes
        public static final int gv_inst_serial_num3 = 2131493084;
        @IdRes
        public static final int gv_install_img = 2131493085;
        @IdRes
        public static final int gv_install_tv_hint = 2131493086;
        /**
         * headImg (2131493087, 0x7f0c00df) comes before header (0x7f0c00e0) because 'I' (0x49)
         * sorts before 'e' (0x65) at the fifth character.
         */
        @IdRes
        public static final int headImg = 2131493087;
        @IdRes
        public static final int header = 2131493088;
        @IdRes
        public static final int headline_car_detail = 2131493089;
        @IdRes
        public static final int headline_car_info = 2131493090;
        @IdRes
        public static final int headline_car_series = 2131493091;
        @IdRes
        public static final int headline_holder_car_info = 2131493092;
        @IdRes
        public static final int headline_holder_car_series = 2131493093;
        @IdRes
        public static final int hierarchy = 2131493094;
        @IdRes
        public static final int holder_name_car_detail = 2131493095;
        @IdRes
        public static final int home = 2131493096;
        @IdRes
        public static final int homeAsUp = 2131493097;
        @IdRes
        public static final int home_custom_top_relative = 2131493098;
        @IdRes
        public static final int homecamera_bottom_relative = 2131493099;
        @IdRes
        public static final int horiz_lv_holder = 2131493100;
        @IdRes
        public static final int ib_clip_cancel = 2131493101;
        @IdRes
        public static final int ib_clip_done = 2131493102;
        @IdRes
        public static final int ib_clip_rotate = 2131493103;
        @IdRes
        public static final int ic_back = 2131493104;
        @IdRes
        public static final int ic_car_brand = 2131493105;
        @IdRes
        public static final int ic_close = 2131493106;
        @IdRes
        public static final int ic_help = 2131493107;
        @IdRes
        public static final int ic_holder = 2131493108;
        /**
         * R2.attr also has a field named icon, with value 0x7f0400c8. This one is 2131493109,
         * which is 0x7f0c00f5. The two names are the same, but the values and resource kinds
         * differ, so each must be qualified by its table.
         */
        @IdRes
        public static final int icon = 2131493109;
        @IdRes
        public static final int icon_arrow = 2131493110;
        @IdRes
        public static final int icon_back = 2131493111;
        @IdRes
        public static final int icon_bottom_item = 2131493112;
        @IdRes
        public static final int icon_can_select = 2131493113;
        @IdRes
        public static final int icon_eye = 2131493114;
        @IdRes
        public static final int icon_favor = 2131493115;
        @IdRes
        public static final int icon_goods_back = 2131493116;
        @IdRes
        public static final int icon_group = 2131493117;
        @IdRes
        public static final int icon_index_message = 2131493118;
        @IdRes
        public static final int icon_index_scan = 2131493119;
        @IdRes
        public static final int icon_index_service = 2131493120;
        @IdRes
        public static final int icon_item_minus = 2131493121;
        @IdRes
        public static final int icon_item_no = 2131493122;
        @IdRes
        public static final int icon_item_plus = 2131493123;
        @IdRes
        public static final int icon_item_sel = 2131493124;
        @IdRes
        public static final int icon_item_shop_cart = 2131493125;
        @IdRes
        public static final int icon_share = 2131493126;
        @IdRes
        public static final int icon_shop_cart = 2131493127;
        @IdRes
        public static final int icon_shop_cart_select_all = 2131493128;
        @IdRes
        public static final int ifRoom = 2131493129;
        @IdRes
        public static final int image = 2131493130;
        /**
         * ASCII order puts 'V' (0x56) before '_' (0x5f). That yields image 0x10a, imageView 0x10b,
         * imageView2 0x10c, imageView3 0x10d and then image_canvas 0x10e. These are 2131493130
         * through 2131493134 in the decimal form used here.
         */
        @IdRes
        public static final int imageView = 2131493131;
        @IdRes
        public static final int imageView2 = 2131493132;
        @IdRes
        public static final int imageView3 = 2131493133;
        @IdRes
        public static final int image_canvas = 2131493134;
        @IdRes
        public static final int image_item = 2131493135;
        @IdRes
        public static final int image_item_cart = 2131493136;
        @IdRes
        public static final int image_item_shop_cart = 2131493137;
        @IdRes
        public static final int image_menu_done = 2131493138;
        @IdRes
        public static final int image_rv_item = 2131493139;
        @IdRes
        public static final int image_rv_item_title = 2131493140;
        @IdRes
        public static final int image_rv_menu = 2131493141;
        @IdRes
        public static final int image_selected_bg = 2131493142;
        @IdRes
        public static final int image_view_crop = 2131493143;
        @IdRes
        public static final int image_view_logo = 2131493144;
        @IdRes
        public static final int image_view_state_aspect_ratio = 2131493145;
        @IdRes
        public static final int image_view_state_rotate = 2131493146;
        @IdRes
        public static final int image_view_state_scale = 2131493147;
        @IdRes
        public static final int img = 2131493148;
        @IdRes
        public static final int img_arrow_avatar = 2131493149;
        @IdRes
        public static final int img_btn_add_img = 2131493150;
        @IdRes
        public static final int img_btn_back = 2131493151;
        @IdRes
        public static final int img_btn_close = 2131493152;
        @IdRes
        public static final int img_camera = 2131493153;
        @IdRes
        public static final int img_multiple = 2131493154;
        @IdRes
        public static final int img_search_car_hint = 2131493155;
        @IdRes
        public static final int img_search_holder_hint = 2131493156;
        @IdRes
        public static final int img_single = 2131493157;
        @IdRes
        public static final int img_user_avatar = 2131493158;
        @IdRes
        public static final int img_warrantyyk = 2131493159;
        @IdRes
        public static final int imgv_default = 2131493160;
        @IdRes
        public static final int indicator = 2131493161;
        @IdRes
        public static final int indicator_car_detail = 2131493162;
        @IdRes
        public static final int indicator_container = 2131493163;
        @IdRes
        public static final int indicator_install_result = 2131493164;
        @IdRes
        public static final int indicator_top = 2131493165;
        @IdRes
        public static final int info = 2131493166;
        @IdRes
        public static final int info_layout = 2131493167;
        @IdRes
        public static final int initialRecord = 2131493168;
        @IdRes
        public static final int initialRecord1 = 2131493169;
        @IdRes
        public static final int initialRecord2 = 2131493170;
        @IdRes
        public static final int install_scanner_title = 2131493171;
        @IdRes
        public static final int installercustPhone = 2131493172;
        @IdRes
        public static final int intstaleroperatingAddress = 2131493173;
        @IdRes
        public static final int isexpand = 2131493174;
        @IdRes
        public static final int italic = 2131493175;
        @IdRes
        public static final int item_grid_image = 2131493176;
        @IdRes
        public static final int item_popupwindows_Photo = 2131493177;
        @IdRes
        public static final int item_popupwindows_camera = 2131493178;
        @IdRes
        public static final int item_popupwindows_cancel = 2131493179;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131493180;
        /**
         * iv is 2131493181, which is 0x7f0c013d. Short names sort ahead of longer ones sharing
         * their prefix, so iv precedes iv_brand at 0x13e.
         */
        @IdRes
        public static final int iv = 2131493181;
        @IdRes
        public static final int iv_brand = 2131493182;
        @IdRes
        public static final int iv_cancel = 2131493183;
        @IdRes
        public static final int iv_holder = 2131493184;
        @IdRes
        public static final int iv_launcher_icon = 2131493185;
        @IdRes
        public static final int iv_line = 2131493186;
        @IdRes
        public static final int iv_logo = 2131493187;
        @IdRes
        public static final int iv_more = 2131493188;
        @IdRes
        public static final int iv_my_installer = 2131493189;
        @IdRes
        public static final int iv_my_zd = 2131493190;
        @IdRes
        public static final int iv_setting = 2131493191;
        @IdRes
        public static final int iv_warranty = 2131493192;
        @IdRes
        public static final int largeLabel = 2131493193;
        @IdRes
        public static final int layout_aspect_ratio = 2131493194;
        @IdRes
        public static final int layout_footer = 2131493195;
        @IdRes
        public static final int layout_op_sub = 2131493196;
        @IdRes
        public static final int layout_rotate_wheel = 2131493197;
        @IdRes
        public static final int layout_scale_wheel = 2131493198;
        @IdRes
        public static final int left = 2131493199;
        @IdRes
        public static final int line1 = 2131493200;
        @IdRes
        public static final int line3 = 2131493201;
        @IdRes
        public static final int linearLayoutCompat = 2131493202;
        @IdRes
        public static final int listMode = 2131493203;
        @IdRes
        public static final int list_item = 2131493204;
        @IdRes
        public static final int list_item_checkbox = 2131493205;
        @IdRes
        public static final int list_item_switch = 2131493206;
        @IdRes
        public static final int listview = 2131493207;
        @IdRes
        public static final int ll1 = 2131493208;
        @IdRes
        public static final int ll2 = 2131493209;
        @IdRes
        public static final int ll_account_type = 2131493210;
        @IdRes
        public static final int ll_add_barcode = 2131493211;
        @IdRes
        public static final int ll_adress = 2131493212;
        @IdRes
        public static final int ll_after_market = 2131493213;
        @IdRes
        public static final int ll_bottom = 2131493214;
        @IdRes
        public static final int ll_car_brand = 2131493215;
        @IdRes
        public static final int ll_car_info_all = 2131493216;
        @IdRes
        public static final int ll_car_search_all = 2131493217;
        @IdRes
        public static final int ll_car_series_all = 2131493218;
        @IdRes
        public static final int ll_check = 2131493219;
        @IdRes
        public static final int ll_content = 2131493220;
        @IdRes
        public static final int ll_dvr_state = 2131493221;
        @IdRes
        public static final int ll_errordetail = 2131493222;
        @IdRes
        public static final int ll_evaluate = 2131493223;
        /**
         * ll_exchange (2131493224, which is 0x7f0c0168) and LL_Exchange further down (0x7f0c0401)
         * differ only in letter case. Java names are case-sensitive, so they are two fields with
         * two different ids.
         */
        @IdRes
        public static final int ll_exchange = 2131493224;
        @IdRes
        public static final int ll_find = 2131493225;
        @IdRes
        public static final int ll_fmale = 2131493226;
        @IdRes
        public static final int ll_getInventoryDelegate = 2131493227;
        @IdRes
        public static final int ll_herdimg = 2131493228;
        @IdRes
        public static final int ll_holder_car_info_all = 2131493229;
        @IdRes
        public static final int ll_holder_car_series_all = 2131493230;
        @IdRes
        public static final int ll_holder_search_all = 2131493231;
        @IdRes
        public static final int ll_img = 2131493232;
        @IdRes
        public static final int ll_index_service_record = 2131493233;
        @IdRes
        public static final int ll_initialRecord2 = 2131493234;
        /**
         * ll_install is 0x7f0c0173, while LL_Install in the last run is 0x7f0c0403. The same split
         * by case holds for ll_record and LL_Record, and for ll_return and LL_Return.
         */
        @IdRes
        public static final int ll_install = 2131493235;
        @IdRes
        public static final int ll_item_buyer_info = 2131493236;
        @IdRes
        public static final int ll_location = 2131493237;
        @IdRes
        public static final int ll_magic_indicator = 2131493238;
        @IdRes
        public static final int ll_male = 2131493239;
        @IdRes
        public static final int ll_myteam = 2131493240;
        @IdRes
        public static final int ll_nozds_address = 2131493241;
        @IdRes
        public static final int ll_online = 2131493242;
        /**
         * ll_pay is 2131493243, which is 0x7f0c017b. It is unrelated by value to LL_pay at
         * 0x7f0c040d.
         */
        @IdRes
        public static final int ll_pay = 2131493243;
        @IdRes
        public static final int ll_pay_or_receipt = 2131493244;
        @IdRes
        public static final int ll_popup = 2131493245;
        @IdRes
        public static final int ll_receive = 2131493246;
        @IdRes
        public static final int ll_record = 2131493247;
        @IdRes
        public static final int ll_return = 2131493248;
        @IdRes
        public static final int ll_role = 2131493249;
        @IdRes
        public static final int ll_share_img = 2131493250;
        @IdRes
        public static final int ll_showLayer = 2131493251;
        @IdRes
        public static final int ll_stub = 2131493252;
        @IdRes
        public static final int ll_sum = 2131493253;
        @IdRes
        public static final int ll_table = 2131493254;
        @IdRes
        public static final int ll_type1 = 2131493255;
        @IdRes
        public static final int ll_umsg = 2131493256;
        @IdRes
        public static final int ll_uname = 2131493257;
        @IdRes
        public static final int ll_uphone = 2131493258;
        @IdRes
        public static final int ll_userinfo = 2131493259;
        @IdRes
        public static final int ll_usetType = 2131493260;
        /**
         * ll_usetTypeChange (2131493261, which is 0x7f0c018d) and ll_usetType_change in the last
         * run (0x7f0c0458) differ by an underscore and by case. They are separate ids.
         */
        @IdRes
        public static final int ll_usetTypeChange = 2131493261;
        @IdRes
        public static final int ll_usetTypeMaintainS = 2131493262;
        @IdRes
        public static final int ll_usetTypeQDS = 2131493263;
        @IdRes
        public static final int ll_usetTypeReturn = 2131493264;
        @IdRes
        public static final int ll_usetTypeSale = 2131493265;
        @IdRes
        public static final int ll_usetTypeUnbind = 2131493266;
        @IdRes
        public static final int ll_usetTypeZDS = 2131493267;
        @IdRes
        public static final int ll_warranty = 2131493268;
        @IdRes
        public static final int ll_zds_address = 2131493269;
        @IdRes
        public static final int ll_zds_info = 2131493270;
        @IdRes
        public static final int llindex_message = 2131493271;
        @IdRes
        public static final int loPageTurningPoint = 2131493272;
        @IdRes
        public static final int load_more_load_end_view = 2131493273;
        @IdRes
        public static final int load_more_load_fail_view = 2131493274;
        @IdRes
        public static final int load_more_loading_view = 2131493275;
        @IdRes
        public static final int loading_install_result = 2131493276;
        @IdRes
        public static final int loading_progress = 2131493277;
        @IdRes
        public static final int loading_text = 2131493278;
        @IdRes
        public static final int loading_top = 2131493279;
        @IdRes
        public static final int lv_adapter_car_info = 2131493280;
        @IdRes
        public static final int lv_adapter_car_series = 2131493281;
        @IdRes
        public static final int lv_car_brand = 2131493282;
        @IdRes
        public static final int lv_car_detail = 2131493283;
        @IdRes
        public static final int lv_car_info = 2131493284;
        @IdRes
        public static final int lv_car_search_result = 2131493285;
        @IdRes
        public static final int lv_car_series = 2131493286;
        @IdRes
        public static final int lv_holder = 2131493287;
        @IdRes
        public static final int lv_holder_search_result = 2131493288;
        @IdRes
        public static final int lv_maintain = 2131493289;
        @IdRes
        public static final int lv_title = 2131493290;
        @IdRes
        public static final int ly_hintinfo = 2131493291;
        @IdRes
        public static final int magic_indicator = 2131493292;
        @IdRes
        public static final int mainPublish_dialog_rlMain = 2131493293;
        @IdRes
        public static final int maintain_date = 2131493294;
        @IdRes
        public static final int maintain_info = 2131493295;
        @IdRes
        public static final int maintain_newbarcode = 2131493296;
        @IdRes
        public static final int maintain_oldbarcode = 2131493297;
        @IdRes
        public static final int masked = 2131493298;
        @IdRes
        public static final int media_actions = 2131493299;
        @IdRes
        public static final int menu_crop = 2131493300;
        @IdRes
        public static final int menu_loader = 2131493301;
        @IdRes
        public static final int message = 2131493302;
        @IdRes
        public static final int middle = 2131493303;
        @IdRes
        public static final int mini = 2131493304;
        /**
         * Same simple name as R2.string.more. Here it is 2131493305, which is 0x7f0c01b9, and it
         * must be qualified as R2.id.more.
         */
        @IdRes
        public static final int more = 2131493305;
        @IdRes
        public static final int more_detail_divide = 2131493306;
        @IdRes
        public static final int msgtype_icon = 2131493307;
        @IdRes
        public static final int multiply = 2131493308;
        @IdRes
        public static final int mv_store = 2131493309;
        @IdRes
        public static final int name_adapter_car_info = 2131493310;
        @IdRes
        public static final int name_car_brand = 2131493311;
        @IdRes
        public static final int name_car_detail = 2131493312;
        @IdRes
        public static final int name_car_info = 2131493313;
        @IdRes
        public static final int name_car_series = 2131493314;
        @IdRes
        public static final int name_holder = 2131493315;
        @IdRes
        public static final int name_more_detail_title = 2131493316;
        @IdRes
        public static final int name_search_result = 2131493317;
        @IdRes
        public static final int name_vox_holder = 2131493318;
        /**
         * Highest value of this decimal run: 2131493319 is 0x7f0c01c7, since 455 = 0x1c7. The next
         * declaration steps back down to 2131493014 (0x96), and the last run starts at 0x400. No
         * id in this class takes a value from 0x1c8 to 0x3ff.
         */
        @IdRes
        public static final int navigation_header_container = 2131493319;

        /**
         * 2131493014 − 2131492864 = 150 = 0x96, exactly one past edit_old_pwd. This run fills 0x96
         * to 0xb3 in name order, between edit_old_pwd and end.
         */
        @IdRes
        public static final int edit_phone_number = 2131493014;
        @IdRes
        public static final int edit_pwd = 2131493015;
        @IdRes
        public static final int edit_query = 2131493016;
        @IdRes
        public static final int edit_re_pwd = 2131493017;
        @IdRes
        public static final int edit_sign_in_account = 2131493018;
        @IdRes
        public static final int edit_sign_in_password = 2131493019;
        @IdRes
        public static final int edt_addressDetail = 2131493020;
        @IdRes
        public static final int edt_car_bone = 2131493021;
        @IdRes
        public static final int edt_car_brand = 2131493022;
        @IdRes
        public static final int edt_car_models = 2131493023;
        @IdRes
        public static final int edt_car_moto = 2131493024;
        @IdRes
        public static final int edt_car_series = 2131493025;
        @IdRes
        public static final int edt_contact_name = 2131493026;
        @IdRes
        public static final int edt_contact_number = 2131493027;
        @IdRes
        public static final int edt_customer_name = 2131493028;
        @IdRes
        public static final int edt_customer_phone = 2131493029;
        @IdRes
        public static final int edt_exchge_car_bone = 2131493030;
        @IdRes
        public static final int edt_exchge_car_brand = 2131493031;
        @IdRes
        public static final int edt_exchge_car_models = 2131493032;
        @IdRes
        public static final int edt_exchge_car_moto = 2131493033;
        @IdRes
        public static final int edt_exchge_car_series = 2131493034;
        @IdRes
        public static final int edt_exchge_customer_name = 2131493035;
        @IdRes
        public static final int edt_exchge_customer_phone = 2131493036;
        @IdRes
        public static final int edt_feedback = 2131493037;
        @IdRes
        public static final int edt_feedback_more = 2131493038;
        @IdRes
        public static final int edt_input_barcode = 2131493039;
        @IdRes
        public static final int edt_postscript = 2131493040;
        @IdRes
        public static final int edt_search_car = 2131493041;
        @IdRes
        public static final int edt_search_holder = 2131493042;
        /**
         * Closes the run: 2131493043 is 0x7f0c00b3, one below end at 0x7f0c00b4. The first three
         * runs together cover 0x01 to 0x1c7 with no value repeated.
         */
        @IdRes
        public static final int edt_unbindReason = 2131493043;

    /** Names the annotations use that no earlier table held; values follow on past the bindings' ids. */
    @IdRes
    public static final int ABL_menu_normal = 0x7f0c0400;
    /**
     * The capitalised LL_ names come right after ABL_menu_normal because ASCII puts 'L' after 'B'
     * and all capitals before lower case.
     */
    @IdRes
    public static final int LL_Exchange = 0x7f0c0401;
    @IdRes
    public static final int LL_FindGodown = 0x7f0c0402;
    @IdRes
    public static final int LL_Install = 0x7f0c0403;
    @IdRes
    public static final int LL_Record = 0x7f0c0404;
    @IdRes
    public static final int LL_Return = 0x7f0c0405;
    @IdRes
    public static final int LL_UsetTypeMaintainS = 0x7f0c0406;
    @IdRes
    public static final int LL_UsetTypeQDS = 0x7f0c0407;
    @IdRes
    public static final int LL_UsetTypeZDS = 0x7f0c0408;
    @IdRes
    public static final int LL_UsetypeSale = 0x7f0c0409;
    @IdRes
    public static final int LL_UsetypeUnbind = 0x7f0c040a;
    /**
     * LL_all (0x40b) follows LL_UsetypeUnbind (0x40a) because 'U' (0x55) sorts before 'a' (0x61).
     * The capitalised UsetType names therefore come before the lower-case ones.
     */
    @IdRes
    public static final int LL_all = 0x7f0c040b;
    @IdRes
    public static final int LL_delivery = 0x7f0c040c;
    @IdRes
    public static final int LL_pay = 0x7f0c040d;
    @IdRes
    public static final int LL_receipt = 0x7f0c040e;
    /**
     * back_ed, at 0x40f, is the first lower-case name of this run. Every capitalised name above it
     * sorts earlier.
     */
    @IdRes
    public static final int back_ed = 0x7f0c040f;
    @IdRes
    public static final int btn_back = 0x7f0c0410;
    @IdRes
    public static final int btn_sign_in_next = 0x7f0c0411;
    @IdRes
    public static final int circle_ad_msg = 0x7f0c0412;
    @IdRes
    public static final int circle_cart_num = 0x7f0c0413;
    /**
     * Distinct from ck_famale (0x7f0c006e). Both fields exist, and each maps to its own view id.
     */
    @IdRes
    public static final int ck_female = 0x7f0c0414;
    @IdRes
    public static final int confirm_btn = 0x7f0c0415;
    @IdRes
    public static final int ctv_home = 0x7f0c0416;
    @IdRes
    public static final int edt_customerName = 0x7f0c0417;
    @IdRes
    public static final int edt_customerPhone = 0x7f0c0418;
    @IdRes
    public static final int edt_installCarBoneNo = 0x7f0c0419;
    @IdRes
    public static final int edt_installCarBrand = 0x7f0c041a;
    @IdRes
    public static final int edt_installCarModels = 0x7f0c041b;
    @IdRes
    public static final int edt_installCarMotoNo = 0x7f0c041c;
    @IdRes
    public static final int edt_installCarSeries = 0x7f0c041d;
    @IdRes
    public static final int et_car_bone_no = 0x7f0c041e;
    @IdRes
    public static final int et_car_brand = 0x7f0c041f;
    @IdRes
    public static final int et_car_model = 0x7f0c0420;
    @IdRes
    public static final int et_car_moto_no = 0x7f0c0421;
    @IdRes
    public static final int et_car_series = 0x7f0c0422;
    @IdRes
    public static final int et_code = 0x7f0c0423;
    @IdRes
    public static final int et_customer_name = 0x7f0c0424;
    @IdRes
    public static final int et_customer_phone_number = 0x7f0c0425;
    @IdRes
    public static final int et_sign_in_phone = 0x7f0c0426;
    @IdRes
    public static final int exchange_tv_picNo2 = 0x7f0c0427;
    @IdRes
    public static final int exchange_tv_picNo3 = 0x7f0c0428;
    @IdRes
    public static final int exchge_cstm_info_btn_back = 0x7f0c0429;
    @IdRes
    public static final int exchge_cstm_info_scrollview = 0x7f0c042a;
    @IdRes
    public static final int gv_exchge = 0x7f0c042b;
    @IdRes
    public static final int gv_installImgPicker = 0x7f0c042c;
    @IdRes
    public static final int ib_back = 0x7f0c042d;
    /**
     * ic_MyInstaller (0x42e), ic_ZD (0x42f) and ic_myinstaller (0x430) sort this way because 'M'
     * and 'Z' are capitals and come before 'm'. The two installer names differ only by case, so
     * they are two fields with two ids.
     */
    @IdRes
    public static final int ic_MyInstaller = 0x7f0c042e;
    @IdRes
    public static final int ic_ZD = 0x7f0c042f;
    @IdRes
    public static final int ic_myinstaller = 0x7f0c0430;
    @IdRes
    public static final int ic_myroad = 0x7f0c0431;
    @IdRes
    public static final int ic_setting = 0x7f0c0432;
    /**
     * ic_zd at 0x433 is a separate field from ic_ZD at 0x42f. Only the case of the letters tells
     * them apart.
     */
    @IdRes
    public static final int ic_zd = 0x7f0c0433;
    @IdRes
    public static final int icon_confirm = 0x7f0c0434;
    @IdRes
    public static final int icon_personal_setting = 0x7f0c0435;
    @IdRes
    public static final int icon_plus = 0x7f0c0436;
    @IdRes
    public static final int img_rv_item_title = 0x7f0c0437;
    @IdRes
    public static final int img_service_record = 0x7f0c0438;
    @IdRes
    public static final int img_terminal_1 = 0x7f0c0439;
    @IdRes
    public static final int img_terminal_2 = 0x7f0c043a;
    @IdRes
    public static final int img_terminal_3 = 0x7f0c043b;
    @IdRes
    public static final int imgs_user_avatar = 0x7f0c043c;
    @IdRes
    public static final int item_exchge_cstm_info_femail_ck = 0x7f0c043d;
    @IdRes
    public static final int item_exchge_cstm_info_male_ck = 0x7f0c043e;
    @IdRes
    public static final int iv_location = 0x7f0c043f;
    @IdRes
    public static final int iv_share = 0x7f0c0440;
    /**
     * Capitalised ll_ names such as ll_ALLPay through ll_Zdz take 0x441 to 0x449. They come before
     * ll_addd_barcode at 0x44a.
     */
    @IdRes
    public static final int ll_ALLPay = 0x7f0c0441;
    @IdRes
    public static final int ll_ExchangeSale = 0x7f0c0442;
    @IdRes
    public static final int ll_MaintainS = 0x7f0c0443;
    @IdRes
    public static final int ll_QDS = 0x7f0c0444;
    @IdRes
    public static final int ll_Sale = 0x7f0c0445;
    @IdRes
    public static final int ll_SalesReturns = 0x7f0c0446;
    @IdRes
    public static final int ll_Unbind = 0x7f0c0447;
    @IdRes
    public static final int ll_ZDS = 0x7f0c0448;
    @IdRes
    public static final int ll_Zdz = 0x7f0c0449;
    @IdRes
    public static final int ll_addd_barcode = 0x7f0c044a;
    @IdRes
    public static final int ll_bind = 0x7f0c044b;
    @IdRes
    public static final int ll_getInventory = 0x7f0c044c;
    @IdRes
    public static final int ll_install_info = 0x7f0c044d;
    @IdRes
    public static final int ll_my_msg = 0x7f0c044e;
    @IdRes
    public static final int ll_order_evaluate = 0x7f0c044f;
    @IdRes
    public static final int ll_orderall = 0x7f0c0450;
    @IdRes
    public static final int ll_orderto_receipt = 0x7f0c0451;
    @IdRes
    public static final int ll_returnShareIMG = 0x7f0c0452;
    @IdRes
    public static final int ll_service_record = 0x7f0c0453;
    /**
     * ll_shareIMG (0x454) and ll_shareimg (0x455) differ only in case. 'I' sorts before 'i', so
     * the capitalised one takes the lower value.
     */
    @IdRes
    public static final int ll_shareIMG = 0x7f0c0454;
    @IdRes
    public static final int ll_shareimg = 0x7f0c0455;
    @IdRes
    public static final int ll_userType_QDS = 0x7f0c0456;
    @IdRes
    public static final int ll_userType_inst = 0x7f0c0457;
    /**
     * ll_usetType_change through ll_usetType_zds take 0x458 to 0x45e. Each is a separate field
     * from the same-sounding ll_usetType names in the decimal run.
     */
    @IdRes
    public static final int ll_usetType_change = 0x7f0c0458;
    @IdRes
    public static final int ll_usetType_maintain = 0x7f0c0459;
    @IdRes
    public static final int ll_usetType_qds = 0x7f0c045a;
    @IdRes
    public static final int ll_usetType_return = 0x7f0c045b;
    @IdRes
    public static final int ll_usetType_sale = 0x7f0c045c;
    @IdRes
    public static final int ll_usetType_unbind = 0x7f0c045d;
    @IdRes
    public static final int ll_usetType_zds = 0x7f0c045e;
    @IdRes
    public static final int mimageview = 0x7f0c045f;
    @IdRes
    public static final int msg = 0x7f0c0460;
    @IdRes
    public static final int my_scrollview = 0x7f0c0461;
    @IdRes
    public static final int operatingAddress = 0x7f0c0462;
    @IdRes
    public static final int orderto_deliverytxt = 0x7f0c0463;
    @IdRes
    public static final int orderto_paytxt = 0x7f0c0464;
    @IdRes
    public static final int orderto_receipttxt = 0x7f0c0465;
    @IdRes
    public static final int picNo2_tv = 0x7f0c0466;
    @IdRes
    public static final int picNo3_tv = 0x7f0c0467;
    @IdRes
    public static final int pic_1 = 0x7f0c0468;
    @IdRes
    public static final int pic_2 = 0x7f0c0469;
    @IdRes
    public static final int pic_3 = 0x7f0c046a;
    @IdRes
    public static final int realName = 0x7f0c046b;
    @IdRes
    public static final int recycler_view = 0x7f0c046c;
    @IdRes
    public static final int refresh_layout = 0x7f0c046d;
    @IdRes
    public static final int registAddress = 0x7f0c046e;
    @IdRes
    public static final int registerTime = 0x7f0c046f;
    @IdRes
    public static final int rl_input_barcode = 0x7f0c0470;
    @IdRes
    public static final int rv_acitve_list = 0x7f0c0471;
    @IdRes
    public static final int rv_barcode = 0x7f0c0472;
    @IdRes
    public static final int rv_content = 0x7f0c0473;
    @IdRes
    public static final int rv_errordetail = 0x7f0c0474;
    @IdRes
    public static final int rv_hot_goods = 0x7f0c0475;
    @IdRes
    public static final int rv_image = 0x7f0c0476;
    @IdRes
    public static final int rv_install_pics = 0x7f0c0477;
    @IdRes
    public static final int rv_installer_list = 0x7f0c0478;
    @IdRes
    public static final int rv_list_content = 0x7f0c0479;
    @IdRes
    public static final int rv_personal_settings = 0x7f0c047a;
    @IdRes
    public static final int rv_saleBarCodeinfo = 0x7f0c047b;
    @IdRes
    public static final int rv_salerecord_list = 0x7f0c047c;
    @IdRes
    public static final int rv_settings = 0x7f0c047d;
    @IdRes
    public static final int rv_shop_cart = 0x7f0c047e;
    @IdRes
    public static final int rv_shop_order = 0x7f0c047f;
    @IdRes
    public static final int rv_single = 0x7f0c0480;
    @IdRes
    public static final int rv_sort = 0x7f0c0481;
    @IdRes
    public static final int rv_total_sum = 0x7f0c0482;
    @IdRes
    public static final int rv_vertical_order_list = 0x7f0c0483;
    @IdRes
    public static final int scrollView = 0x7f0c0484;
    @IdRes
    public static final int srl_index = 0x7f0c0485;
    @IdRes
    public static final int stub_no_item = 0x7f0c0486;
    @IdRes
    public static final int sv_pic = 0x7f0c0487;
    @IdRes
    public static final int sv_warranty = 0x7f0c0488;
    @IdRes
    public static final int swipe_refresh_layout = 0x7f0c0489;
    @IdRes
    public static final int t_contact_name = 0x7f0c048a;
    @IdRes
    public static final int tb = 0x7f0c048b;
    @IdRes
    public static final int tb_home = 0x7f0c048c;
    @IdRes
    public static final int tv1 = 0x7f0c048d;
    @IdRes
    public static final int tv2 = 0x7f0c048e;
    @IdRes
    public static final int tv_CarInfo = 0x7f0c048f;
    @IdRes
    public static final int tv_OwnerInfo = 0x7f0c0490;
    @IdRes
    public static final int tv_StoreAddress = 0x7f0c0491;
    @IdRes
    public static final int tv_StoreInfo = 0x7f0c0492;
    /**
     * tv_accountName (0x493) comes before tv_account_name (0x494) because 'N' (0x4e) sorts before
     * '_' (0x5f). These are two fields with two ids.
     */
    @IdRes
    public static final int tv_accountName = 0x7f0c0493;
    @IdRes
    public static final int tv_account_name = 0x7f0c0494;
    @IdRes
    public static final int tv_account_type = 0x7f0c0495;
    @IdRes
    public static final int tv_add = 0x7f0c0496;
    @IdRes
    public static final int tv_add_barcode = 0x7f0c0497;
    @IdRes
    public static final int tv_all_delivery_orders_sum = 0x7f0c0498;
    @IdRes
    public static final int tv_all_pay_orders_sum = 0x7f0c0499;
    @IdRes
    public static final int tv_all_receipt_orders_sum = 0x7f0c049a;
    @IdRes
    public static final int tv_areaId = 0x7f0c049b;
    @IdRes
    public static final int tv_barcode = 0x7f0c049c;
    @IdRes
    public static final int tv_barcord_sum = 0x7f0c049d;
    @IdRes
    public static final int tv_buyer_message = 0x7f0c049e;
    @IdRes
    public static final int tv_carBanner = 0x7f0c049f;
    @IdRes
    public static final int tv_carBoneNo = 0x7f0c04a0;
    @IdRes
    public static final int tv_carModels = 0x7f0c04a1;
    @IdRes
    public static final int tv_carMotoNo = 0x7f0c04a2;
    @IdRes
    public static final int tv_carNumber = 0x7f0c04a3;
    @IdRes
    public static final int tv_cardno = 0x7f0c04a4;
    @IdRes
    public static final int tv_cart_serive = 0x7f0c04a5;
    @IdRes
    public static final int tv_cellPhone = 0x7f0c04a6;
    @IdRes
    public static final int tv_check = 0x7f0c04a7;
    @IdRes
    public static final int tv_contact_addr = 0x7f0c04a8;
    @IdRes
    public static final int tv_contact_name = 0x7f0c04a9;
    @IdRes
    public static final int tv_contact_phone = 0x7f0c04aa;
    @IdRes
    public static final int tv_contactzd_name = 0x7f0c04ab;
    @IdRes
    public static final int tv_custFullName = 0x7f0c04ac;
    @IdRes
    public static final int tv_custTel = 0x7f0c04ad;
    @IdRes
    public static final int tv_custphone = 0x7f0c04ae;
    @IdRes
    public static final int tv_deliveryAddress = 0x7f0c04af;
    @IdRes
    public static final int tv_deliveryCode = 0x7f0c04b0;
    @IdRes
    public static final int tv_deliveryName = 0x7f0c04b1;
    @IdRes
    public static final int tv_deliveryNumber = 0x7f0c04b2;
    @IdRes
    public static final int tv_edit = 0x7f0c04b3;
    @IdRes
    public static final int tv_error_detail = 0x7f0c04b4;
    @IdRes
    public static final int tv_error_detail_close = 0x7f0c04b5;
    @IdRes
    public static final int tv_exchge_new_bcd = 0x7f0c04b6;
    @IdRes
    public static final int tv_exchge_new_bcd_info = 0x7f0c04b7;
    @IdRes
    public static final int tv_exchge_new_bcd_name = 0x7f0c04b8;
    @IdRes
    public static final int tv_finish = 0x7f0c04b9;
    @IdRes
    public static final int tv_flash = 0x7f0c04ba;
    @IdRes
    public static final int tv_get_code_1 = 0x7f0c04bb;
    @IdRes
    public static final int tv_godetail = 0x7f0c04bc;
    @IdRes
    public static final int tv_gosale = 0x7f0c04bd;
    @IdRes
    public static final int tv_input_barcode = 0x7f0c04be;
    @IdRes
    public static final int tv_inst_staleroperatingAddress = 0x7f0c04bf;
    @IdRes
    public static final int tv_installBarcode = 0x7f0c04c0;
    @IdRes
    public static final int tv_installdate = 0x7f0c04c1;
    @IdRes
    public static final int tv_installer_name = 0x7f0c04c2;
    @IdRes
    public static final int tv_installer_phone = 0x7f0c04c3;
    @IdRes
    public static final int tv_last = 0x7f0c04c4;
    @IdRes
    public static final int tv_launcher_timer = 0x7f0c04c5;
    @IdRes
    public static final int tv_licensePlateNo = 0x7f0c04c6;
    @IdRes
    public static final int tv_licenseplate_no = 0x7f0c04c7;
    @IdRes
    public static final int tv_linkman = 0x7f0c04c8;
    @IdRes
    public static final int tv_model = 0x7f0c04c9;
    @IdRes
    public static final int tv_newprodBarcode = 0x7f0c04ca;
    @IdRes
    public static final int tv_newprodColour = 0x7f0c04cb;
    @IdRes
    public static final int tv_newprodSn = 0x7f0c04cc;
    @IdRes
    public static final int tv_nice_name = 0x7f0c04cd;
    @IdRes
    public static final int tv_nicename = 0x7f0c04ce;
    @IdRes
    public static final int tv_number = 0x7f0c04cf;
    @IdRes
    public static final int tv_ok = 0x7f0c04d0;
    @IdRes
    public static final int tv_operatingaddress = 0x7f0c04d1;
    @IdRes
    public static final int tv_orderStauts = 0x7f0c04d2;
    @IdRes
    public static final int tv_orderTime = 0x7f0c04d3;
    @IdRes
    public static final int tv_order_NO = 0x7f0c04d4;
    @IdRes
    public static final int tv_order_delivery_sum = 0x7f0c04d5;
    @IdRes
    public static final int tv_order_pay = 0x7f0c04d6;
    @IdRes
    public static final int tv_order_pay_orbuy = 0x7f0c04d7;
    @IdRes
    public static final int tv_order_receipt_sum = 0x7f0c04d8;
    @IdRes
    public static final int tv_ownerName = 0x7f0c04d9;
    @IdRes
    public static final int tv_ownerPhone = 0x7f0c04da;
    @IdRes
    public static final int tv_pay_orderAmount_pirce = 0x7f0c04db;
    @IdRes
    public static final int tv_pay_time = 0x7f0c04dc;
    @IdRes
    public static final int tv_pay_total_price = 0x7f0c04dd;
    @IdRes
    public static final int tv_pay_type = 0x7f0c04de;
    @IdRes
    public static final int tv_preparedBy = 0x7f0c04df;
    @IdRes
    public static final int tv_prodBarcode = 0x7f0c04e0;
    @IdRes
    public static final int tv_prodColour = 0x7f0c04e1;
    @IdRes
    public static final int tv_prodDetails = 0x7f0c04e2;
    @IdRes
    public static final int tv_prodSn = 0x7f0c04e3;
    @IdRes
    public static final int tv_qdscustFullName = 0x7f0c04e4;
    @IdRes
    public static final int tv_qdsname = 0x7f0c04e5;
    @IdRes
    public static final int tv_qdsnameadd = 0x7f0c04e6;
    @IdRes
    public static final int tv_realName = 0x7f0c04e7;
    @IdRes
    public static final int tv_registAddress = 0x7f0c04e8;
    @IdRes
    public static final int tv_registerDistance = 0x7f0c04e9;
    @IdRes
    public static final int tv_registerName = 0x7f0c04ea;
    @IdRes
    public static final int tv_registerPhone = 0x7f0c04eb;
    @IdRes
    public static final int tv_registerTime = 0x7f0c04ec;
    @IdRes
    public static final int tv_return_barcode = 0x7f0c04ed;
    @IdRes
    public static final int tv_return_license_plate_number = 0x7f0c04ee;
    @IdRes
    public static final int tv_return_result_info = 0x7f0c04ef;
    @IdRes
    public static final int tv_return_result_info_title = 0x7f0c04f0;
    @IdRes
    public static final int tv_settings = 0x7f0c04f1;
    @IdRes
    public static final int tv_sex = 0x7f0c04f2;
    @IdRes
    public static final int tv_share = 0x7f0c04f3;
    @IdRes
    public static final int tv_shop_cart_pay = 0x7f0c04f4;
    @IdRes
    public static final int tv_shop_cart_total_price = 0x7f0c04f5;
    @IdRes
    public static final int tv_shop_order_confirm = 0x7f0c04f6;
    @IdRes
    public static final int tv_shop_order_quantity = 0x7f0c04f7;
    @IdRes
    public static final int tv_shop_order_total_price = 0x7f0c04f8;
    @IdRes
    public static final int tv_shopping_cart_amount = 0x7f0c04f9;
    @IdRes
    public static final int tv_sum = 0x7f0c04fa;
    @IdRes
    public static final int tv_sum_detail_close = 0x7f0c04fb;
    @IdRes
    public static final int tv_title_text = 0x7f0c04fc;
    @IdRes
    public static final int tv_toolbar_back = 0x7f0c04fd;
    @IdRes
    public static final int tv_top_search = 0x7f0c04fe;
    @IdRes
    public static final int tv_top_shop_cart_clear = 0x7f0c04ff;
    @IdRes
    public static final int tv_top_shop_cart_edit = 0x7f0c0500;
    @IdRes
    public static final int tv_tvNiceName = 0x7f0c0501;
    @IdRes
    public static final int tv_tvtvAccountName = 0x7f0c0502;
    @IdRes
    public static final int tv_unbindReason = 0x7f0c0503;
    @IdRes
    public static final int tv_user_nicename = 0x7f0c0504;
    @IdRes
    public static final int tv_usercnname = 0x7f0c0505;
    @IdRes
    public static final int tv_usernice = 0x7f0c0506;
    @IdRes
    public static final int tv_vertical_item_orderSn_name = 0x7f0c0507;
    @IdRes
    public static final int tv_vertical_item_paystatusName = 0x7f0c0508;
    @IdRes
    public static final int tv_war = 0x7f0c0509;
    @IdRes
    public static final int tv_war_zb = 0x7f0c050a;
    @IdRes
    public static final int tv_warranty_clause = 0x7f0c050b;
    @IdRes
    public static final int tv_warrantydate = 0x7f0c050c;
    /**
     * Last id: 0x50d − 0x400 + 1 = 270 fields in this run. Added to the 149, 276 and 30 in the
     * earlier runs, that gives 725 ids in all.
     */
    @IdRes
    public static final int zbar_scan_view = 0x7f0c050d;
  }

  /**
   * Drawable ids: 283 fields from 0x7f090053 to 0x7f09016d, stepping by one and all in hex. 365 −
   * 83 + 1 = 283.
   */
  public static final class drawable {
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
         * abc_scrubber_control_to_pressed_mtrl_000 (0x6e) and _005 (0x6f) sort by their digit
         * strings, which for equal-length numbers matches numeric order.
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
         * Same name as R2.color.blue, which is 2131099697 (0x7f060031), while this drawable is
         * 0x7f0900b4. green, orange and red are shared between both tables in the same way.
         * Reading the wrong table yields a different resource kind, which the annotations let lint
         * report.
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
        /**
         * R2.id.btn_confirm is 0x7f0c0037, while this drawable of the same name is 0x7f0900c4.
         * btn_img_ok is shared across the two tables in the same way.
         */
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
        /**
         * ic_car_brand0 to ic_car_brand4 take 0xf2 to 0xf6 in digit order, which matches numeric
         * order only because each suffix is a single digit.
         */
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
        @DrawableRes
        public static final int shadow_bottom = 0x7f09014c;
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
        @DrawableRes
        public static final int tv_bg_grep_sel = 0x7f09015b;
        @DrawableRes
        public static final int tv_bg_grey = 0x7f09015c;
        @DrawableRes
        public static final int tv_bg_grey1 = 0x7f09015d;
        @DrawableRes
        public static final int tv_bg_normal = 0x7f09015e;
        @DrawableRes
        public static final int tv_bg_sel = 0x7f09015f;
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
        @DrawableRes
        public static final int ucrop_vector_loader_animated = 0x7f09016c;
        /**
         * Last drawable, at 0x16d. R2.color has a field with this name too, at 2131099895
         * (0x7f0600f7).
         */
        @DrawableRes
        public static final int warranty_detail_bg = 0x7f09016d;
  }

  /**
   * Dimension ids: 208 fields from 0x7f080001 to 0x7f0800d0, with 0xd0 = 208. Several declarations
   * put the value on the next line. Java reads that as one statement ending at the semicolon.
   */
  public static final class dimen {
        /**
         * DIMEN_5DP is capitalised and so takes 0x01, ahead of every abc_ name. The field holds
         * the identifier 0x7f080001, not a size. The size is read from the resource by a lookup
         * such as Resources.getDimensionPixelSize.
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
         * The value on the following line still belongs to this field, 0x7f08002a, one after
         * abc_dialog_list_padding_bottom's predecessor abc_dialog_fixed_width_minor at 0x29.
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
         * The order is by text, not by the number in the name: dp_10 0x91, dp_4 0x92, dp_40 0x93,
         * dp_72 0x94. That works because '1' sorts before '4', and "dp_4" is a prefix of "dp_40".
         * None of these values is the dimension itself.
         */
        @DimenRes
        public static final int dp_10 = 0x7f080091;
        @DimenRes
        public static final int dp_4 = 0x7f080092;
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
         * R2.attr.image_color is a different field with value 0x7f0400ce, against 0x7f08009f here.
         * Each has to be named through its own table.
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
         * sp_12, sp_14 and sp_16 take 0xb4 to 0xb6. The number in each name is not the field's
         * value.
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
         * Last dimension at 0xd0. Its value, like several above, wraps to the following line.
         */
        @DimenRes
        public static final int ucrop_width_horizontal_wheel_progress_line =
0x7f0800d0;
  }
  /**
   * Attribute ids: 508 fields from 0x7f040001 to 0x7f0401fc, with 0x1fc = 508. The first two are
   * written in decimal and the rest in hex. From layout_insetEdge onward the lines use tab
   * indentation and aligned equals signs, which Java ignores.
   */
  public static final class attr {
        /**
         * 2130968577 is 0x7f040001, because 0x7f040000 = 2130968576. actionBarItemBackground is
         * 0x02, so the hex values pick up at 0x03 with nothing skipped.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme=0x7f040003;
        @AttrRes
        public static final int actionBarSize=0x7f040004;
        @AttrRes
        public static final int actionBarSplitStyle=0x7f040005;
        @AttrRes
        public static final int actionBarStyle=0x7f040006;
        @AttrRes
        public static final int actionBarTabBarStyle=0x7f040007;
        @AttrRes
        public static final int actionBarTabStyle=0x7f040008;
        @AttrRes
        public static final int actionBarTabTextStyle=0x7f040009;
        @AttrRes
        public static final int actionBarTheme=0x7f04000a;
        @AttrRes
        public static final int actionBarWidgetTheme=0x7f04000b;
        @AttrRes
        public static final int actionButtonStyle=0x7f04000c;
        @AttrRes
        public static final int actionDropDownStyle=0x7f04000d;
        @AttrRes
        public static final int actionLayout=0x7f04000e;
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f04000f;
        @AttrRes
        public static final int actionMenuTextColor=0x7f040010;
        @AttrRes
        public static final int actionModeBackground=0x7f040011;
        @AttrRes
        public static final int actionModeCloseButtonStyle=0x7f040012;
        @AttrRes
        public static final int actionModeCloseDrawable=0x7f040013;
        @AttrRes
        public static final int actionModeCopyDrawable=0x7f040014;
        @AttrRes
        public static final int actionModeCutDrawable=0x7f040015;
        @AttrRes
        public static final int actionModeFindDrawable=0x7f040016;
        @AttrRes
        public static final int actionModePasteDrawable=0x7f040017;
        @AttrRes
        public static final int actionModePopupWindowStyle=0x7f040018;
        @AttrRes
        public static final int actionModeSelectAllDrawable=0x7f040019;
        @AttrRes
        public static final int actionModeShareDrawable=0x7f04001a;
        @AttrRes
        public static final int actionModeSplitBackground=0x7f04001b;
        @AttrRes
        public static final int actionModeStyle=0x7f04001c;
        @AttrRes
        public static final int actionModeWebSearchDrawable=0x7f04001d;
        @AttrRes
        public static final int actionOverflowButtonStyle=0x7f04001e;
        @AttrRes
        public static final int actionOverflowMenuStyle=0x7f04001f;
        @AttrRes
        public static final int actionProviderClass=0x7f040020;
        @AttrRes
        public static final int actionViewClass=0x7f040021;
        @AttrRes
        public static final int activityChooserViewStyle=0x7f040022;
        @AttrRes
        public static final int actualImageResource=0x7f040023;
        @AttrRes
        public static final int actualImageScaleType=0x7f040024;
        @AttrRes
        public static final int actualImageUri=0x7f040025;
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f040026;
        @AttrRes
        public static final int alertDialogCenterButtons=0x7f040027;
        @AttrRes
        public static final int alertDialogStyle=0x7f040028;
        @AttrRes
        public static final int alertDialogTheme=0x7f040029;
        @AttrRes
        public static final int allowStacking=0x7f04002a;
        @AttrRes
        public static final int alpha=0x7f04002b;
        @AttrRes
        public static final int alphabeticModifiers=0x7f04002c;
        @AttrRes
        public static final int arrowHeadLength=0x7f04002d;
        @AttrRes
        public static final int arrowShaftLength=0x7f04002e;
        @AttrRes
        public static final int autoCompleteTextViewStyle=0x7f04002f;
        @AttrRes
        public static final int autoSizeMaxTextSize=0x7f040030;
        @AttrRes
        public static final int autoSizeMinTextSize=0x7f040031;
        @AttrRes
        public static final int autoSizePresetSizes=0x7f040032;
        @AttrRes
        public static final int autoSizeStepGranularity=0x7f040033;
        @AttrRes
        public static final int autoSizeTextType=0x7f040034;
        @AttrRes
        public static final int background=0x7f040035;
        @AttrRes
        public static final int backgroundImage=0x7f040036;
        @AttrRes
        public static final int backgroundSplit=0x7f040037;
        @AttrRes
        public static final int backgroundStacked=0x7f040038;
        @AttrRes
        public static final int backgroundTint=0x7f040039;
        @AttrRes
        public static final int backgroundTintMode=0x7f04003a;
        @AttrRes
        public static final int barLength=0x7f04003b;
        @AttrRes
        public static final int barSize=0x7f04003c;
        @AttrRes
        public static final int behavior_autoHide=0x7f04003d;
        @AttrRes
        public static final int behavior_hideable=0x7f04003e;
        @AttrRes
        public static final int behavior_overlapTop=0x7f04003f;
        @AttrRes
        public static final int behavior_peekHeight=0x7f040040;
        @AttrRes
        public static final int behavior_skipCollapsed=0x7f040041;
        @AttrRes
        public static final int borderAlpha=0x7f040042;
        @AttrRes
        public static final int borderColor=0x7f040043;
        @AttrRes
        public static final int borderLength=0x7f040044;
        @AttrRes
        public static final int borderWidth=0x7f040045;
        @AttrRes
        public static final int borderlessButtonStyle=0x7f040046;
        @AttrRes
        public static final int bottomSheetDialogTheme=0x7f040047;
        @AttrRes
        public static final int bottomSheetStyle=0x7f040048;
        @AttrRes
        public static final int buttonBarButtonStyle=0x7f040049;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle=0x7f04004a;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle=0x7f04004b;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle=0x7f04004c;
        @AttrRes
        public static final int buttonBarStyle=0x7f04004d;
        @AttrRes
        public static final int buttonGravity=0x7f04004e;
        @AttrRes
        public static final int buttonIconDimen=0x7f04004f;
        @AttrRes
        public static final int buttonPanelSideLayout=0x7f040050;
        @AttrRes
        public static final int buttonStyle=0x7f040051;
        @AttrRes
        public static final int buttonStyleSmall=0x7f040052;
        @AttrRes
        public static final int buttonTint=0x7f040053;
        @AttrRes
        public static final int buttonTintMode=0x7f040054;
        @AttrRes
        public static final int canLoop=0x7f040055;
        @AttrRes
        public static final int cardBackgroundColor=0x7f040056;
        @AttrRes
        public static final int cardCornerRadius=0x7f040057;
        @AttrRes
        public static final int cardElevation=0x7f040058;
        @AttrRes
        public static final int cardMaxElevation=0x7f040059;
        @AttrRes
        public static final int cardPreventCornerOverlap=0x7f04005a;
        @AttrRes
        public static final int cardUseCompatPadding=0x7f04005b;
        @AttrRes
        public static final int cardViewStyle=0x7f04005c;
        @AttrRes
        public static final int checkboxStyle=0x7f04005d;
        @AttrRes
        public static final int checkedTextViewStyle=0x7f04005e;
        @AttrRes
        public static final int civ_border_color=0x7f04005f;
        @AttrRes
        public static final int civ_border_overlay=0x7f040060;
        @AttrRes
        public static final int civ_border_width=0x7f040061;
        @AttrRes
        public static final int civ_fill_color=0x7f040062;
        @AttrRes
        public static final int closeIcon=0x7f040063;
        @AttrRes
        public static final int closeItemLayout=0x7f040064;
        @AttrRes
        public static final int collapseContentDescription=0x7f040065;
        @AttrRes
        public static final int collapseIcon=0x7f040066;
        @AttrRes
        public static final int collapsedTitleGravity=0x7f040067;
        @AttrRes
        public static final int collapsedTitleTextAppearance=0x7f040068;
        /**
         * A field named color inside attr does not clash with the nested class R2.color. From
         * outside, R2.attr.color is this int (0x7f040069) and R2.color is the color table.
         */
        @AttrRes
        public static final int color=0x7f040069;
        /**
         * R2.color also defines colorAccent, at 2131099729 (0x7f060051). colorPrimary and
         * colorPrimaryDark are shared the same way. The attr and color fields with these names are
         * different ids of different kinds.
         */
        @AttrRes
        public static final int colorAccent=0x7f04006a;
        @AttrRes
        public static final int colorBackgroundFloating=0x7f04006b;
        @AttrRes
        public static final int colorButtonNormal=0x7f04006c;
        @AttrRes
        public static final int colorControlActivated=0x7f04006d;
        @AttrRes
        public static final int colorControlHighlight=0x7f04006e;
        @AttrRes
        public static final int colorControlNormal=0x7f04006f;
        @AttrRes
        public static final int colorError=0x7f040070;
        @AttrRes
        public static final int colorPrimary=0x7f040071;
        @AttrRes
        public static final int colorPrimaryDark=0x7f040072;
        @AttrRes
        public static final int colorSwitchThumbNormal=0x7f040073;
        @AttrRes
        public static final int commitIcon=0x7f040074;
        @AttrRes
        public static final int constraintSet=0x7f040075;
        @AttrRes
        public static final int contentDescription=0x7f040076;
        @AttrRes
        public static final int contentInsetEnd=0x7f040077;
        @AttrRes
        public static final int contentInsetEndWithActions=0x7f040078;
        @AttrRes
        public static final int contentInsetLeft=0x7f040079;
        @AttrRes
        public static final int contentInsetRight=0x7f04007a;
        @AttrRes
        public static final int contentInsetStart=0x7f04007b;
        @AttrRes
        public static final int contentInsetStartWithNavigation=0x7f04007c;
        @AttrRes
        public static final int contentPadding=0x7f04007d;
        @AttrRes
        public static final int contentPaddingBottom=0x7f04007e;
        @AttrRes
        public static final int contentPaddingLeft=0x7f04007f;
        @AttrRes
        public static final int contentPaddingRight=0x7f040080;
        @AttrRes
        public static final int contentPaddingTop=0x7f040081;
        @AttrRes
        public static final int contentScrim=0x7f040082;
        @AttrRes
        public static final int controlBackground=0x7f040083;
        @AttrRes
        public static final int coordinatorLayoutStyle=0x7f040084;
        @AttrRes
        public static final int cornerRadius=0x7f040085;
        @AttrRes
        public static final int counterEnabled=0x7f040086;
        @AttrRes
        public static final int counterMaxLength=0x7f040087;
        @AttrRes
        public static final int counterOverflowTextAppearance=0x7f040088;
        @AttrRes
        public static final int counterTextAppearance=0x7f040089;
        @AttrRes
        public static final int customNavigationLayout=0x7f04008a;
        @AttrRes
        public static final int defaultQueryHint=0x7f04008b;
        @AttrRes
        public static final int dialogPreferredPadding=0x7f04008c;
        @AttrRes
        public static final int dialogTheme=0x7f04008d;
        @AttrRes
        public static final int disableChildrenWhenDisabled=0x7f04008e;
        @AttrRes
        public static final int displayOptions=0x7f04008f;
        /**
         * R2.color.divider is 2131099758 (0x7f06006e), while this attribute is 0x7f040090.
         */
        @AttrRes
        public static final int divider=0x7f040090;
        @AttrRes
        public static final int dividerHorizontal=0x7f040091;
        @AttrRes
        public static final int dividerPadding=0x7f040092;
        @AttrRes
        public static final int dividerVertical=0x7f040093;
        @AttrRes
        public static final int dividerWidth=0x7f040094;
        @AttrRes
        public static final int drawableSize=0x7f040095;
        @AttrRes
        public static final int drawerArrowStyle=0x7f040096;
        @AttrRes
        public static final int dropDownListViewStyle=0x7f040097;
        @AttrRes
        public static final int dropdownListPreferredItemHeight=0x7f040098;
        @AttrRes
        public static final int editTextBackground=0x7f040099;
        @AttrRes
        public static final int editTextColor=0x7f04009a;
        @AttrRes
        public static final int editTextStyle=0x7f04009b;
        @AttrRes
        public static final int elevation=0x7f04009c;
        @AttrRes
        public static final int errorEnabled=0x7f04009d;
        @AttrRes
        public static final int errorTextAppearance=0x7f04009e;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable=0x7f04009f;
        @AttrRes
        public static final int expanded=0x7f0400a0;
        @AttrRes
        public static final int expandedTitleGravity=0x7f0400a1;
        @AttrRes
        public static final int expandedTitleMargin=0x7f0400a2;
        @AttrRes
        public static final int expandedTitleMarginBottom=0x7f0400a3;
        @AttrRes
        public static final int expandedTitleMarginEnd=0x7f0400a4;
        @AttrRes
        public static final int expandedTitleMarginStart=0x7f0400a5;
        @AttrRes
        public static final int expandedTitleMarginTop=0x7f0400a6;
        @AttrRes
        public static final int expandedTitleTextAppearance=0x7f0400a7;
        @AttrRes
        public static final int fabCustomSize=0x7f0400a8;
        @AttrRes
        public static final int fabSize=0x7f0400a9;
        @AttrRes
        public static final int fadeDuration=0x7f0400aa;
        @AttrRes
        public static final int failureImage=0x7f0400ab;
        @AttrRes
        public static final int failureImageScaleType=0x7f0400ac;
        @AttrRes
        public static final int fastScrollEnabled=0x7f0400ad;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable=0x7f0400ae;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable=0x7f0400af;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable=0x7f0400b0;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable=0x7f0400b1;
        @AttrRes
        public static final int finderOffset=0x7f0400b2;
        @AttrRes
        public static final int font=0x7f0400b3;
        @AttrRes
        public static final int fontFamily=0x7f0400b4;
        @AttrRes
        public static final int fontProviderAuthority=0x7f0400b5;
        @AttrRes
        public static final int fontProviderCerts=0x7f0400b6;
        @AttrRes
        public static final int fontProviderFetchStrategy=0x7f0400b7;
        @AttrRes
        public static final int fontProviderFetchTimeout=0x7f0400b8;
        @AttrRes
        public static final int fontProviderPackage=0x7f0400b9;
        @AttrRes
        public static final int fontProviderQuery=0x7f0400ba;
        @AttrRes
        public static final int fontStyle=0x7f0400bb;
        @AttrRes
        public static final int fontWeight=0x7f0400bc;
        @AttrRes
        public static final int foregroundInsidePadding=0x7f0400bd;
        @AttrRes
        public static final int gapBetweenBars=0x7f0400be;
        @AttrRes
        public static final int goIcon=0x7f0400bf;
        @AttrRes
        public static final int headerLayout=0x7f0400c0;
        @AttrRes
        public static final int height=0x7f0400c1;
        @AttrRes
        public static final int hideOnContentScroll=0x7f0400c2;
        @AttrRes
        public static final int hintAnimationEnabled=0x7f0400c3;
        @AttrRes
        public static final int hintEnabled=0x7f0400c4;
        @AttrRes
        public static final int hintTextAppearance=0x7f0400c5;
        @AttrRes
        public static final int homeAsUpIndicator=0x7f0400c6;
        @AttrRes
        public static final int homeLayout=0x7f0400c7;
        /**
         * ASCII order gives icon 0xc8, iconTint 0xc9, iconTintMode 0xca, icon_size 0xcb and
         * iconifiedByDefault 0xcc. That follows from 'T' (0x54) before '_' (0x5f) before 'i'
         * (0x69).
         */
        @AttrRes
        public static final int icon=0x7f0400c8;
        @AttrRes
        public static final int iconTint=0x7f0400c9;
        @AttrRes
        public static final int iconTintMode=0x7f0400ca;
        @AttrRes
        public static final int icon_size=0x7f0400cb;
        @AttrRes
        public static final int iconifiedByDefault=0x7f0400cc;
        @AttrRes
        public static final int imageButtonStyle=0x7f0400cd;
        /**
         * Shares its name with R2.dimen.image_color (0x7f08009f). This attribute id is 0x7f0400ce.
         */
        @AttrRes
        public static final int image_color=0x7f0400ce;
        @AttrRes
        public static final int image_gallery_select_shade=0x7f0400cf;
        @AttrRes
        public static final int image_gallery_span_count=0x7f0400d0;
        @AttrRes
        public static final int image_stroke_color=0x7f0400d1;
        @AttrRes
        public static final int indeterminateProgressStyle=0x7f0400d2;
        @AttrRes
        public static final int indicatorColor=0x7f0400d3;
        @AttrRes
        public static final int indicatorName=0x7f0400d4;
        @AttrRes
        public static final int initialActivityCount=0x7f0400d5;
        @AttrRes
        public static final int insetForeground=0x7f0400d6;
        @AttrRes
        public static final int isLightTheme=0x7f0400d7;
        @AttrRes
        public static final int itemBackground=0x7f0400d8;
        @AttrRes
        public static final int itemIconTint=0x7f0400d9;
        @AttrRes
        public static final int itemPadding=0x7f0400da;
        @AttrRes
        public static final int itemTextAppearance=0x7f0400db;
        @AttrRes
        public static final int itemTextColor=0x7f0400dc;
        @AttrRes
        public static final int item_margin=0x7f0400dd;
        @AttrRes
        public static final int keylines=0x7f0400de;
        @AttrRes
        public static final int laserColor=0x7f0400df;
        @AttrRes
        public static final int laserEnabled=0x7f0400e0;
        @AttrRes
        public static final int layout=0x7f0400e1;
        @AttrRes
        public static final int layoutManager=0x7f0400e2;
        @AttrRes
        public static final int layout_anchor=0x7f0400e3;
        @AttrRes
        public static final int layout_anchorGravity=0x7f0400e4;
        @AttrRes
        public static final int layout_behavior=0x7f0400e5;
        @AttrRes
        public static final int layout_collapseMode=0x7f0400e6;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier=0x7f0400e7;
        @AttrRes
        public static final int layout_constraintBaseline_creator=0x7f0400e8;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf=0x7f0400e9;
        @AttrRes
        public static final int layout_constraintBottom_creator=0x7f0400ea;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf=0x7f0400eb;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf=0x7f0400ec;
        @AttrRes
        public static final int layout_constraintDimensionRatio=0x7f0400ed;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf=0x7f0400ee;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf=0x7f0400ef;
        @AttrRes
        public static final int layout_constraintGuide_begin=0x7f0400f0;
        @AttrRes
        public static final int layout_constraintGuide_end=0x7f0400f1;
        @AttrRes
        public static final int layout_constraintGuide_percent=0x7f0400f2;
        @AttrRes
        public static final int layout_constraintHeight_default=0x7f0400f3;
        @AttrRes
        public static final int layout_constraintHeight_max=0x7f0400f4;
        @AttrRes
        public static final int layout_constraintHeight_min=0x7f0400f5;
        @AttrRes
        public static final int layout_constraintHorizontal_bias=0x7f0400f6;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle=0x7f0400f7;
        @AttrRes
        public static final int layout_constraintHorizontal_weight=0x7f0400f8;
        @AttrRes
        public static final int layout_constraintLeft_creator=0x7f0400f9;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf=0x7f0400fa;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf=0x7f0400fb;
        @AttrRes
        public static final int layout_constraintRight_creator=0x7f0400fc;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf=0x7f0400fd;
        @AttrRes
        public static final int layout_constraintRight_toRightOf=0x7f0400fe;
        @AttrRes
        public static final int layout_constraintStart_toEndOf=0x7f0400ff;
        @AttrRes
        public static final int layout_constraintStart_toStartOf=0x7f040100;
        @AttrRes
        public static final int layout_constraintTop_creator=0x7f040101;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf=0x7f040102;
        @AttrRes
        public static final int layout_constraintTop_toTopOf=0x7f040103;
        @AttrRes
        public static final int layout_constraintVertical_bias=0x7f040104;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle=0x7f040105;
        @AttrRes
        public static final int layout_constraintVertical_weight=0x7f040106;
        @AttrRes
        public static final int layout_constraintWidth_default=0x7f040107;
        @AttrRes
        public static final int layout_constraintWidth_max=0x7f040108;
        @AttrRes
        public static final int layout_constraintWidth_min=0x7f040109;
        @AttrRes
        public static final int layout_dodgeInsetEdges=0x7f04010a;
        @AttrRes
        public static final int layout_editor_absoluteX=0x7f04010b;
        @AttrRes
        public static final int layout_editor_absoluteY=0x7f04010c;
        @AttrRes
        public static final int layout_goneMarginBottom=0x7f04010d;
        @AttrRes
        public static final int layout_goneMarginEnd=0x7f04010e;
        @AttrRes
        public static final int layout_goneMarginLeft=0x7f04010f;
        @AttrRes
        public static final int layout_goneMarginRight=0x7f040110;
        @AttrRes
        public static final int layout_goneMarginStart=0x7f040111;
        @AttrRes
        public static final int layout_goneMarginTop=0x7f040112;

		/**
		 * The first line in the tab-aligned style continues the values straight on.
		 * layout_goneMarginTop was 0x112, and this is 0x113.
		 */
		@AttrRes
		public static final int layout_insetEdge = 0x7f040113;
		@AttrRes
		public static final int layout_keyline = 0x7f040114;
		@AttrRes
		public static final int layout_optimizationLevel = 0x7f040115;
		@AttrRes
		public static final int layout_scrollFlags = 0x7f040116;
		@AttrRes
		public static final int layout_scrollInterpolator = 0x7f040117;
		@AttrRes
		public static final int line_count                 = 0x7f040118;
		@AttrRes
		public static final int listChoiceBackgroundIndicator = 0x7f040119;
		@AttrRes
		public static final int listDividerAlertDialog     = 0x7f04011a;
		@AttrRes
		public static final int listItemLayout             = 0x7f04011b;
		@AttrRes
		public static final int listLayout                 = 0x7f04011c;
		@AttrRes
		public static final int listMenuViewStyle          = 0x7f04011d;
		@AttrRes
		public static final int listPopupWindowStyle       = 0x7f04011e;
		@AttrRes
		public static final int listPreferredItemHeight    = 0x7f04011f;
		@AttrRes
		public static final int listPreferredItemHeightLarge = 0x7f040120;
		@AttrRes
		public static final int listPreferredItemHeightSmall = 0x7f040121;
		@AttrRes
		public static final int listPreferredItemPaddingLeft = 0x7f040122;
		@AttrRes
		public static final int listPreferredItemPaddingRight = 0x7f040123;
		@AttrRes
		public static final int logo                       = 0x7f040124;
		@AttrRes
		public static final int logoDescription            = 0x7f040125;
		@AttrRes
		public static final int maskColor                  = 0x7f040126;
		@AttrRes
		public static final int maxActionInlineWidth       = 0x7f040127;
		@AttrRes
		public static final int maxButtonHeight            = 0x7f040128;
		/**
		 * maxHeight (0x129), maxWidth (0x12a) and max_count (0x12b) follow ASCII order, where 'H'
		 * and 'W' sort before '_'.
		 */
		@AttrRes
		public static final int maxHeight = 0x7f040129;
		@AttrRes
		public static final int maxWidth = 0x7f04012a;
		@AttrRes
		public static final int max_count = 0x7f04012b;
		@AttrRes
		public static final int measureWithLargestChild    = 0x7f04012c;
		@AttrRes
		public static final int menu                       = 0x7f04012d;
		@AttrRes
		public static final int middleBarArrowSize         = 0x7f04012e;
		@AttrRes
		public static final int minHeight = 0x7f04012f;
		@AttrRes
		public static final int minWidth = 0x7f040130;
		@AttrRes
		public static final int multiChoiceItemLayout      = 0x7f040131;
		@AttrRes
		public static final int navigationContentDescription = 0x7f040132;
		@AttrRes
		public static final int navigationIcon             = 0x7f040133;
		@AttrRes
		public static final int navigationMode             = 0x7f040134;
		@AttrRes
		public static final int numericModifiers           = 0x7f040135;
		@AttrRes
		public static final int overlapAnchor              = 0x7f040136;
		@AttrRes
		public static final int overlayImage               = 0x7f040137;
		@AttrRes
		public static final int paddingBottomNoButtons     = 0x7f040138;
		@AttrRes
		public static final int paddingEnd                 = 0x7f040139;
		@AttrRes
		public static final int paddingStart               = 0x7f04013a;
		@AttrRes
		public static final int paddingTopNoTitle          = 0x7f04013b;
		@AttrRes
		public static final int panelBackground            = 0x7f04013c;
		@AttrRes
		public static final int panelMenuListTheme         = 0x7f04013d;
		@AttrRes
		public static final int panelMenuListWidth         = 0x7f04013e;
		@AttrRes
		public static final int passwordToggleContentDescription = 0x7f04013f;
		@AttrRes
		public static final int passwordToggleDrawable     = 0x7f040140;
		@AttrRes
		public static final int passwordToggleEnabled      = 0x7f040141;
		@AttrRes
		public static final int passwordToggleTint         = 0x7f040142;
		@AttrRes
		public static final int passwordToggleTintMode     = 0x7f040143;
		@AttrRes
		public static final int placeholderImage           = 0x7f040144;
		@AttrRes
		public static final int placeholderImageScaleType  = 0x7f040145;
		@AttrRes
		public static final int popupMenuStyle             = 0x7f040146;
		@AttrRes
		public static final int popupPromptView            = 0x7f040147;
		@AttrRes
		public static final int popupTheme                 = 0x7f040148;
		@AttrRes
		public static final int popupWindowStyle           = 0x7f040149;
		@AttrRes
		public static final int preserveIconSpacing        = 0x7f04014a;
		@AttrRes
		public static final int pressedStateOverlayImage   = 0x7f04014b;
		@AttrRes
		public static final int pressedTranslationZ        = 0x7f04014c;
		@AttrRes
		public static final int progressBarAutoRotateInterval = 0x7f04014d;
		@AttrRes
		public static final int progressBarImage           = 0x7f04014e;
		@AttrRes
		public static final int progressBarImageScaleType  = 0x7f04014f;
		@AttrRes
		public static final int progressBarPadding         = 0x7f040150;
		@AttrRes
		public static final int progressBarStyle           = 0x7f040151;
		@AttrRes
		public static final int prompt                     = 0x7f040152;
		@AttrRes
		public static final int queryBackground            = 0x7f040153;
		@AttrRes
		public static final int queryHint                  = 0x7f040154;
		@AttrRes
		public static final int radioButtonStyle           = 0x7f040155;
		@AttrRes
		public static final int ratingBarStyle             = 0x7f040156;
		@AttrRes
		public static final int ratingBarStyleIndicator    = 0x7f040157;
		@AttrRes
		public static final int ratingBarStyleSmall        = 0x7f040158;
		@AttrRes
		public static final int retryImage                 = 0x7f040159;
		@AttrRes
		public static final int retryImageScaleType        = 0x7f04015a;
		@AttrRes
		public static final int reverseLayout              = 0x7f04015b;
		@AttrRes
		public static final int rippleColor                = 0x7f04015c;
		@AttrRes
		public static final int roundAsCircle              = 0x7f04015d;
		@AttrRes
		public static final int roundBottomEnd             = 0x7f04015e;
		@AttrRes
		public static final int roundBottomLeft            = 0x7f04015f;
		@AttrRes
		public static final int roundBottomRight           = 0x7f040160;
		@AttrRes
		public static final int roundBottomStart           = 0x7f040161;
		@AttrRes
		public static final int roundTopEnd                = 0x7f040162;
		@AttrRes
		public static final int roundTopLeft               = 0x7f040163;
		@AttrRes
		public static final int roundTopRight              = 0x7f040164;
		@AttrRes
		public static final int roundTopStart              = 0x7f040165;
		@AttrRes
		public static final int roundWithOverlayColor      = 0x7f040166;
		@AttrRes
		public static final int roundedCorner              = 0x7f040167;
		@AttrRes
		public static final int roundedCornerRadius        = 0x7f040168;
		@AttrRes
		public static final int roundingBorderColor        = 0x7f040169;
		@AttrRes
		public static final int roundingBorderPadding      = 0x7f04016a;
		@AttrRes
		public static final int roundingBorderWidth        = 0x7f04016b;
		@AttrRes
		public static final int scrimAnimationDuration     = 0x7f04016c;
		@AttrRes
		public static final int scrimVisibleHeightTrigger  = 0x7f04016d;
		@AttrRes
		public static final int searchDropdownBackground   = 0x7f04016e;
		@AttrRes
		public static final int searchHintIcon             = 0x7f04016f;
		@AttrRes
		public static final int searchIcon                 = 0x7f040170;
		@AttrRes
		public static final int searchResultListItemHeight = 0x7f040171;
		@AttrRes
		public static final int searchViewAutoCompleteTextView = 0x7f040172;
		@AttrRes
		public static final int searchViewCloseIcon        = 0x7f040173;
		@AttrRes
		public static final int searchViewEditQuery        = 0x7f040174;
		@AttrRes
		public static final int searchViewEditQueryBackground = 0x7f040175;
		@AttrRes
		public static final int searchViewGoIcon           = 0x7f040176;
		@AttrRes
		public static final int searchViewSearchIcon       = 0x7f040177;
		@AttrRes
		public static final int searchViewStyle            = 0x7f040178;
		@AttrRes
		public static final int searchViewTextField        = 0x7f040179;
		@AttrRes
		public static final int searchViewTextFieldRight   = 0x7f04017a;
		@AttrRes
		public static final int searchViewVoiceIcon        = 0x7f04017b;
		@AttrRes
		public static final int seekBarStyle               = 0x7f04017c;
		@AttrRes
		public static final int selectableItemBackground   = 0x7f04017d;
		@AttrRes
		public static final int selectableItemBackgroundBorderless = 0x7f04017e;
		@AttrRes
		public static final int shouldScaleToFill          = 0x7f04017f;
		@AttrRes
		public static final int showAsAction = 0x7f040180;
		@AttrRes
		public static final int showDividers = 0x7f040181;
		@AttrRes
		public static final int showText                   = 0x7f040182;
		@AttrRes
		public static final int showTitle                  = 0x7f040183;
		@AttrRes
		public static final int sidebar_nor_background     = 0x7f040184;
		@AttrRes
		public static final int sidebar_press_background   = 0x7f040185;
		@AttrRes
		public static final int sidebar_text_color_nor     = 0x7f040186;
		@AttrRes
		public static final int sidebar_text_color_press   = 0x7f040187;
		@AttrRes
		public static final int sidebar_text_size          = 0x7f040188;
		@AttrRes
		public static final int singleChoiceItemLayout     = 0x7f040189;
		/**
		 * spanCount at 0x18a sorts before spinBars at 0x18b because 'a' sorts before 'i' at the
		 * third letter.
		 */
		@AttrRes
		public static final int spanCount = 0x7f04018a;
		@AttrRes
		public static final int spinBars                   = 0x7f04018b;
		@AttrRes
		public static final int spinnerDropDownItemStyle   = 0x7f04018c;
		@AttrRes
		public static final int spinnerMode                = 0x7f04018d;
		@AttrRes
		public static final int spinnerStyle               = 0x7f04018e;
		@AttrRes
		public static final int splitTrack                 = 0x7f04018f;
		@AttrRes
		public static final int squaredFinder              = 0x7f040190;
		@AttrRes
		public static final int srcCompat                  = 0x7f040191;
		@AttrRes
		public static final int stackFromEnd = 0x7f040192;
		@AttrRes
		public static final int state_above_anchor         = 0x7f040193;
		@AttrRes
		public static final int state_collapsed            = 0x7f040194;
		@AttrRes
		public static final int state_collapsible          = 0x7f040195;
		@AttrRes
		public static final int statusBarBackground        = 0x7f040196;
		@AttrRes
		public static final int statusBarScrim             = 0x7f040197;
		@AttrRes
		public static final int subMenuArrow               = 0x7f040198;
		@AttrRes
		public static final int submitBackground           = 0x7f040199;
		@AttrRes
		public static final int subtitle                   = 0x7f04019a;
		@AttrRes
		public static final int subtitleTextAppearance     = 0x7f04019b;
		@AttrRes
		public static final int subtitleTextColor          = 0x7f04019c;
		@AttrRes
		public static final int subtitleTextStyle          = 0x7f04019d;
		@AttrRes
		public static final int suggestionRowLayout        = 0x7f04019e;
		@AttrRes
		public static final int switchMinWidth             = 0x7f04019f;
		@AttrRes
		public static final int switchPadding              = 0x7f0401a0;
		@AttrRes
		public static final int switchStyle                = 0x7f0401a1;
		@AttrRes
		public static final int switchTextAppearance       = 0x7f0401a2;
		@AttrRes
		public static final int tabBackground              = 0x7f0401a3;
		@AttrRes
		public static final int tabContentStart            = 0x7f0401a4;
		@AttrRes
		public static final int tabGravity                 = 0x7f0401a5;
		@AttrRes
		public static final int tabIndicatorColor          = 0x7f0401a6;
		@AttrRes
		public static final int tabIndicatorHeight         = 0x7f0401a7;
		@AttrRes
		public static final int tabMaxWidth                = 0x7f0401a8;
		@AttrRes
		public static final int tabMinWidth                = 0x7f0401a9;
		@AttrRes
		public static final int tabMode                    = 0x7f0401aa;
		@AttrRes
		public static final int tabPadding                 = 0x7f0401ab;
		@AttrRes
		public static final int tabPaddingBottom           = 0x7f0401ac;
		@AttrRes
		public static final int tabPaddingEnd              = 0x7f0401ad;
		@AttrRes
		public static final int tabPaddingStart            = 0x7f0401ae;
		@AttrRes
		public static final int tabPaddingTop              = 0x7f0401af;
		@AttrRes
		public static final int tabSelectedTextColor       = 0x7f0401b0;
		@AttrRes
		public static final int tabTextAppearance          = 0x7f0401b1;
		@AttrRes
		public static final int tabTextColor               = 0x7f0401b2;
		@AttrRes
		public static final int textAllCaps                = 0x7f0401b3;
		@AttrRes
		public static final int textAppearanceLargePopupMenu = 0x7f0401b4;
		@AttrRes
		public static final int textAppearanceListItem     = 0x7f0401b5;
		@AttrRes
		public static final int textAppearanceListItemSecondary = 0x7f0401b6;
		@AttrRes
		public static final int textAppearanceListItemSmall = 0x7f0401b7;
		@AttrRes
		public static final int textAppearancePopupMenuHeader = 0x7f0401b8;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle = 0x7f0401b9;
		@AttrRes
		public static final int textAppearanceSearchResultTitle = 0x7f0401ba;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu = 0x7f0401bb;
		@AttrRes
		public static final int textColorAlertDialogListItem = 0x7f0401bc;
		@AttrRes
		public static final int textColorError             = 0x7f0401bd;
		@AttrRes
		public static final int textColorSearchUrl         = 0x7f0401be;
		@AttrRes
		public static final int theme                      = 0x7f0401bf;
		@AttrRes
		public static final int thickness                  = 0x7f0401c0;
		@AttrRes
		public static final int thumbTextPadding           = 0x7f0401c1;
		@AttrRes
		public static final int thumbTint                  = 0x7f0401c2;
		@AttrRes
		public static final int thumbTintMode              = 0x7f0401c3;
		@AttrRes
		public static final int tickMark                   = 0x7f0401c4;
		@AttrRes
		public static final int tickMarkTint               = 0x7f0401c5;
		@AttrRes
		public static final int tickMarkTintMode           = 0x7f0401c6;
		@AttrRes
		public static final int tint                       = 0x7f0401c7;
		@AttrRes
		public static final int tintMode                   = 0x7f0401c8;
		@AttrRes
		public static final int title = 0x7f0401c9;
		@AttrRes
		public static final int titleEnabled               = 0x7f0401ca;
		@AttrRes
		public static final int titleMargin                = 0x7f0401cb;
		@AttrRes
		public static final int titleMarginBottom          = 0x7f0401cc;
		@AttrRes
		public static final int titleMarginEnd             = 0x7f0401cd;
		@AttrRes
		public static final int titleMarginStart           = 0x7f0401ce;
		@AttrRes
		public static final int titleMarginTop             = 0x7f0401cf;
		@AttrRes
		public static final int titleMargins               = 0x7f0401d0;
		@AttrRes
		public static final int titleTextAppearance        = 0x7f0401d1;
		@AttrRes
		public static final int titleTextColor             = 0x7f0401d2;
		@AttrRes
		public static final int titleTextStyle             = 0x7f0401d3;
		@AttrRes
		public static final int toolbarId                  = 0x7f0401d4;
		@AttrRes
		public static final int toolbarNavigationButtonStyle = 0x7f0401d5;
		@AttrRes
		public static final int toolbarStyle               = 0x7f0401d6;
		@AttrRes
		public static final int tooltipForegroundColor     = 0x7f0401d7;
		@AttrRes
		public static final int tooltipFrameBackground     = 0x7f0401d8;
		@AttrRes
		public static final int tooltipText                = 0x7f0401d9;
		@AttrRes
		public static final int topBottomBarArrowSize      = 0x7f0401da;
		@AttrRes
		public static final int track                      = 0x7f0401db;
		@AttrRes
		public static final int trackTint                  = 0x7f0401dc;
		@AttrRes
		public static final int trackTintMode              = 0x7f0401dd;
		/**
		 * The ucrop_ attributes take 0x1de to 0x1ed, sixteen consecutive values ordered by the
		 * text after the shared prefix.
		 */
		@AttrRes
		public static final int ucrop_artv_ratio_title     = 0x7f0401de;
		@AttrRes
		public static final int ucrop_artv_ratio_x         = 0x7f0401df;
		@AttrRes
		public static final int ucrop_artv_ratio_y         = 0x7f0401e0;
		@AttrRes
		public static final int ucrop_aspect_ratio_x       = 0x7f0401e1;
		@AttrRes
		public static final int ucrop_aspect_ratio_y       = 0x7f0401e2;
		@AttrRes
		public static final int ucrop_circle_dimmed_layer  = 0x7f0401e3;
		@AttrRes
		public static final int ucrop_dimmed_color         = 0x7f0401e4;
		@AttrRes
		public static final int ucrop_frame_color          = 0x7f0401e5;
		@AttrRes
		public static final int ucrop_frame_stroke_size    = 0x7f0401e6;
		@AttrRes
		public static final int ucrop_grid_color           = 0x7f0401e7;
		@AttrRes
		public static final int ucrop_grid_column_count    = 0x7f0401e8;
		@AttrRes
		public static final int ucrop_grid_row_count       = 0x7f0401e9;
		@AttrRes
		public static final int ucrop_grid_stroke_size     = 0x7f0401ea;
		@AttrRes
		public static final int ucrop_show_frame           = 0x7f0401eb;
		@AttrRes
		public static final int ucrop_show_grid            = 0x7f0401ec;
		@AttrRes
		public static final int ucrop_show_oval_crop_frame = 0x7f0401ed;
		@AttrRes
		public static final int useCompatPadding           = 0x7f0401ee;
		@AttrRes
		public static final int viewAspectRatio            = 0x7f0401ef;
		@AttrRes
		public static final int viewInflaterClass          = 0x7f0401f0;
		@AttrRes
		public static final int voiceIcon                  = 0x7f0401f1;
		@AttrRes
		public static final int windowActionBar            = 0x7f0401f2;
		@AttrRes
		public static final int windowActionBarOverlay     = 0x7f0401f3;
		@AttrRes
		public static final int windowActionModeOverlay    = 0x7f0401f4;
		@AttrRes
		public static final int windowFixedHeightMajor     = 0x7f0401f5;
		@AttrRes
		public static final int windowFixedHeightMinor     = 0x7f0401f6;
		@AttrRes
		public static final int windowFixedWidthMajor      = 0x7f0401f7;
		@AttrRes
		public static final int windowFixedWidthMinor      = 0x7f0401f8;
		@AttrRes
		public static final int windowMinWidthMajor        = 0x7f0401f9;
		@AttrRes
		public static final int windowMinWidthMinor        = 0x7f0401fa;
		@AttrRes
		public static final int windowNoTitle              = 0x7f0401fb;
		/**
		 * Last attribute, at 0x1fc, which closes the 508 entries.
		 */
		@AttrRes
		public static final int windowSplitActionBar       = 0x7f0401fc;
  }

  /**
   * Boolean ids: nine fields in decimal, 2131034113 to 2131034121. Because 0x7f050000 =
   * 2131034112, these are 0x7f050001 to 0x7f050009.
   */
  public static final class bool {
        /**
         * The field holds the identifier 0x7f050001. The true or false value is read at run time
         * through a lookup such as Resources.getBoolean.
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
   * Color ids: 263 fields in decimal, 2131099649 to 2131099911. These are 0x7f060001 to
   * 0x7f060107, since 0x7f060000 = 2131099648 and 263 = 0x107.
   */
  public static final class color {
        /**
         * Capitalised, so it takes the first value, 0x7f060001, ahead of every lower-case name.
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
         * Text order, not numeric order: alpha_1 0x20, alpha_10 0x21, alpha_3 0x22, alpha_6 0x23,
         * alpha_9 0x24. This happens because "alpha_1" is a prefix of "alpha_10".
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
        /**
         * R2.drawable.blue is 0x7f0900b4, while this color id is 2131099697 (0x7f060031). Code
         * needing the color must take it from this table.
         */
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
         * The name spells hex digits, but the field is the identifier 2131099723 (0x7f06004b). The
         * color is read through a lookup such as Resources.getColor. '3' sorts before '_', so this
         * precedes c_common_line at 0x4c.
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
        /**
         * e8e8e8 is 2131099759 (0x7f06006f) and f3f3f3 is 2131099762 (0x7f060072). Both are
         * identifiers, not color values.
         */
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
        /**
         * green (0x82), green4ad767 (0x83) and green_btn (0x84) sort this way because a prefix
         * comes first and '4' sorts before '_'.
         */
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
        /**
         * redfcf2f3 (2131099850, 0x7f0600ca) comes before redffc602 (0x7f0600cb) because 'c' sorts
         * before 'f' at the fifth character.
         */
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
        /**
         * R2.drawable.warranty_detail_bg is 0x7f09016d, and this color id is 2131099895
         * (0x7f0600f7). They share a name across the two tables, not a value.
         */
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
         * Last color: 2131099911 − 2131099648 = 263 = 0x107, matching the number of color fields.
         */
        @ColorRes
        public static final int zb_tc = 2131099911;
  }
}
