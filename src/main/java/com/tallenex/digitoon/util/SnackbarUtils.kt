/*
 * Shows a long-duration Snackbar whose view is forced to right-to-left layout, and does nothing
 * when either the anchor view or the text is null.
 */
package com.tallenex.digitoon.util

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {
    fun showSnackbar(v: View?, snackbarText: String?) {
        if (v != null && snackbarText != null) {
            val snackbar = Snackbar.make(v, snackbarText, Snackbar.LENGTH_LONG)
            ViewCompat.setLayoutDirection(snackbar.view, ViewCompat.LAYOUT_DIRECTION_RTL)

            snackbar.show()
        }
    }
}
