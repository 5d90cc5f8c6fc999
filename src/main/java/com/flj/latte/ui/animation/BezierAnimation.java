/*
 * Flies a temporary image view from the centre of one view to the centre of another along a
 * quadratic Bezier arc, drawn on top of the activity's decor view. Both endpoints are converted
 * into decor-view coordinates. A ValueAnimator samples the arc through BezierUtil.quadratic, and
 * at the end the image is removed before the optional listener runs.
 */
package com.flj.latte.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flj.latte.delegates.LatteDelegate;

/**
 * 加入购物车: 图片沿曲线从 start 飞到 target, 结束后移除并回调
 */
public class BezierAnimation {

    public static void addCart(LatteDelegate delegate, View start, View target, final ImageView flying,
                               final BezierUtil.AnimationListener listener) {
        final ViewGroup root = (ViewGroup) delegate.getActivity().getWindow().getDecorView();
        // Side of the flying image is 40dp in pixels, e.g. 80 px at density 2.
        final int size = (int) (40 * root.getResources().getDisplayMetrics().density);
        final int[] rootLocation = new int[2];
        final int[] startLocation = new int[2];
        final int[] targetLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        start.getLocationInWindow(startLocation);
        target.getLocationInWindow(targetLocation);
        // Top-left position that puts the image's centre on the start view's centre, relative to
        // the decor view.
        final PointF from = new PointF(startLocation[0] - rootLocation[0] + (start.getWidth() - size) / 2f,
                startLocation[1] - rootLocation[1] + (start.getHeight() - size) / 2f);
        final PointF to = new PointF(targetLocation[0] - rootLocation[0] + (target.getWidth() - size) / 2f,
                targetLocation[1] - rootLocation[1] + (target.getHeight() - size) / 2f);
        // Control point sits four image sizes above the higher endpoint, which gives an upward
        // arc; e.g. from.y 600, to.y 100 and size 80 give control y -220.
        final PointF control = new PointF((from.x + to.x) / 2, Math.min(from.y, to.y) - 4 * size);
        // flying must not already have a parent, because addView throws IllegalStateException for
        // such a child.
        root.addView(flying, new ViewGroup.LayoutParams(size, size));
        flying.setX(from.x);
        flying.setY(from.y);

        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final PointF p = BezierUtil.quadratic((float) animation.getAnimatedValue(), from, control, to);
                flying.setX(p.x);
                flying.setY(p.y);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(flying);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }
}
