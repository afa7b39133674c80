/*
 * Builds the control overlay drawn over a video: a close button and a mute button in opposite top
 * corners, a loading spinner in the center, and a bottom strip that holds the link banner above a
 * thin progress bar. The constructor runs three steps in order: it creates the child views, builds
 * their layout params, and then attaches each view with its params. Callers reach the live
 * children through the getters to attach listeners and update progress or visibility.
 */
package com.dallero.sdk.display.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.display.defined.ADTextView;
import com.dallero.sdk.display.defined.AnimatedProgressBar;
import com.dallero.sdk.display.image.CloseView;
import com.dallero.sdk.display.spec.ViewSizes;
import com.dallero.sdk.utils.Utils;

import java.util.Random;

public class ControllerView extends RelativeLayout {

    /**
     * Tag passed to Utils.registerErrors so that failures in this view can be traced back to it.
     */
    private String className = "ControllerView";

    private CloseView mClose;
    private ProgressBar mLoading;
    private ImageView mMute;
    private AnimatedProgressBar mProgress;
    private ADTextView mRemainingTime;
    private ForceLinkLayout mForceLink;
    private LinearLayout mBottom;
    /**
     * These params are built once in layoutParams and used once in addViews; no other method
     * changes them.
     */
    private RelativeLayout.LayoutParams mCloseParams;
    private RelativeLayout.LayoutParams mMuteParams;
    private LinearLayout.LayoutParams mProgressParams;
    private LinearLayout.LayoutParams mRemainingTimeParams;
    private RelativeLayout.LayoutParams mBottomParams;
    private RelativeLayout.LayoutParams mForceLinkParams;
    private RelativeLayout.LayoutParams mLoadingParams;

    public ControllerView(Context context) {
        this(context, null);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends up here. The order init, layoutParams, addViews matters because
     * addViews needs both the views and their params to be non-null.
     */
    public ControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        layoutParams();
        addViews();
    }

    /**
     * alignView must come after createCloseParams and createMuteParams, because it adds rules to
     * those two objects and would dereference null if called earlier.
     */
    private void layoutParams() {
        createRemainingParams();
        createProgressParams();
        createBottomParams();
        createCloseParams();
        createMuteParams();
        alignView();
        createLoadingParams();
        createForceLinkParams();
    }

    /**
     * Children are drawn in the order they are added, so the loading spinner, added last, sits
     * above the buttons and the bottom strip. Inside mBottom, the vertical orientation puts the
     * link banner above the progress bar.
     */
    private void addViews() {
        addView(mClose, mCloseParams);
        addView(mMute, mMuteParams);
        mBottom.addView(mForceLink, mForceLinkParams);
        mBottom.addView(mProgress, mProgressParams);
        addView(mBottom, mBottomParams);
        addView(mLoading, mLoadingParams);
    }

    private void init() {
        mClose = new CloseView(getContext());
        mMute = new ImageView(getContext());
        // Passing the horizontal style attribute makes this a flat bar instead of the default
        // spinning indicator.
        mProgress = new AnimatedProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mLoading = new ProgressBar(getContext());
        mForceLink = new ForceLinkLayout(getContext());
        mRemainingTime = new ADTextView(getContext());
        mRemainingTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mRemainingTime.setTextColor(Color.parseColor("#eeeeee"));
        mRemainingTime.setGravity(Gravity.CENTER);
        mBottom = new LinearLayout(getContext());
        mBottom.setOrientation(LinearLayout.VERTICAL);
        mBottom.setGravity(Gravity.CENTER);
        // If the icon file can't be resolved or read, the error is reported and the mute button is
        // left without an image; construction still completes.
        try {
            mMute.setImageURI(Uri.fromFile(FileHandler.getResource(getContext(), FileHandler.ic_volum_enable)));
        } catch (Exception e) {
            Utils.registerErrors(getContext(), e, className, "init");
        }
        setProgressDrawable();
    }

