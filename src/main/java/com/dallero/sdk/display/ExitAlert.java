/*
 * Builds a modal alert whose content is a rounded vertical layout holding a title, a right-aligned
 * message and a horizontal row of two text buttons, all made in code by the constructor. The
 * window is sized to 85 percent of the screen width, and two animator sets scale and fade the root
 * layout in and out over the same duration. show() starts the enter animation and shows the
 * window, while exitDialog() plays the exit animation and dismisses only once it ends. Callers
 * attach behaviour to the two buttons through the listener setters, since the dialog itself does
 * nothing on click.
 */
package com.dallero.sdk.display;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import androidx.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.dallero.sdk.display.defined.ADTextView;
import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.display.spec.ViewSizes;

/**
 * Dialog to notify user if he want to exit video view by showing a advert message
 */
public class ExitAlert extends Dialog {

    /**
     * Length in milliseconds shared by the enter and exit animations.
     */
    private static final int DURATION = 250;

    /**
     * Root layout
     */
    private LinearLayout mRoot;

    /**
     * title textview
     */
    private ADTextView mTitle;

    /**
     * Message textView
     */
    private ADTextView mText;

    /**
     * Action Layout
     */
    private LinearLayout mActionLayout;


    /**
     * Accept button
     */
    private ADTextView mAccept;


    /**
     * Cancel button
     */
    private ADTextView mCancel;


    private AnimatorSet mEnterAnimation, mExitAnimation;


    /**
     * Context
     */
    private Context mContext;


    public ExitAlert(@NonNull Context context) {
        super(context);
        // Stored before init(), which builds every view from this context.
        mContext = context;
        init();
    }


    private void init() {

        // Window features must be requested before setContentView adds content, so this comes
        // first; the transparent window background lets the rounded root shape show its corners.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mRoot = new LinearLayout(mContext);
        mRoot.setOrientation(LinearLayout.VERTICAL);

        /**
         * set root background
         */
        setBackground();


        /**
         * padding 5
         */
        int p5 = ViewSizes.scaleDimension(mContext, 5);

        /**
         * padding 8
         */
        int p8 = ViewSizes.scaleDimension(mContext, 8);


        /**
         * padding 12
         */
        int p12 = ViewSizes.scaleDimension(mContext, 12);

        /**
         * padding 16
         */
        int p16 = ViewSizes.scaleDimension(mContext, 16);


        /**
         * title textView
         */
        mTitle = new ADTextView(mContext);
        mTitle.setText("توجه");
        mTitle.setTextStyle(Typeface.BOLD);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setPadding(0, p16, p16, p8);


        /**
         * message textView
         */
        mText = new ADTextView(mContext);
        mText.setText("در صورت بستن ویدیو، جایزه ای به شما تعلق نمی گیرد");
        mText.setGravity(Gravity.RIGHT);
        mText.setTextColor(Color.parseColor("#333333"));
        mText.setPadding(p8, p5, p16, p8);


        /**
         * Action Layout
         */
        mActionLayout = new LinearLayout(mContext);
        mActionLayout.setOrientation(LinearLayout.HORIZONTAL);
        mActionLayout.setPadding(p16, p8, p16, p8);


        /**
         * accept button
         */
        mAccept = new ADTextView(mContext);
        mAccept.setText("بستن ویدیو");
        mAccept.setTextColor(Color.parseColor("#333333"));
        mAccept.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mAccept.setPadding(p8, p8, p8, p8);


        /**
         * cancel button
         */
        mCancel = new ADTextView(mContext);
        mCancel.setText("ادامه ویدیو");
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mCancel.setTextStyle(Typeface.BOLD);
        mCancel.setTextColor(Color.parseColor("#333333"));
        mCancel.setPadding(p12, p8, p8, p8);


        // Views are added in order, so the action row holds the accept button before the cancel
        // button, and the root stacks title, message, then the row.
        mActionLayout.addView(mAccept);
        mActionLayout.addView(mCancel);
        mRoot.addView(mTitle);
        mRoot.addView(mText);
        mRoot.addView(mActionLayout);


        setContentView(mRoot);


        // Example: if the screen width helper returns 1080, the dialog is (int)(1080 * 0.85) = 918
        // pixels wide; the cast truncates any fraction.
        int width = (int) (UIHandler.getScreenWidthSize(mContext) * 0.85f);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the window's other settings, so only width and
        // height change.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setStartAnimation();
        setExitAnimation();
    }


    /**
     * Paints mRoot with a light gray rectangle whose corners are rounded by 8 scaled units; it
     * dereferences mRoot, so it must run after mRoot is created.
     */
    private void setBackground() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(ViewSizes.scaleDimension(mContext, 8));
        shape.setColor(Color.parseColor("#dddddd"));

        // setBackground exists from API 16 (Jelly Bean); older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRoot.setBackground(shape);
        } else {
            mRoot.setBackgroundDrawable(shape);
        }

    }


    /**
     * set exit animation
     */
    private void setExitAnimation() {
        // Shrinks the root to nothing while fading it out, the reverse of the enter set.
        mExitAnimation = new AnimatorSet();
        mExitAnimation.playTogether(
                ObjectAnimator.ofFloat(mRoot, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(mRoot, "scaleY", 1f, 0f),
                ObjectAnimator.ofFloat(mRoot, "alpha", 1f, 0f)
        );
        // A factor above 1 makes the slow-down toward the end stronger than the default.
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5f);
        mExitAnimation.setInterpolator(interpolator);
        mExitAnimation.setDuration(DURATION);
    }


    /**
     * set start animation
     */
    private void setStartAnimation() {
        mEnterAnimation = new AnimatorSet();
        mEnterAnimation.playTogether(
                ObjectAnimator.ofFloat(mRoot, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(mRoot, "scaleY", 0f, 1f),
                ObjectAnimator.ofFloat(mRoot, "alpha", 0f, 1f)
        );

        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5f);
        mEnterAnimation.setInterpolator(interpolator);
        mEnterAnimation.setDuration(DURATION);
    }


    /**
     * The dismiss is deferred to the exit animation's end callback, so the layout visibly shrinks
     * away before the window closes.
     */
    public void exitDialog() {
        mExitAnimation.start();
        mExitAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ExitAlert.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void show() {
        // The enter set starts from scale 0 and alpha 0, so the root grows from nothing as the
        // window becomes visible.
        mEnterAnimation.start();
        super.show();

        // Every callback of this listener is empty, so it changes nothing about the enter
        // animation.
        mEnterAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Clicks go straight to the caller's listener; the dialog neither dismisses nor animates by
     * itself, so the listener must call exitDialog or dismiss when the dialog should close.
     */
    public void setAcceptClickListener(View.OnClickListener onAcceptClick) {
        mAccept.setOnClickListener(onAcceptClick);
    }

    public void setDeclineClickListener(View.OnClickListener onDeclineClick) {
        mCancel.setOnClickListener(onDeclineClick);
    }
}
