/*
 * Immutable single-request object built through RestClientBuilder. Both post and get go through
 * request, which shows the loader when a Context was given, builds the URL with fullUrl, copies
 * the headers and enqueues the call on one shared OkHttpClient. Both OkHttp callbacks run off the
 * main thread, so they read what they need and post the dispatch to Latte's main handler.
 */
package com.flj.latte.net;

import android.content.Context;

import com.flj.latte.app.ConfigKeys;
import com.flj.latte.app.Latte;
import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.IFailure;
import com.flj.latte.net.callback.ISuccess;
import com.flj.latte.ui.loader.LatteLoader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一次请求: 相对地址基于 API_HOST; POST 发送 JSON 原文, GET 把参数拼到地址后面;
 * HTTP 200 的响应体交给 ISuccess, 其它状态码交给 IError, 网络失败交给 IFailure (没有时交给 IError); 回调都在主线程
 */
public final class RestClient {
    /**
     * Shared by all requests so connections are pooled; connect and read timeouts are 60 seconds
     * each.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    private final String URL;
    private final Map<String, Object> PARAMS;
    private final Map<String, String> HEADERS;
    private final String RAW;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final Context CONTEXT;

    /**
     * PARAMS and HEADERS are iterated without null checks, so the builder must pass maps, even if
     * empty.
     */
    RestClient(String url, Map<String, Object> params, Map<String, String> headers, String raw,
               ISuccess success, IFailure failure, IError error, Context context) {
        this.URL = url;
        this.PARAMS = params;
        this.HEADERS = headers;
        this.RAW = raw;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.CONTEXT = context;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    public final void post() {
        // A null RAW posts an empty JSON body rather than no body.
        request(RequestBody.create(JSON, RAW == null ? "" : RAW));
    }

    public final void get() {
        // With no body, the request builder stays at its default GET method.
        request(null);
    }

    private void request(RequestBody body) {
        if (CONTEXT != null) {
            LatteLoader.showLoading(CONTEXT);
        }
        final Request.Builder builder = new Request.Builder().url(fullUrl());
        for (Map.Entry<String, String> header : HEADERS.entrySet()) {
            // header() replaces any earlier value with the same name.
            builder.header(header.getKey(), header.getValue());
        }
        if (body != null) {
            builder.post(body);
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Latte.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        if (FAILURE != null) {
                            FAILURE.onFailure();
                        } else if (ERROR != null) {
                            // Network failures reach IError with code -1 and the exception's
                            // message.
                            ERROR.onError(-1, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String message = response.message();
                final String responseBody;
                try {
                    // The body is read here on the OkHttp thread because string() does I/O; a read
                    // failure is routed to onFailure.
                    responseBody = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                // Closing releases the connection back to the pool before the dispatch.
                response.close();
                Latte.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        // Only exactly 200 counts as success, so a 201 or 204 goes to IError with
                        // its code and reason phrase.
                        if (code == 200) {
                            if (SUCCESS != null) {
                                SUCCESS.onSuccess(responseBody);
                            }
                        } else if (ERROR != null) {
                            ERROR.onError(code, message);
                        }
                    }
                });
            }
        });
    }

    private void stopLoading() {
        // Uses the same condition as showLoading in request, so loader calls stay paired.
        if (CONTEXT != null) {
            LatteLoader.stopLoading();
        }
    }

    // 绝对地址原样使用, 相对地址基于 API_HOST; 参数拼成查询串 (地址已带 ? 时用 & 接上)
    private String fullUrl() {
        // A missing or unparsable host, or a URL that cannot be resolved, leaves URL as given.
        // Otherwise URI resolution applies: an absolute URL stays itself, and "items" against a
        // base path ending in /v1/ gives /v1/items.
        final String host = (String) Latte.getConfiguration(ConfigKeys.API_HOST);
        final HttpUrl base = host == null ? null : HttpUrl.parse(host);
        final HttpUrl resolved = base == null ? null : base.resolve(URL);
        final StringBuilder url = new StringBuilder(resolved == null ? URL : resolved.toString());
        // Separator choice: "list" with a=1 and b=2 gives list?a=1&b=2, "list?x=1" gains &a=1, and
        // a trailing ? or & adds nothing. Pairs follow the map's iteration order.
        for (Map.Entry<String, Object> param : PARAMS.entrySet()) {
            final char last = url.charAt(url.length() - 1);
            if (url.indexOf("?") < 0) {
                url.append('?');
            } else if (last != '?' && last != '&') {
                url.append('&');
            }
            url.append(encode(param.getKey())).append('=').append(encode(String.valueOf(param.getValue())));
        }
        return url.toString();
    }

    private static String encode(String s) {
        try {
            // URLEncoder gives form encoding with + for spaces, and swapping in %20 yields percent
            // encoding, so "a b" becomes a%20b. A literal + was already turned into %2B and is not
            // affected. The catch returns the input unencoded.
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
