/*
 * Keeps login state and the saved accounts in preferences through LattePreference, with each
 * SignTag name used as a key. saveToken parses a login response, caches the token and records the
 * returned user through saveUserInfoJson. That method keeps one entry per username in the account
 * list and also stores the entry as the current user. Lookups such as getPassword and the
 * share-image helpers parse that current-user JSON, and checkAccount decides signed-in state from
 * whether the stored token is empty.
 */
package com.torlevik.wks_ec.sign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.app.IUserChecker;
import com.flj.latte.util.log.LatteLogger;
import com.torlevik.wks_ec.storage.LattePreference;

import java.util.Iterator;

public class AccountManager {
    /**
     * An in-memory copy set by both saveToken methods; getToken reads the persisted value instead.
     */
    public static String token = "";

    /**
     * The constant names serve as preference keys, so renaming one loses the data stored under its
     * old name.
     */
    private enum SignTag {
        SIGN_TAG,
        TOKEN,
        USERLIST,
        CHANGE_SIGN,
        CLAZZ,
        SHAREIMG,
        PASSWORD
    }

    public static void setChangeSignState(boolean isSignIn) {
        // The CHANGE_SIGN flag, which isSignIn reads back.
        LattePreference.setAppFlag(SignTag.CHANGE_SIGN.name(), isSignIn);
    }

    public static boolean isSignIn() {

        return LattePreference.getAppFlag(SignTag.CHANGE_SIGN.name());
    }

    //tokens是请求返回的数据
    public static void saveToken(String tokens, String p) {
        // A null or empty response clears the stored token. Otherwise the response must hold
        // "token" and "model". When a token is present, the model becomes the current user and
        // enters the account list before the token is persisted. Without one, only the token is
        // cleared.
        if (tokens == null || tokens.equals("")) {
            LattePreference.saveToken(SignTag.TOKEN.name(), "");
        } else {
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(tokens);
            String token = json.getString("token");
            com.alibaba.fastjson.JSONObject model = json.getJSONObject("model");
            if (token != null) {
                AccountManager.token = token;
                saveUserInfoJson(model.toJSONString());
                LattePreference.saveToken(SignTag.TOKEN.name(), token);
            } else {
                LattePreference.saveToken(SignTag.TOKEN.name(), "");
            }
        }
    }

    public static void saveToken(String token) {
        AccountManager.token = token;
        LattePreference.saveToken(SignTag.TOKEN.name(), token);
    }

    public static void savePassword(String password) {
        LattePreference.saveUserInfoJson(SignTag.PASSWORD.name(), password);
    }

    public static void saveUserInfoJson(String jsonString) {
        // The incoming JSON must hold "username"; it is the key used to drop older copies of the
        // same account.
        JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(jsonString);
        String mPhone = jsonObject.getString("username");


        JSONArray jsonArray = new JSONArray();


        String userInfoJsonArr = getUserInfoJsonArr();
        // When nothing is stored yet, the list starts empty.
        if (userInfoJsonArr == null || userInfoJsonArr.equals("")) {
            jsonArray = new JSONArray();
        } else {
            jsonArray = JSON.parseArray(userInfoJsonArr);
            Iterator<Object> iterator = jsonArray.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    JSONObject next = (JSONObject) iterator.next();
                    String username = next.getString("username");
                    // Removing the old copy and appending the new one makes the newest account
                    // last: stored [A, B] plus saving A gives [B, A].
                    if (mPhone.equals(username)) {
                        iterator.remove();
                    }
                }
            }
        }


        jsonArray.add(jsonObject);

        saveUserInfoJsonArr(jsonArray.toJSONString());
        // The same entry is also stored alone as the current user, which getUserInfoJson returns.
        LattePreference.saveUserInfoJson(SignTag.SIGN_TAG.name(), jsonObject.toJSONString());
    }

    public static String getUserInfoJsonArr() {

        return LattePreference.getUserInfoJsonArr(SignTag.USERLIST.name());
    }

    public static void saveUserInfoJsonArr(String jsonString) {

        LattePreference.saveUserInfoJsonArr(SignTag.USERLIST.name(), jsonString);
    }

    public static String getUserInfoJson() {

        return LattePreference.getUserInfoJson(SignTag.SIGN_TAG.name());
    }

    public static String getToken() {

        return LattePreference.getToken(SignTag.TOKEN.name());
    }

    /**
     * Returns only username and password of the current user as JSON, for example
     * {"username":"u","password":"p"}; a current-user entry must already be stored.
     */
    public static String getPassword() {
        String userInfoJson = AccountManager.getUserInfoJson();
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(userInfoJson);
        com.alibaba.fastjson.JSONObject jsonObject1= new com.alibaba.fastjson.JSONObject();
        jsonObject1.put("username",jsonObject.getString("username"));
        jsonObject1.put("password",jsonObject.getString("password"));
        com.flj.latte.util.log.LatteLogger.e("cd", "getPassword username=" + jsonObject1.getString("username"));
        return jsonObject1.toJSONString();
    }

    /**
     * A non-empty stored token counts as signed in; the callbacks run synchronously.
     */
    public static void checkAccount(IUserChecker checker) {
        if (!getToken().equals("")) {
            checker.onSignIn();
        } else {
            checker.onNotSignIn();
        }
    }

    /**
     * The class list reuses the same array accessors under the CLAZZ key.
     */
    public static String getClazzJsonArr() {
        return LattePreference.getUserInfoJsonArr(SignTag.CLAZZ.name());
    }

    public static void saveClazzJsonArr(String jsonString) {
        LattePreference.saveUserInfoJsonArr(SignTag.CLAZZ.name(), jsonString);
    }

    public static void saveReturnShareImg(String shareImg) {
        String userInfoJson = AccountManager.getUserInfoJson();
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(userInfoJson);

        // The share image is stored per user, under SHAREIMG followed by the username, so
        // switching accounts switches images.
        LattePreference.saveReturnShareImg(SignTag.SHAREIMG.name() + jsonObject.getString("username"), shareImg);
    }

    public static String getReturnShareImg() {
        String userInfoJson = AccountManager.getUserInfoJson();
        // With no current user stored, there is no username to build the key, so an empty string
        // is returned.
        if (userInfoJson.isEmpty()) {
            return "";
        }
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(userInfoJson);

        return LattePreference.getReturnShareImg(SignTag.SHAREIMG.name() + jsonObject.getString("username"));
    }
}
