/*
 * Shares user-generated content through the system share chooser, attaching a localized message
 * with a link built from the content source and id. shareUgcFun takes the image path when an image
 * URL is given and the text-only path otherwise. The image path downloads the bitmap with Glide
 * and writes it to a fixed PNG in the cache directory. It then shares that file through a
 * FileProvider URI, together with the text.
 */
package com.tallenex.digitoon.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tallenex.digitoon.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun shareUgcFun(
        activity: Activity,
        image: String?,
        source: SourceShare,
        id: Int,
        isShareFinished: ((Boolean) -> Unit)? = null
) {
    when {
        image != null -> shareImageUgcFun(activity, image, source, id, isShareFinished)
        else -> {
            shareVideoUgcFun(activity, source, id, isShareFinished)
        }
    }
}

fun shareImageUgcFun(
        activity: Activity,
        image: String,
        source: SourceShare,
        id: Int,
        isShareFinished: ((Boolean) -> Unit)? = null
) {
    // Guards against a second onResourceReady call, so the file write and the chooser run at most
    // once per request.
    var isOnResourceReady = false
    Glide.with(activity).asBitmap()
            .load(image)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (!isOnResourceReady) {
                        val file = convertBitmapToFile(activity, resource)
                        // The authority is the package name plus ".provider", and FileProvider
                        // needs a provider declared under that exact authority.
                        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)

                        ShareCompat.IntentBuilder(activity)
                                .setText(makeShareText(source, id))
                                .setStream(uri)
                                .setType("image/*")
                                .setChooserTitle(R.string.choose_share_app)
                                .startChooser()
                        isShareFinished?.invoke(true)
                    }
                    isOnResourceReady = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Clearing the load reports false to the caller.
                    isShareFinished?.invoke(false)
                }
            })
}

fun shareVideoUgcFun(
        activity: Activity,
        source: SourceShare,
        id: Int,
        isShareFinished: ((Boolean) -> Unit)? = null
) {
    // The callback hears false before the chooser starts and true right after it.
    isShareFinished?.invoke(false)
    ShareCompat.IntentBuilder(activity)
            .setText(makeShareText(source, id))
            .setType("text/plain")
            .setChooserTitle(R.string.choose_share_app)
            .startChooser()

    isShareFinished?.invoke(true)
}

private fun makeShareText(source: SourceShare, id: Int): String {
    val nameFa = source.fa
    val nameEn = source.en
    // For id 12 this gives "/12?Flavor=bazar", which is appended after the source's English name
    // in the link.
    val flavor = "/$id?Flavor=bazar"
    return "این $nameFa با " + " دیجیتون\u200cفان ساخته شده. \n" +
            "تو هم امتحانش کن. \n" +
            "https://app.example/fun/ugc/$nameEn$flavor"
}

private fun convertBitmapToFile(activity: Activity, bitmap: Bitmap?): File {
    // Save the bitmap as a png image in the cache directory
    try {
        val path = File(activity.cacheDir, "images").toString()
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Every share writes to the same images/image.png and overwrites the previous file; with a
        // null bitmap the file is left empty.
        val fOut = FileOutputStream("$dir/image.png")
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fOut)
        fOut.close()
    } catch (e: IOException) {
        // A failed write is only printed, and the same path is still returned.
        e.printStackTrace()
    }
    val directory = File(activity.cacheDir, "images")
    return File(directory, "image.png")
}
