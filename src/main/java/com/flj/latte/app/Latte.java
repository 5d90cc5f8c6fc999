/*
 * Static facade over Configurator's map: init stores the application context and returns the
 * configurator, and the getters read values back. Keys never set return null.
 */
package com.flj.latte.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Latte {
    /**
     * Bound to the main looper, so runnables posted here, such as RestClient's callbacks, run on
     * the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Configurator init(Context context) {
        Configurator.getLatteConfigs().put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static Object getConfiguration(Object key) {
        return Configurator.getLatteConfigs().get(key);
    }

    public static Context getApplicationContext() {
        return (Context) getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }

    // 主线程 Handler
    public static Handler getHandler() {
        return HANDLER;
    }
}
