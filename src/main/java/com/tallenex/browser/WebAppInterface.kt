/*
 * Exposes methods that page JavaScript can call through @JavascriptInterface to copy text, share
 * text or an image, open view or edit intents and start the video player. Each intent method
 * builds an Intent, wraps it in a chooser and starts it from the held Context, catching any
 * Throwable so a failure is only printed. The image share loads the URL with Glide on the main
 * looper, saves the bitmap as a JPEG through getBitmapFromView and attaches the returned content
 * URI. showVideo needs the Context to be an Activity.
 */
package com.tallenex.browser

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Instantiate the interface and set the context  */
class WebAppInterface(private val mContext: Context) {
    @JavascriptInterface
    fun copyToClipboard(textCopied: String?) {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", textCopied)
        // Replaces whatever clip the system clipboard currently holds.
        clipboard.setPrimaryClip(clip)
    }

    @JavascriptInterface
    fun shareIntent(text: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            // A null chooser title still forces the system picker rather than a remembered default
            // app.
            val chooser = Intent.createChooser(intent, null)
            mContext.startActivity(chooser)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @JavascriptInterface
    fun shareIntent(text: String, image: String) {
        // JavascriptInterface calls arrive off the UI thread, and Glide's into() must run on the
        // main thread, so the whole load is posted there.
        Handler(Looper.getMainLooper()).post {
        try {
            Glide.with(mContext)
                .asBitmap()
                .load(image)
                .into(object : SimpleTarget<Bitmap>() {
                    // Runs only after the image has loaded, so a failed load starts no share.
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, text)
                            putExtra(
                                Intent.EXTRA_STREAM,
                                getBitmapFromView(resource)
                            )
                            // Matches the JPEG format written by getBitmapFromView; if that
                            // returned null, the stream extra is null but the chooser still opens.
                            type = "image/jpeg"
                        }
                        val chooser = Intent.createChooser(intent, null)
                        mContext.startActivity(chooser)
                    }

                })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        }
    }

    @JavascriptInterface
    fun viewIntent(packageName: String, destination: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(destination)
                // Restricts matching to the named app; a start failure is caught below.
                setPackage(packageName)
            }
            val chooser = Intent.createChooser(intent, null)
            mContext.startActivity(chooser)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @JavascriptInterface
    fun editIntent(packageName: String, destination: String) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_EDIT
                data = Uri.parse(destination)
                setPackage(packageName)
            }
            val chooser = Intent.createChooser(intent, null)
            mContext.startActivity(chooser)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @JavascriptInterface
    fun showVideo(url: String) {
        // Unlike the intent methods, this has no catch, so a non-Activity Context throws
        // ClassCastException at the cast below.
        VideoPlayerActivity.startActivity(mContext, url)
        (mContext as Activity).overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Writes bmp to a uniquely named temp JPEG at quality 90 and returns its content URI, or null
     * when an IOException occurs; a null bmp still yields an empty file and a URI.
     */
    private fun getBitmapFromView(bmp: Bitmap?): Uri? {
        var bmpUri: Uri? = null
        try {
            val file = File.createTempFile(
                "${System.currentTimeMillis()}",
                ".jpg",
                // The app's FileProvider shares only cache/images/ (res/xml/file_paths.xml).
                File(mContext.cacheDir, "images").apply { mkdirs() }
            )
            val out = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()
            // The authority is the package name plus ".provider" and must match the FileProvider
            // the app declares.
            bmpUri = FileProvider.getUriForFile(
                mContext,
                mContext.getPackageName() + ".provider",
                file
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpUri
    }
}
