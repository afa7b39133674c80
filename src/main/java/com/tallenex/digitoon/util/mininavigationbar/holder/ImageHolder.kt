/*
 * Holds either an image URL or a drawable resource id and loads one of them into an ImageView
 * through loadWithGlide, with a non-empty URL taking priority over the resource.
 */
package com.tallenex.digitoon.util.mininavigationbar.holder

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.tallenex.digitoon.util.extensions.loadWithGlide

data class ImageHolder(
    val url: String? = null,
    @DrawableRes val iconRes: Int = -1
) {
    constructor(url: String) : this(url, -1)
    constructor(@DrawableRes iconRes: Int) : this(null, iconRes)

    fun loadInto(imageView: ImageView) {
        if (url.isNullOrEmpty()) imageView.loadWithGlide(iconRes)
        else imageView.loadWithGlide(url)
    }
}
