/*
 * Loads images into an ImageView through Glide from a URL, a drawable or a resource id. Null
 * inputs are ignored and leave the view as it is. The nullable-URL variants go through the
 * generated GlideApp with a placeholder colour, full disk caching and a fade-in. The callback
 * variant instead reports success, with the drawable, or failure, with null.
 */
package com.tallenex.digitoon.util.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tallenex.digitoon.R
import com.tallenex.digitoon.util.helper.glide.GlideApp

internal fun ImageView.loadWithGlide(
    url: String,
    onLoadingFinished: (Boolean, Drawable?) -> Unit = { _, _ -> }
) {

    val listener = object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(true, resource)
            // Returning false lets Glide still deliver the resource or error to the view target,
            // so the listener only observes.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(false, null)
            return false
        }
    }
    // Scoping the request to the view ties it to the enclosing fragment or activity lifecycle,
    // unlike the overloads that use the context.
    Glide.with(this).load(url).listener(listener).into(this)
}

fun ImageView.loadWithGlide(drawable: Drawable?) {
    drawable ?: return
    Glide.with(context).load(drawable).into(this)
}

fun ImageView.loadWithGlide(imageUrl: String?) {
    imageUrl?.let {
        GlideApp.with(context)
            .setDefaultRequestOptions(
                RequestOptions().placeholder(R.color.place_holder)
            )
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(
                GenericTransitionOptions.with(R.anim.abc_fade_in)
            )
            .into(this)
    }
}

fun ImageView.loadWithGlide(resourceId: Int?) {
    resourceId ?: return
    Glide.with(context).load(resourceId).into(this)
}

/**
 * Same as loadWithGlide(String?), except that SIZE_ORIGINAL decodes at the source image's full
 * dimensions instead of the view's size, so large images use more memory.
 */
fun ImageView.loadWithGlideOriginalSize(imageUrl: String?) {
    imageUrl?.let {
        GlideApp.with(context)
            .setDefaultRequestOptions(
                RequestOptions().placeholder(R.color.place_holder)
            )
            .load(imageUrl)
            .override(Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(
                GenericTransitionOptions.with(R.anim.abc_fade_in)
            )
            .into(this)
    }
}
