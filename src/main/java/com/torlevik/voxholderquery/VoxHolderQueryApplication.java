/*
 * Keeps the application Context in a static field and keeps the static netStatus flag in step with
 * connectivity: it is set once at start and again on each connectivity broadcast.
 */
package com.torlevik.voxholderquery;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.torlevik.voxholderquery.net.NetUtils;

/**
 * 保存应用Context，并随网络连接变化更新 netStatus
 */
public class VoxHolderQueryApplication extends Application {
    //网络是否连接
    public static volatile boolean netStatus = false;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // The flag is set before the receiver is registered, so it holds a value from startup.
        netStatus = NetUtils.isNetConnect(NetUtils.getNetWorkState(this));
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                netStatus = NetUtils.isNetConnect(NetUtils.getNetWorkState(context));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
