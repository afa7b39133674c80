/*
 * Lays out one row of the app-link banner: an action button, a column holding the app title above
 * a small market logo, and the app icon. The constructor computes the scaled sizes first, then
 * creates the views, builds params from those sizes, styles the views and finally adds them, so
 * each step relies on the ones before it. ForceLinkLayout fills in the images and texts through
 * the getters and recolors the button with setActionBackground.
 */
package com.dallero.sdk.display.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallero.sdk.data.local.FileHandler;
import com.dallero.sdk.display.defined.ADTextView;
import com.dallero.sdk.display.spec.ViewSizes;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

public class ForceLinkView extends LinearLayout {

    private Context mContext;
    private Button mAction;
    private ADTextView mTitle;
    private ImageView mIcon, marketIcon;
    private LinearLayout contentLayout;
    private LinearLayout.LayoutParams iconParams, titleParams, contentParams, actionParams, marketParams;
    /**
     * All values are pixel sizes from scaleDimension, set once in createSizes before any params
     * are built.
     */
    private int margin5, margin8, buttonHeight, buttonMargin, maxButtonWidth, maxTextWidth, iconSize, marketLogoSize;

    public ForceLinkView(Context context) {
        this(context, null);
    }

    public ForceLinkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForceLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Right gravity packs the row toward the right edge when it is narrower than its parent.
        setGravity(Gravity.RIGHT);
        setOrientation(LinearLayout.HORIZONTAL);
        createSizes();
        init();
        createParams();
        beautify();
        addViews();
    }

    private void createSizes() {
        margin5 = ViewSizes.scaleDimension(mContext, ViewSizes.margin_5);
        margin8 = ViewSizes.scaleDimension(mContext, 8);
        buttonHeight = ViewSizes.scaleDimension(mContext, 36);
        buttonMargin = ViewSizes.scaleDimension(mContext, 11);
        maxButtonWidth = ViewSizes.scaleDimension(mContext, 82);
        maxTextWidth = ViewSizes.scaleDimension(mContext, 205);
        iconSize = ViewSizes.scaleDimension(mContext, 48);
        marketLogoSize = ViewSizes.scaleDimension(mContext,16);
    }

    private void init() {
        mAction = new Button(mContext);
        mTitle = new ADTextView(mContext);
        marketIcon = new ImageView(mContext);
        mIcon = new ImageView(mContext);
        contentLayout = new LinearLayout(mContext);
    }

    private void createParams() {
        iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // The right margin is twice the others, leaving extra space on the outer side of the icon,
        // which is the last child in the row.
        iconParams.setMargins(margin5, margin5, margin5 * 2, margin5);
        // The content column has a fixed width of maxTextWidth, and the title is capped at the
        // same width, so long names are cut off with an ellipsis instead of pushing the button
        // aside.
        contentParams = new LinearLayout.LayoutParams(maxTextWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(margin5, margin5, margin5, margin5);
        contentParams.gravity = Gravity.RIGHT;
        titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, margin5, 0, 0);
        marketParams = new LinearLayout.LayoutParams(marketLogoSize,marketLogoSize);
        marketParams.setMargins(0,margin5,0,0);
        // The height is fixed, and the width wraps the text up to the maxButtonWidth cap set just
        // below.
        actionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight);
        actionParams.setMargins(margin5, buttonMargin, margin5, buttonMargin);
        mAction.setMaxWidth(maxButtonWidth);
        mTitle.setMaxWidth(maxTextWidth);
        mTitle.setTypeface(mTitle.getTypeface(),Typeface.BOLD);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.RIGHT);
        mAction.setPadding(margin8, 0, margin8, 0);
    }

    private void beautify() {
        // This light text color stays unless generateActionBack gets a very light background
        // color.
        mAction.setTextColor(Color.parseColor("#FFFBFF"));
        generateActionBack(Color.parseColor("#2b6e3f"));
        mAction.setTypeface(makeTypeface());
        mAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ViewCompat.setElevation(mIcon, 3f);
        ViewCompat.setElevation(mAction, 5f);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitle.setTextColor(Color.parseColor("#dd2C261E"));
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setMaxLines(1);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mIcon.setAdjustViewBounds(true);
        marketIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        marketIcon.setAdjustViewBounds(true);
    }

    // Rounded action button background; switches to dark text on very light colors.
    private void generateActionBack(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        MrLog.printLog("ActionBack: red[" + red + "],green[" + green + "],blue["+blue+"]");
        // All three channels must exceed 200. For example, #FFFBFF gives 255, 251, 255 and
        // switches the text to dark gray, while the default #2b6e3f gives 43, 110, 63 and keeps
        // the light text.
        if (red > 200 && green > 200 && blue > 200) {
            mAction.setTextColor(Color.parseColor("#333333"));
        }
        // Eight radii make one x/y pair for each corner, all equal to margin5; the null inset
        // gives a solid rounded rectangle.
        float[] outerR = new float[]{margin5, margin5, margin5, margin5, margin5, margin5, margin5, margin5};
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(color);
        mAction.setBackground(drawable);
    }

    /**
     * The order in which views are added sets the row order: button, then the text column, then
     * the icon. The column stacks the title above the market logo.
     */
    private void addViews() {
        addView(mAction, actionParams);
        contentLayout.addView(mTitle, titleParams);
        contentLayout.addView(marketIcon,marketParams);
        addView(contentLayout, contentParams);
        addView(mIcon, iconParams);
    }

    /**
     * If the font file can't be resolved or loaded, the error is reported and the default typeface
     * is used instead.
     */
    private Typeface makeTypeface() {
        try {
            return Typeface.createFromFile(FileHandler.getResource(mContext, FileHandler.font).getPath());
        } catch (Exception e) {
            Utils.registerErrors(mContext, e, "ForceLinkView", "makeTypeface");
            return Typeface.DEFAULT;
        }
    }

    public Button getmAction() {
        return mAction;
    }

    public ADTextView getmTitle() {
        return mTitle;
    }

    public ImageView getMarketIcon() {
        return marketIcon;
    }

    public ImageView getmIcon() {
        return mIcon;
    }

    /**
     * Rebuilds the rounded background with the new color on each call, using the same light-color
     * text check.
     */
    public void setActionBackground(int color) {
        generateActionBack(color);
    }
}
