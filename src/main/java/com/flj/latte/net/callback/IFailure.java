/*
 * Callback with no arguments, invoked to report a failure.
 */
package com.flj.latte.net.callback;

public interface IFailure {
    void onFailure();
}
