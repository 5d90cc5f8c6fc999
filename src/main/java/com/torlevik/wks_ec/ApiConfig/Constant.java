/*
 * Holds request codes plus mutable static state that screens share: the confirm-click flag,
 * barcodes for install, return, exchange, warranty and unbind, an exchange UUID and a verification
 * type.
 */
package com.torlevik.wks_ec.ApiConfig;

/**
 * 应用程序配置
 */

public class Constant {

    //拍照
    public static final int TAKE_PICTURE = 0;
    // 请求位置权限
    public final static int REQUEST_PERMISSION_LOCATION = 1;
    // 记录是否点击了确认按钮
    public static boolean isClickConfirmBtn = false;
    // 安装、退货、换货、索赔的安装条码号
    public static String installBcd="";
    public static String returnBcd="";
    public static String exchgeOldBcd="";
    public static String exchgeNewBcd="";
    public static String warrantyBcd="";
    public static String exchgeUUID="";
    public static String unbindBcd = "";
    // 验证类型
    public static int typeId = -1;
}
