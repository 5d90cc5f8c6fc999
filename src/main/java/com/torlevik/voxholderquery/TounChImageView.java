/*
 * Scales an image with a two-finger pinch between 1x and 4x, while single-finger touches still go
 * through normal ImageView handling such as clicks.
 */
package com.torlevik.voxholderquery;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片，单击仍按点击处理
 */
public class TounChImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;

    public TounChImageView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The running scale is multiplied by each step's factor and clamped to 1..4; at
                // 3.5 a factor of 1.2 would give 4.2, which is kept at 4.
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // During multi-touch or an active pinch the event is consumed and the parent is told not
        // to intercept, so a scrolling or paging parent can't take over the gesture.
        if (event.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
