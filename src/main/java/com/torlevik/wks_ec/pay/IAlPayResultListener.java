/*
 * Callbacks that report each outcome of a payment, from success and in-progress to failure, cancel
 * or connection error.
 */
package com.torlevik.wks_ec.pay;

public interface IAlPayResultListener {

    void onPaySuccess();

    void onPaying();

    void onPayFail();

    void onPayCancel();

    void onPayConnectError();

}
