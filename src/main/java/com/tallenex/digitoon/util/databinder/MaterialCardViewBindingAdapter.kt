/*
 * Sets a MaterialCardView stroke colour from a colour string given in a layout.
 */
package com.tallenex.digitoon.util.databinder

import android.graphics.Color
import androidx.databinding.BindingAdapter
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.JvmStatic

class MaterialCardViewBindingAdapter {

    companion object {
        @JvmStatic
        @BindingAdapter("strokeColor")
        fun MaterialCardView.setStrokeColor(strokeColor: String){
            // The Int argument resolves to the card's own setter rather than this String
            // extension, so the call does not recurse.
            setStrokeColor(Color.parseColor(strokeColor))
        }


    }
}
