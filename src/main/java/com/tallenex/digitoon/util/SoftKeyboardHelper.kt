/*
 * Hides the soft keyboard for a fragment by asking its activity's InputMethodManager to close
 * input tied to the fragment view's window token.
 */
package com.tallenex.digitoon.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic

class SoftKeyboardHelper {

    companion object {
        @JvmStatic
        fun hideSoftKeyboard(fragment: Fragment) {
            // Any Throwable, including a failed cast, is caught and only printed, so callers get
            // no error from this call.
            try {
                val inputMethodManager = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
