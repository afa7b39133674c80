/*
 * View helpers that show or hide the soft keyboard, draw a view into a bitmap, and set visibility.
 */
package com.tallenex.digitoon.util.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        // InputMethodManager has no requestFocus, so this call goes to the View, which gains focus
        // before the keyboard is shown.
        requestFocus()
        this.showSoftInput(this@showKeyboard, 0)
    }
}

/**
 * Returns the manager's result, or false when the call throws a RuntimeException.
 */
fun View.hideKeyboard(): Boolean {
    return try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (ignored: RuntimeException) {
        false
    }
}

/**
 * Replaces layoutParams with wrap-content params and measures without limits, so the bitmap takes
 * the content's natural size. A zero width or height makes createBitmap throw.
 */
fun View.toBitmap(): Bitmap {
    layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
    val returnedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val c = Canvas(returnedBitmap)
    layout(left, top, right, bottom)
    draw(c)
    return returnedBitmap
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.ifTrueThenVisibleElseGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE

}