    /**
     * Builds a two-layer drawable: a fully transparent fill as the background, and a solid fill
     * wrapped in a ClipDrawable that reveals itself from the start edge horizontally in proportion
     * to its level. The two ids tag the layers as a ProgressBar's background and progress.
     */
    private void setProgressDrawable() {
        ShapeDrawable background = new ShapeDrawable();
        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(Color.parseColor("#00000000"));
        ShapeDrawable progress = new ShapeDrawable();
        progress.getPaint().setStyle(Paint.Style.FILL);
        progress.getPaint().setColor(Color.parseColor("#2b6e3f"));
        ClipDrawable mProgressClip = new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL);
        LayerDrawable ld = new LayerDrawable(new Drawable[]{background, mProgressClip});
        ld.setId(0, android.R.id.background);
        ld.setId(1, android.R.id.progress);
    }

    /**
     * The close button is a square of scaled size 30 pinned to the top, with equal margins on all
     * sides; its left or right side is decided later in alignView.
     */
    private void createCloseParams() {
        int size = ViewSizes.scaleDimension(getContext(), 30);
        int margin = ViewSizes.scaleDimension(getContext(), ViewSizes.margin_5);
        mCloseParams = new RelativeLayout.LayoutParams(size, size);
        mCloseParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        mCloseParams.setMargins(margin, margin, margin, margin);
    }

    /**
     * Same size and margins as the close button, so the two buttons mirror each other once
     * alignView puts them on opposite sides.
     */
    private void createMuteParams() {
        int size = ViewSizes.scaleDimension(getContext(), 30);
        int margin = ViewSizes.scaleDimension(getContext(), ViewSizes.margin_5);
        mMuteParams = new RelativeLayout.LayoutParams(size, size);
        mMuteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        mMuteParams.setMargins(margin, margin, margin, margin);
    }

    // Randomly places the mute and close buttons on opposite top corners.
    private void alignView() {
        // nextInt(2) returns 0 or 1 with equal odds, so each instance picks one of two mirror
        // arrangements at construction time and keeps it. On API 17 and later, START/END rules are
        // added next to the LEFT/RIGHT rules so the pair also follows the layout direction.
        if (new Random().nextInt(2) == 0) {
            mMuteParams.addRule(ALIGN_PARENT_RIGHT, 1);
            mCloseParams.addRule(ALIGN_PARENT_LEFT, 1);
            if (Build.VERSION.SDK_INT >= 17) {
                mMuteParams.addRule(ALIGN_PARENT_END, 1);
                mCloseParams.addRule(ALIGN_PARENT_START, 1);
            }
        } else {
            mMuteParams.addRule(ALIGN_PARENT_LEFT, 1);
            mCloseParams.addRule(ALIGN_PARENT_RIGHT, 1);
            if (Build.VERSION.SDK_INT >= 17) {
                mMuteParams.addRule(ALIGN_PARENT_START, 1);
                mCloseParams.addRule(ALIGN_PARENT_END, 1);
            }
        }
    }

    /**
     * Full width and content height, anchored to the bottom edge, so the strip grows upward as its
     * children are measured.
     */
    private void createBottomParams() {
        mBottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mBottomParams.addRule(ALIGN_PARENT_BOTTOM, 1);
        mBottomParams.addRule(CENTER_HORIZONTAL, 1);
    }

    /**
     * The bar fills the strip's width at a scaled height of 4.
     */
    private void createProgressParams() {
        int height = ViewSizes.scaleDimension(getContext(), 4);
        mProgressParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        int margin = ViewSizes.scaleDimension(getContext(), ViewSizes.margin_5);
    }

    /**
     * A width of zero with weight 1 lets a horizontal LinearLayout give this view all of the
     * leftover width, with its content centered.
     */
    private void createRemainingParams() {
        mRemainingTimeParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        mRemainingTimeParams.gravity = Gravity.CENTER;
        mRemainingTimeParams.weight = 1;
    }

    /**
     * Gives the link banner a fixed scaled height of 58 across the full width.
     */
    private void createForceLinkParams() {
        int height = ViewSizes.scaleDimension(getContext(), 58);
        mForceLinkParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        mForceLinkParams.addRule(ALIGN_PARENT_BOTTOM, 1);
    }

    /**
     * A square of scaled size 50, centered both horizontally and vertically in the overlay.
     */
    private void createLoadingParams() {
        int size = ViewSizes.scaleDimension(getContext(), 50);
        mLoadingParams = new RelativeLayout.LayoutParams(size, size);
        mLoadingParams.addRule(CENTER_HORIZONTAL, 1);
        mLoadingParams.addRule(CENTER_VERTICAL, 1);
    }

    /**
     * The getters return the live child views, so changes made through them show up directly in
     * this overlay.
     */
    public CloseView getmClose() {
        return mClose;
    }

    public ProgressBar getLoading() {
        return mLoading;
    }

    public ImageView getmMute() {
        return mMute;
    }

    public AnimatedProgressBar getmProgress() {
        return mProgress;
    }

    public ADTextView getmRemainingTime() {
        return mRemainingTime;
    }

    public ForceLinkLayout getmForceLinkView() {
        return mForceLink;
    }
}
