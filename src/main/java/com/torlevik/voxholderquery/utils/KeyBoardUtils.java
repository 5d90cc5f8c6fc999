/*
 * Wraps one activity's InputMethodManager, fetched once in the constructor, to report whether an
 * input connection is active and to hide the soft keyboard for either the focused view or a given
 * view.
 */
package com.torlevik.voxholderquery.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘操作处理类
 */

public class KeyBoardUtils {
    private Activity mActivity=null;
    private InputMethodManager imm=null;

    public  KeyBoardUtils(Activity activity){
        this.mActivity=activity;
        imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 键盘是否显示
     * @return true show false no show
     */
    public boolean isKeyBoardDisplay(){
        // True while a view holds an input connection, which is not strictly the same as the
        // keyboard being visible.
        return imm.isAcceptingText();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (mActivity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(View view){
       if (view!=null)
           imm.hideSoftInputFromWindow(view.getWindowToken(),
                   InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
