/*
 * Sets a view's background from a colour string; Color.parseColor throws IllegalArgumentException
 * on malformed input.
 */
package com.tallenex.digitoon.util.databinder

import android.graphics.Color
import android.view.View
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

class ViewBindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter("backgroundColor")
        fun View.setBackground(backgroundColor: String){
            setBackgroundColor(Color.parseColor(backgroundColor))
        }
    }
}
