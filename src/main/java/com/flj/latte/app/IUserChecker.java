package com.flj.latte.app;

/**
 * Pair of callbacks that report whether a user is signed in.
 */
public interface IUserChecker {

    void onSignIn();

    void onNotSignIn();
}
