/*
 * Holds the end-of-animation callback and the quadratic Bezier point formula that BezierAnimation
 * uses.
 */
package com.flj.latte.ui.animation;

import android.graphics.PointF;

public class BezierUtil {

    public interface AnimationListener {
        void onAnimationEnd();
    }

    // 二阶贝塞尔曲线上 t (0..1) 处的点
    static PointF quadratic(float t, PointF start, PointF control, PointF end) {
        final float u = 1 - t;
        // At t 0.5 the point is 0.25 start + 0.5 control + 0.25 end.
        return new PointF(u * u * start.x + 2 * t * u * control.x + t * t * end.x,
                u * u * start.y + 2 * t * u * control.y + t * t * end.y);
    }
}
