/*
 * Int formatting and conversions. The dp conversions use system density and truncate, so at
 * density 2.75, 10dp becomes 27px.
 */
package com.tallenex.digitoon.util.extensions

import android.content.res.Resources
import java.util.Locale

fun Int.addNumberSeparator(): String = String.format(Locale.getDefault(), "%,d", this)

fun Int.convertPxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Int.convertDpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Integer division truncates, so 25 percentOf 200 gives 12.
 */
infix fun Int.percentOf(value: Int): Int = if (this == 0) 0 else this * 100 / value
