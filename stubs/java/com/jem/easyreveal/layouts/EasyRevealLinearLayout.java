/*
 * Stand-in for com.jem.easyreveal.layouts.EasyRevealLinearLayout (the EasyReveal library; only on
 * JitPack, not served by Maven Central). A LinearLayout drawn through a clip path that its
 * ClipPathProvider gives for the revealed percent: reveal() animates it from its current percent to
 * 100 over revealAnimationDuration ms, hide() to 0 over hideAnimationDuration ms (0 ms is at once).
 * Without a provider it is drawn whole while any part is revealed, and not at all at 0. It
 * declares no XML attributes.
 */
package com.jem.easyreveal.layouts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jem.easyreveal.clippathproviders.ClipPathProvider;

public class EasyRevealLinearLayout extends LinearLayout {

    private ClipPathProvider clipPathProvider;
    private long revealAnimationDuration = 1000;
    private long hideAnimationDuration = 1000;
    private float currentPercent = 100f;
    private ValueAnimator animator;

    public EasyRevealLinearLayout(Context context) {
        this(context, null);
    }

    public EasyRevealLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRevealLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // draw() clips the background and the children alike, so it must run even when there is
        // no background.
        setWillNotDraw(false);
    }

    public ClipPathProvider getClipPathProvider() {
        return clipPathProvider;
    }

    public void setClipPathProvider(ClipPathProvider clipPathProvider) {
        this.clipPathProvider = clipPathProvider;
        invalidate();
    }

    public long getRevealAnimationDuration() {
        return revealAnimationDuration;
    }

    public void setRevealAnimationDuration(long revealAnimationDuration) {
        this.revealAnimationDuration = revealAnimationDuration;
    }

    public long getHideAnimationDuration() {
        return hideAnimationDuration;
    }

    public void setHideAnimationDuration(long hideAnimationDuration) {
        this.hideAnimationDuration = hideAnimationDuration;
    }

    public void reveal() {
        animateTo(100f, revealAnimationDuration);
    }

    public void hide() {
        animateTo(0f, hideAnimationDuration);
    }

    private void animateTo(float percent, long duration) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (duration <= 0) {
            setPercent(percent);
            return;
        }
        animator = ValueAnimator.ofFloat(currentPercent, percent);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setPercent((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setPercent(float percent) {
        currentPercent = percent;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (currentPercent <= 0f) {
            return;
        }
        if (currentPercent >= 100f || clipPathProvider == null) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPathProvider.getPath(currentPercent, this));
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
