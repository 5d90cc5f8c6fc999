/*
 * Builds RestClient requests whose success callback parses the response body as JSON and routes it
 * by its code field. The three http overloads differ only in the body (a raw JSON string or a
 * parameter map) and in whether a loader is shown for a Context. All of them go through builder,
 * which also adds the token header.
 */
package com.torlevik.wks_ec.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flj.latte.net.RestClient;
import com.flj.latte.net.RestClientBuilder;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.ISuccess;
import com.torlevik.wks_ec.sign.AccountManager;

import java.util.WeakHashMap;

/**
 * 网络请求：返回尚未发送的请求，调用方再 post()/get()。
 * 返回 code==200 交给 ISuccess（原始报文），其余 code 交给 IError(code, msg)。
 */
public class HttpUtil {

    public static RestClient http(String url, String rawJson, ISuccess success, IError error) {
        return builder(url, success, error).raw(rawJson).build();
    }

    public static RestClient http(String url, String rawJson, ISuccess success, IError error, Context context) {
        return builder(url, success, error).raw(rawJson).loader(context).build();
    }

    public static RestClient http(String url, WeakHashMap<String, Object> params, ISuccess success, IError error, Context context) {
        return builder(url, success, error).params(params).loader(context).build();
    }

    /**
     * The caller's error handler is used twice: here for non-200 codes, and again by being
     * registered with RestClient through error(...).
     */
    private static RestClientBuilder builder(String url, final ISuccess success, final IError error) {
        final RestClientBuilder builder = RestClient.builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A body that is not a JSON object makes parseObject throw inside this
                        // callback. A missing code reads as 0 and takes the error path.
                        final JSONObject result = JSON.parseObject(response);
                        final int code = result.getIntValue("code");
                        if (code == 200) {
                            // Null handlers are allowed; the response is then dropped without any
                            // callback.
                            if (success != null) {
                                success.onSuccess(response);
                            }
                        } else if (error != null) {
                            error.onError(code, result.getString("msg"));
                        }
                    }
                })
                .error(error);
        //登录后每个请求带上token
        if (!AccountManager.token.equals("")) {
            builder.header("token", AccountManager.token);
        }
        return builder;
    }
}
