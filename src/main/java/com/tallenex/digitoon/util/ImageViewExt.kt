/*
 * Extension functions on ImageView that load images through Glide and switch the view between a
 * dimmed, non-interactive state and a normal one. The String overload picks an SVG or a bitmap
 * pipeline from the URL suffix, the Int overload loads a drawable resource, and the Any overload
 * forwards to one of the two by runtime type. Every load shows the same error drawable when it
 * fails.
 */
package com.tallenex.digitoon.util

import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tallenex.digitoon.R
import com.tallenex.digitoon.util.helper.glide.SvgSoftwareLayerSetter

fun ImageView.loadImage(imageUrl: String) {
    val options = RequestOptions()
        .error(R.drawable.ic_error_black_24dp)

    // The suffix test is case-sensitive, so "logo.SVG" takes the bitmap path below.
    if (imageUrl.endsWith(".svg")) {
        Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .error(R.drawable.ic_error_black_24dp)
            .listener(SvgSoftwareLayerSetter())
            .load(Uri.parse(imageUrl))
            .into(this)
    } else {
        Glide.with(context)
            .setDefaultRequestOptions(options)
            .load(imageUrl)
            .into(this)
    }
}

fun ImageView.loadImage(@DrawableRes image: Int) {
    val options = RequestOptions()
        .error(R.drawable.ic_error_black_24dp)
    Glide.with(context)
        .setDefaultRequestOptions(options)
        .load(image)
        .into(this)
}

/**
 * Inputs that are neither String nor Int fall through the when and load nothing.
 */
fun ImageView.loadImage(input: Any) {
    when (input) {
        is String -> {
            loadImage(input)
        }
        is Int -> {
            loadImage(input)
        }
    }
}


fun ImageView.loadRoundedCornerImage(imageUrl: String, radiusInDp: Int) {
    val options = RequestOptions()
        .error(R.drawable.ic_error_black_24dp)
        .transform(RoundedCorners(radiusInDp))
    Glide.with(context)
        .setDefaultRequestOptions(options)
        .load(imageUrl)
        .into(this)
}

fun ImageView.disable() {
    isClickable = false
    isFocusable = false
    // Alpha 0.4 shows the view faded; enable restores full opacity along with both flags.
    alpha = 0.4F
}

fun ImageView.enable() {
    isClickable = true
    isFocusable = true
    alpha = 1F
}
