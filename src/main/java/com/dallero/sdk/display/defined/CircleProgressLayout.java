/*
 * Stacks a circular progress indicator and a centered percentage label inside one RelativeLayout,
 * and exposes both through getters so callers set the progress value and the label text
 * themselves.
 */
package com.dallero.sdk.display.defined;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.github.lzyzsd.circleprogress.CircleProgress;

public class CircleProgressLayout extends RelativeLayout {

    /**
     * Circle progress
     */
    private CircleProgress mDonutProgress;

    /**
     * Text view Percent
     */
    private ADTextView mTxtPercent;


    /**
     * progress and percent text layout params
     */
    private RelativeLayout.LayoutParams mProgressParams, mTextViewParams;

    private Context mContext;

    public CircleProgressLayout(Context context) {
        this(context, null);
    }

    public CircleProgressLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    public CircleProgressLayout(Context context, AttributeSet attributeSet, int defStyleAttrs) {
        super(context, attributeSet, defStyleAttrs);
        mContext = context;

        init();
    }


    private void init() {
        mDonutProgress = new CircleProgress(mContext);
        mTxtPercent = new ADTextView(mContext);
        mTxtPercent.setTextColor(Color.parseColor("#ffffff"));
        mTxtPercent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTxtPercent.setGravity(Gravity.CENTER);


        // The progress fills the whole layout while the label wraps its text and is centered both
        // ways, so it sits in the middle of the circle.
        mProgressParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTextViewParams.addRule(CENTER_HORIZONTAL);
        mTextViewParams.addRule(CENTER_VERTICAL);

        // The label is added after the progress, so it is drawn on top of it.
        addView(mDonutProgress, mProgressParams);
        addView(mTxtPercent, mTextViewParams);
    }


    /**
     * Returns the label itself; this class never writes its text, so it stays empty until a caller
     * sets it.
     */
    public ADTextView getDonutPercent() {
        return mTxtPercent;
    }


    public CircleProgress getDonutProgress() {
        return mDonutProgress;
    }
}
