/*
 * Callback that receives an int code and a message string on error.
 */
package com.flj.latte.net.callback;

public interface IError {
    void onError(int code, String msg);
}
