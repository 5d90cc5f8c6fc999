/*
 * Shows short toasts with the network-disconnected and no-data texts from string resources; both
 * methods are static and take the context used for the resources and the display.
 */
package com.torlevik.voxholderquery.utils;

import android.content.Context;
import android.widget.Toast;

import com.torlevik.voxholderquery.R;

/**
 * 网络连接状态提示
 */

public class NetStatusToast {

    // 网络连接断开
    public static void netDisconnectToast(Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.toast_net_disconnect), Toast.LENGTH_SHORT).show();
    }

    // 未查询到信息
    public static void toastNoData(Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.toast_no_data), Toast.LENGTH_SHORT).show();
    }

}
