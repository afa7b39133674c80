/*
 * Extension helpers that style the first case-insensitive match of a substring in a
 * SpannableStringBuilder, encrypt text with AES into Base64, and build query strings through
 * android.net.Uri. Each helper returns a new value built from the receiver, and
 * removeNonAlphabetCharacters uses removeSpaces as its last step.
 */
package com.tallenex.digitoon.util.extensions

import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.HashMap
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

fun String.removeSpaces() = replace(" ", "")

/**
 * Both strings are lowercased in Locale.US, so only the first match is bolded, whatever its case.
 * For example, "Hello World" with "world" gives i=6 and e=11, which bolds "World". A blank target
 * or no match returns the text unstyled.
 */
fun String.makeThisTextBold(textToBold: String): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()
    if (textToBold.trim { it <= ' ' } != "") {
        val lowerTextToBold = textToBold.lowercase(Locale.US)
        val i = this.lowercase(Locale.US).indexOf(lowerTextToBold, ignoreCase = false)
        val e = i + lowerTextToBold.length
        if (i >= 0 && e >= 0) {
            if (i >= 0 && e >= 0) {
                spannable.append(this)
                spannable.setSpan(StyleSpan(Typeface.BOLD), i, e, 0)
            }
            return spannable
        } else {
            return spannable.append(this)
        }
    }
    return spannable.append(this)
}

/**
 * Uses the same search as makeThisTextBold, but colours the first match with the given color int
 * instead of bolding it.
 */
fun String.changeThisTextColor(textToChangeColor: String, color: Int): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()
    if (textToChangeColor.trim { it <= ' ' } != "") {
        val lowerTextToChangeColor = textToChangeColor.lowercase(Locale.US)
        val i = this.lowercase(Locale.US).indexOf(lowerTextToChangeColor, ignoreCase = false)
        val e = i + lowerTextToChangeColor.length
        if (i >= 0 && e >= 0) {
            if (i >= 0 && e >= 0) {
                spannable.append(this)
                spannable.setSpan(ForegroundColorSpan(color), i, e, 0)
            }
            return spannable
        } else {
            return spannable.append(this)
        }
    }
    return spannable.append(this)
}


/**
 * SHA-256 turns any key string into 32 bytes, which gives an AES-256 key. Sixteen random bytes go
 * ahead of the UTF-8 plaintext, and the whole array is encrypted with CBC and PKCS5 padding.
 */
fun String.encryptByAES(key: String): String {
    val messageDigest = MessageDigest.getInstance("SHA-256")
    messageDigest.update(key.toByteArray())
    val keyBytes = messageDigest.digest()

    val secretKey = SecretKeySpec(keyBytes, "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

    // Random block that is prepended to the plaintext
    val random = SecureRandom()
    val iv = ByteArray(16)
    random.nextBytes(iv)

    cipher.init(Cipher.ENCRYPT_MODE, secretKey, random)

    val ivAndEncryptedData = ByteArray(iv.size + this.toByteArray().size)
    System.arraycopy(iv, 0, ivAndEncryptedData, 0, iv.size)
    System.arraycopy(this.toByteArray(), 0, ivAndEncryptedData, iv.size, this.toByteArray().size)

    val encryptedBytes = cipher.doFinal(ivAndEncryptedData)
    return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
}

/**
 * appendQuery is added as already-encoded text, joined by & to any existing query: "a?x=1" with
 * "y=2" gives "a?x=1&y=2".
 */
fun String.appendQueryParam(appendQuery: String): String {
    val uri = Uri.parse(this)
    val oldQuery = uri.encodedQuery // could be null
    return uri.buildUpon().encodedQuery(
        if (oldQuery == null) appendQuery else "$oldQuery&$appendQuery"
    ).build().toString()

}

/**
 * Keeps only ASCII letters and digits, because spaces pass the regex but removeSpaces then strips
 * them: "A-b 1!" becomes "Ab1".
 */
fun String.removeNonAlphabetCharacters(): String {
    return Regex("[^A-Za-z0-9 ]").replace(this, "").removeSpaces()
}

/**
 * Values are encoded with Uri.encode but keys are not, and HashMap iteration decides the order of
 * new pairs. For example, "x?a=1" with {a=2, b="c d"} gives "x?a=1&b=c%20d".
 */
fun String.appendToUrl(param: HashMap<String, String>): String {
    val uri = Uri.parse(this)
    val oldQuery = uri.encodedQuery // could be null
    val query = StringBuilder()
    if (oldQuery?.isNotEmpty() == true)
        query.append(oldQuery)

    for (params in param.entries) {
        // A key is skipped when the query already holds a pair with exactly that key.
        if (query.toString().split("&").none { it.substringBefore("=") == params.key }) {
            val parm = "${params.key}=${Uri.encode(params.value)}"

            if (query.toString().isNotEmpty())
                query.append("&")
            query.append(parm)
        }
    }

    return uri.buildUpon().encodedQuery(query.toString()).build().toString()
}
