package com.torlevik.wks_ec;
import android.support.annotation.IdRes;

/**
 * Holds only constants, and nothing here can be changed at run time. Every field is static final
 * and set from an int literal, so each is a compile-time constant. Java copies such values into
 * the code that reads them. After any value here changes, every class using it has to be
 * recompiled, or it keeps the old number. Being constants also lets these fields appear in switch
 * case labels and annotation arguments, where a non-final int field cannot.
 */
public final class R2 {

    /**
     * Names must be unique within this class, or it will not compile. Values are not checked that
     * way. Two fields with the same number would compile and would then find the same view, so a
     * new entry needs a number not already listed. All 306 values shown are distinct.
     */
    public static final class id {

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
        /**
         * isexpand is a view id like every other field here. It holds an int that a lookup uses,
         * and it is not a flag that code can test as true or false.
         */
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
        /**
         * ll1 and ll2 hold separate ids, 2131493208 and 2131493209, so each one finds a different
         * view even though the names differ by one character.
         */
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
         * Last entry of the first block. Its value is 2131493044 + 275, the 276th consecutive id
         * counted from end.
         */
        @IdRes
        public static final int navigation_header_container = 2131493319;

        /**
         * These fields sit after the block above but hold lower values. Together the two blocks
         * form one unbroken run with no gaps and no repeats, from 2131493014 here up to 2131493319
         * at navigation_header_container. This block has 30 ids, 2131493014 through 2131493043. It
         * ends one below end (2131493044), where the first block starts. The order of declarations
         * has no effect on any value, so fields can be listed in any order.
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
         * Last entry of the second block, at 2131493043. The next number up, 2131493044, is
         * already taken by end at the top of the class.
         */
        @IdRes
        public static final int edt_unbindReason = 2131493043;
    }

}
