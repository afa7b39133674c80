/*
 * Holds default dp sizes for display views as mutable static ints and converts between dp and
 * pixels; scaleDimension uses the given context's density, while pxToDp and dpToPx use the
 * system-wide display metrics.
 */
package com.dallero.sdk.display.spec;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Default size for views used in display parent class
 */
public class ViewSizes {

    /**
     * The constant progress_size.
     */
    public static int progress_size = 30;

    /**
     * The constant progress_size_large.
     */
    public static int progress_size_large = 50;

    /**
     * progress line height
     */
    public static int progress_height = 3;

    /**
     * small margin
     */
    public static int margin_4 = 4;
    public static int margin_5 = 5;



    public static int end_pic_stroke = 4;

    /**
     * The constant icon_size.
     */
    public static int icon_size = 30;

    public static int icon_size_large = 56;

    public static int end_pic_padding = 4;


    public static int scaleDimension(Context context, int dim) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: dim 30 at density 2.75 gives 82.5, truncated to 82.
        return ((int) (dim * displayMetrics.density));
    }

    public static int pxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Multiplies before dividing to keep integer precision: 90 px at 480 dpi gives 90 * 160 /
        // 480 = 30 dp.
        return px * DisplayMetrics.DENSITY_DEFAULT / displayMetrics.densityDpi;
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return dp * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }


}
