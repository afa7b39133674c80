package com.dallero.sdk.display.anim;

import android.animation.Animator;

/**
 * Tells its listener when an animation has ended.
 */
public class AnimateListener implements Animator.AnimatorListener {

    public interface AnimationCompleteListener {
        void onAnimationComplete();
    }

    private final AnimationCompleteListener listener;

    public AnimateListener(AnimationCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationComplete();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
