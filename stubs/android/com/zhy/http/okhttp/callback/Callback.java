// Stand-in for okhttputils (com.zhy.http.okhttp): turns an answer into T (on okhttp's thread) and receives it or
// the failure (on the main thread); id echoes the request's id(n).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Upload progress; this stand-in does not report any.
     */
    public void inProgress(float progress, long total, int id) {
    }
}
