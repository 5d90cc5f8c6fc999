/*
 * Collects the parts of a network request through chained setters and passes them all to the
 * RestClient constructor in build. Each setter returns this, so calls can come in any order before
 * build. Fields that are never set stay null and the two maps stay empty. Params and headers build
 * up across calls instead of being replaced.
 */
package com.flj.latte.net;

import android.content.Context;

import com.flj.latte.net.callback.IError;
import com.flj.latte.net.callback.IFailure;
import com.flj.latte.net.callback.ISuccess;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class RestClientBuilder {
    private String mUrl = null;
    private final LinkedHashMap<String, Object> PARAMS = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> HEADERS = new LinkedHashMap<>();
    private String mRaw = null;
    private ISuccess mISuccess = null;
    private IFailure mIFailure = null;
    private IError mIError = null;
    private Context mContext = null;

    /**
     * Package-private, so only classes in com.flj.latte.net can start a builder.
     */
    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder params(WeakHashMap<String, Object> params) {
        // Merges into the existing params, so a key already present takes the new value; a null
        // map throws NullPointerException.
        PARAMS.putAll(params);
        return this;
    }

    public final RestClientBuilder raw(String raw) {
        this.mRaw = raw;
        return this;
    }

    public final RestClientBuilder header(String name, String value) {
        HEADERS.put(name, value);
        return this;
    }

    public final RestClientBuilder loader(Context context) {
        this.mContext = context;
        return this;
    }

    public final RestClientBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestClientBuilder failure(IFailure iFailure) {
        this.mIFailure = iFailure;
        return this;
    }

    public final RestClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, PARAMS, HEADERS, mRaw, mISuccess, mIFailure, mIError, mContext);
    }
}
