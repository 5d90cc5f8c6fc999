/*
 * Reports whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package com.torlevik.wks_ec.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方平台工具
 */
public class PlatformUtil {

    /**
     * 判断应用是否已安装，如微信 "com.tencent.mm"
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra data, because only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
