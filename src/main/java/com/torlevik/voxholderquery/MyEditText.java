/*
 * Lets a multi-line text field scroll its own content inside a scrolling parent by asking that
 * parent not to intercept touches while the text can scroll.
 */
package com.torlevik.voxholderquery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 多行输入框：内容可滚动时自行处理滑动，不被外层ScrollView拦截
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            int action = event.getActionMasked();
            // Interception stays blocked for the whole gesture and is released on ACTION_UP or
            // ACTION_CANCEL, so the parent can scroll again once the finger lifts; text that fits
            // leaves the parent alone.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP
                    && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
