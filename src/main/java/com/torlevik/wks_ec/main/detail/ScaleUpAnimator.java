/*
 * Scales a view from 80% up to normal size, overshoots to 140%, settles through 120% and ends at
 * normal size. X and Y run together, so the view keeps its proportions.
 */
package com.torlevik.wks_ec.main.detail;

import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.nineoldandroids.animation.ObjectAnimator;

public class ScaleUpAnimator extends BaseViewAnimator {

    @Override
    protected void prepare(final View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1f, 1.4f, 1.2f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1f, 1.4f, 1.2f, 1f)
        );
    }
}
