/*
 * Data-binding adapters for TextView text colour, bold style and partly bold text; colours arrive
 * as strings parsed by Color.parseColor.
 */
package com.tallenex.digitoon.util.databinder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

class TextviewBindingAdapter {

    companion object {
        /**
         * Despite its name, this sets the text colour; parseColor throws IllegalArgumentException
         * for strings it cannot parse.
         */
        @JvmStatic
        @BindingAdapter("textColor")
        fun TextView.setBackground(textColor: String){
            setTextColor(Color.parseColor(textColor))
        }

        /**
         * Keeps the current typeface family and switches only its style.
         */
        @JvmStatic
        @BindingAdapter("isBold")
        fun TextView.setBold(isBold: Boolean){
            if (isBold)
                setTypeface(typeface, Typeface.BOLD)
            else
                setTypeface(typeface, Typeface.NORMAL)
        }

        @JvmStatic
        @BindingAdapter(requireAll = true, value = ["normal_text", "bold_text"])
        fun TextView.setBoldText(normalText: String, boldText: String){
            val spannable = SpannableStringBuilder(normalText)
            // When boldText is not in normalText, the text is shown without bold. Only the
            // first occurrence is bolded.
            val startIndexOfBold = normalText.indexOf(boldText)
            // For example, normal text "Pay now" with bold "now" gives index 4 and a span from 4
            // to 7. An empty boldText matches at 0 and gives an empty span.
            if (startIndexOfBold >= 0)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndexOfBold,
                    startIndexOfBold + boldText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            text = spannable
        }



    }
}
