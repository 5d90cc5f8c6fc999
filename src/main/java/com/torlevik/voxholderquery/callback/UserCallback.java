/*
 * Turns an HTTP response into a `User` by reading the whole body as text and mapping the JSON with
 * Gson, leaving success and error handling to subclasses.
 */
package com.torlevik.voxholderquery.callback;

import com.google.gson.Gson;
import com.torlevik.voxholderquery.entity.User;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class UserCallback extends Callback<User> {

    @Override
    public User parseNetworkResponse(Response response, int id) throws IOException {
        // `string()` reads the entire body and closes it, so the body can be read only once.
        String string = response.body().string();
        // Gson returns null for an empty body and throws its unchecked syntax exception on
        // malformed JSON.
        User user = new Gson().fromJson(string, User.class);
        return user;
    }
}
