/*
 * Stores every kind of account value as a string in the framework's custom app profile, keyed only
 * by the caller's key. All the typed pairs go through the same get and put. Names such as
 * saveToken and saveUserInfoJson differ only in intent, and two of them given the same key
 * overwrite each other.
 */
package com.torlevik.wks_ec.storage;

/**
 * 账号信息的本地存储，与框架的 com.flj.latte.util.storage.LattePreference 共用同一份配置；
 * 取不到的值返回 ""，标志默认 false。
 */
public class LattePreference {

    private static String get(String key) {
        return com.flj.latte.util.storage.LattePreference.getCustomAppProfile(key);
    }

    private static void put(String key, String value) {
        com.flj.latte.util.storage.LattePreference.addCustomAppProfile(key, value);
    }

    public static void setAppFlag(String key, boolean flag) {
        put(key, String.valueOf(flag));
    }

    public static boolean getAppFlag(String key) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other stored
        // text, or nothing at all, reads as false.
        return Boolean.parseBoolean(get(key));
    }

    public static void saveToken(String key, String token) {
        put(key, token);
    }

    public static String getToken(String key) {
        return get(key);
    }

    public static void saveUserInfoJson(String key, String json) {
        put(key, json);
    }

    public static String getUserInfoJson(String key) {
        return get(key);
    }

    public static void saveUserInfoJsonArr(String key, String json) {
        put(key, json);
    }

    public static String getUserInfoJsonArr(String key) {
        return get(key);
    }

    public static void saveReturnShareImg(String key, String img) {
        put(key, img);
    }

    public static String getReturnShareImg(String key) {
        return get(key);
    }
}
