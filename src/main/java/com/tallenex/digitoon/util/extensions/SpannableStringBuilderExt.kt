package com.tallenex.digitoon.util.extensions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.util.Locale

/**
 * Bold a word contains in the string of SpannableStringBuilder
 *
 * @param textToBold : Word to Bold
 * @return : Bold word on string
 */
fun SpannableStringBuilder.makeThisTextBold(textToBold: String): SpannableStringBuilder {
    // The receiver is copied rather than changed, so the caller's builder keeps no span.
    val stringBuilder =
        SpannableStringBuilder() // Construct a new SpannableStringBuilder for the final text

    // Find the starting position of the text to bold
    var start: Int
    var end: Int
    val charSequence: CharSequence = textToBold
    var firstWhitespaceFound = false

    // Remove whitespaces from both sides of the search string
    charSequence.let {
        if (it.isNotEmpty()) {
            start = 0
            end = charSequence.length - 1
            while (start <= end) {
                val c = charSequence[if (!firstWhitespaceFound) start else end]
                // Any char with code up to 32, control chars and space included, counts as
                // whitespace, the same test String.trim uses.
                val whitespaceCharacter = c.code <= 32
                if (!firstWhitespaceFound) {
                    if (!whitespaceCharacter)
                        firstWhitespaceFound = true
                    else
                        start++
                } else {
                    // Once the left edge is found the loop scans back from the right end; start
                    // never moves again.
                    if (!whitespaceCharacter) break else end--
                }
            }

            // Only search when the trimmed text is not blank
            val whitespaceFreeText: CharSequence = charSequence.subSequence(start, end + 1)
            // The blank check uses the trimmed text, but the search below still uses the untrimmed
            // textToBold, so surrounding spaces must match too.
            if (whitespaceFreeText.toString() != "") {
                // Lowercasing with Locale.US makes the match case-insensitive; only the first
                // match gets the span.
                val boldStartIndex: Int = toString().lowercase(Locale.US)
                    .indexOf(textToBold.lowercase(Locale.US), 0, false)
                val boldEndIndex: Int =
                    boldStartIndex + textToBold.lowercase(Locale.US).length

                // Bold the relevant text from the original SpannableStringBuilder
                if (boldStartIndex >= 0 && boldEndIndex >= 0) {
                    stringBuilder.append(this)
                    stringBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldStartIndex,
                        boldEndIndex,
                        0
                    )
                    return stringBuilder
                }
            }
        }
    }
    // With no match or blank search text, an unstyled copy comes back.
    return stringBuilder.append(this)
}


fun SpannableStringBuilder.changeThisTextColor(
    textToChangeColor: String,
    color: Int
): SpannableStringBuilder {
    val stringBuilder =
        SpannableStringBuilder() // Construct a new SpannableStringBuilder for the final text

    // Find the starting position of the text to bold
    var start: Int
    var end: Int
    val charSequence: CharSequence = textToChangeColor
    var firstWhitespaceFound = false

    // Remove whitespaces from both sides of the search string
    charSequence.let {
        if (it.isNotEmpty()) {
            start = 0
            end = charSequence.length - 1
            while (start <= end) {
                val c = charSequence[if (!firstWhitespaceFound) start else end]
                val whitespaceCharacter = c.code <= 32
                if (!firstWhitespaceFound) {
                    if (!whitespaceCharacter)
                        firstWhitespaceFound = true
                    else
                        start++
                } else {
                    if (!whitespaceCharacter) break else end--
                }
            }

            // Only search when the trimmed text is not blank
            val whitespaceFreeText: CharSequence = charSequence.subSequence(start, end + 1)
            // Same trimming and matching rules as makeThisTextBold: only the first
            // case-insensitive match of the untrimmed text gets the color.
            if (whitespaceFreeText.toString() != "") {
                val boldStartIndex: Int = toString().lowercase(Locale.US)
                    .indexOf(textToChangeColor.lowercase(Locale.US), 0, false)
                val boldEndIndex: Int =
                    boldStartIndex + textToChangeColor.lowercase(Locale.US).length

                // Set color color for the relevant text from the original SpannableStringBuilder
                if (boldStartIndex >= 0 && boldEndIndex >= 0) {
                    stringBuilder.append(this)
                    // A flags value of 0 behaves as SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at
                    // either edge later is not colored.
                    stringBuilder.setSpan(
                        ForegroundColorSpan(color),
                        boldStartIndex,
                        boldEndIndex,
                        0
                    )
                    return stringBuilder
                }
            }
        }
    }
    return stringBuilder.append(this)
}
