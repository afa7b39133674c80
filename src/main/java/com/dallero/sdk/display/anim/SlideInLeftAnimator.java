/*
 * Slides a view in from the left while fading it from transparent to opaque.
 */
package com.dallero.sdk.display.anim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Slide In left animator
 */
public class SlideInLeftAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        // The offset is the parent width minus the view's left edge, e.g. 1080 - 100 = 980, so the
        // view starts at -980; the parent must be a ViewGroup for the cast.
        int dis = ((ViewGroup) target.getParent()).getWidth() - target.getLeft();

        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationX", -dis, 0)
        );
    }
}
