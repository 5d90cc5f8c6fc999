/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null".
 */
package com.flj.latte.util.log;

import android.util.Log;

public final class LatteLogger {

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
