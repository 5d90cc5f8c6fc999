/*
 * Dialog pinned to the bottom whose three buttons all go through one internal listener. That
 * listener forwards each click to whatever listener is set at that moment.
 */
package com.flj.latte.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flj.latte.ui.R;

/**
 * 底部分享面板: 微信好友 (R.id.weixin)、朋友圈 (R.id.weixin_circle)、取消 (R.id.tvBottomMenuCancel),
 * 点击时交给当时设置的监听器
 */
public class CustomShareDialog extends Dialog {
    private View.OnClickListener mClickListener = null;

    public CustomShareDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, because Android rejects feature requests once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.latte_share_dialog);
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setClickListener may be called at any
                // point; with none set, clicks do nothing and the dialog stays open.
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
            }
        };
        findViewById(R.id.weixin).setOnClickListener(listener);
        findViewById(R.id.weixin_circle).setOnClickListener(listener);
        findViewById(R.id.tvBottomMenuCancel).setOnClickListener(listener);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height, pinned to the bottom by the gravity above.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
    }
}
