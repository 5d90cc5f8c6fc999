// Stand-in for okhttputils (com.zhy.http.okhttp): the parts every request builder shares.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String mUrl = null;
    protected int mId = 0;
    protected final Map<String, String> mParams = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        mUrl = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T id(int id) {
        mId = id;
        return (T) this;
    }

    public abstract RequestCall build();
}
