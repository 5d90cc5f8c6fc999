/*
 * Callback that receives a response as one string.
 */
package com.flj.latte.net.callback;

public interface ISuccess {
    void onSuccess(String response);
}
