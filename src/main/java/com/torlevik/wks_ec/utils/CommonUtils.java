/*
 * Shows and hides the soft keyboard in three ways: through the fragment delegate given to the
 * constructor, through the InputMethodManager for a given EditText's window, or by toggling the
 * keyboard through the application context.
 */
package com.torlevik.wks_ec.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.flj.latte.app.Latte;

import me.yokeyword.fragmentation.SupportFragmentDelegate;

/**
 * 软键盘的显示与隐藏
 */
public class CommonUtils {

    private final SupportFragmentDelegate mDelegate;

    public CommonUtils(SupportFragmentDelegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * 隐藏键盘，没有焦点时不做任何事
     */
    public void hideKeyBoard() {
        mDelegate.hideSoftInput();
    }

    public void hideKeyBoard(EditText editText) {
        final InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 为当前获得焦点的输入框弹出键盘
     */
    public void displayKeyBoard() {
        final InputMethodManager imm = (InputMethodManager) Latte.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // showing hides it instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
