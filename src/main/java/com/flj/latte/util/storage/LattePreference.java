/*
 * Stores and reads string settings in the default SharedPreferences of the context from
 * Latte.getApplicationContext.
 */
package com.flj.latte.util.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.flj.latte.app.Latte;

public final class LattePreference {

    private static SharedPreferences getAppPreference() {
        return PreferenceManager.getDefaultSharedPreferences(Latte.getApplicationContext());
    }

    public static void addCustomAppProfile(String key, String val) {
        // apply updates memory at once and writes to disk in the background.
        getAppPreference().edit().putString(key, val).apply();
    }

    // 没有保存过的 key 返回 ""
    public static String getCustomAppProfile(String key) {
        return getAppPreference().getString(key, "");
    }
}
