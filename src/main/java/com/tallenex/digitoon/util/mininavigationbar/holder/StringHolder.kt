/*
 * Holds either literal text or a string resource id for a TextView; loadInto shows the literal
 * text when it is non-empty and otherwise sets the resource id.
 */
package com.tallenex.digitoon.util.mininavigationbar.holder

import android.widget.TextView
import androidx.annotation.StringRes

data class StringHolder(
    val textString: CharSequence? = null,
    @StringRes val textRes: Int = -1
) {
    constructor(textString: String) : this(textString, -1)
    constructor(@StringRes textRes: Int) : this(null, textRes)

    fun loadInto(textView: TextView) {
        if (textString.isNullOrEmpty()) textView.setText(textRes) else textView.text = textString
    }
}
