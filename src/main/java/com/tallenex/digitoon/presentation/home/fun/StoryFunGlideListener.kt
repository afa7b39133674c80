/*
 * Ties an image item's Glide load to its timer: a ready image starts the fragment's animator and
 * hides the spinner, and a failed load shows the spinner.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class StoryFunGlideListener(
    private val fragment: StoryFunFragment,
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.binding?.progressBar?.visibility = View.VISIBLE
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?,
        dataSource: DataSource, isFirstResource: Boolean,
    ): Boolean {
        fragment.animator?.start()
        fragment.binding?.progressBar?.visibility = View.GONE
        // Returning false leaves the request unhandled, so Glide still puts the image or error
        // result on the target itself.
        return false
    }
}
