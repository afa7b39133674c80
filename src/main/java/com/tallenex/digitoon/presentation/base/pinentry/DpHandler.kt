package com.tallenex.digitoon.presentation.base.pinentry

import android.content.Context
import android.util.DisplayMetrics

/**
 * Helper class used to handle operations related to dp
 */
class DpHandler {
    companion object {
        /**
         * Converts dp to pixels
         * @param ctx: Any context of the application
         * @param dp: integer value that is modified to be pixels
         * @return value in pixels that is equivalent to the given dp
         */
        fun dpToPx(ctx: Context, dp: Int): Int {
            // This uses the physical horizontal dpi rather than the density bucket, divided by
            // 160. For example, xdpi 320 gives a factor of 2.0, so 8 dp becomes 16 px.
            val logicalDensity = ctx.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
            return Math.round(dp * logicalDensity)
        }

        /**
         * Converts pixels to dp
         * @param ctx: Any context of the application
         * @param px: integer value that is converted to dp format
         * @return value in dp that is equivalent to the given pixels
         */
        fun pxToDp(ctx: Context, px: Int): Int {
            val logicalDensity = ctx.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
            // This is the inverse of dpToPx with the same xdpi factor. For example, 16 px at xdpi
            // 320 becomes 8 dp.
            return Math.round(px / logicalDensity)
        }
    }
}
