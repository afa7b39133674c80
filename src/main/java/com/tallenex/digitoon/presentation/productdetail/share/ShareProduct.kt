/*
 * Shares a product as an image card with a link. Building the object starts the whole process. It
 * inflates a detached card layout, loads the product avatar with Glide, then loads a blurred
 * feature image, fills in the card text and draws the card to a bitmap. The bitmap is written to a
 * PNG in the cache directory, exposed through a FileProvider uri and sent through a system chooser
 * whose text is the product's web link. The caller is told false at the start and true once the
 * chooser has been launched.
 */
package com.tallenex.digitoon.presentation.productdetail.share

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.FileProvider

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.databinding.ShareCardBinding
import com.tallenex.digitoon.presentation.productdetail.ShareReceiver
import com.tallenex.digitoon.util.extensions.convertDpToPx
import com.tallenex.digitoon.util.helper.glide.GlideApp

import jp.wasabeef.glide.transformations.BlurTransformation

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareProduct(
    private val activity: Activity,
    private val product: Product,
    private val isShareFinished: (status: Boolean) -> Unit = {}
) {

    // Set after the first share, so a second ready callback for the feature image cannot open
    // another chooser.
    private var sharedOnce: Boolean = false

    private val TAG = "ShareProduct"


    // Reports false before any work begins, so the caller can mark sharing as in progress until
    // the later true.
    init {
        isShareFinished(false)
        inflateShareCard()
    }

    // The two image loads are chained: the feature image is requested only after the avatar is
    // ready. If either load fails, no card is drawn and the callback is never given true.
    private fun inflateShareCard() {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ShareCardBinding.inflate(inflater, null, false)

        var requestOptions = RequestOptions()
        // Crops to fill, then rounds the corners by 12 dp converted to pixels.
        requestOptions = requestOptions.transform(
            CenterCrop(),
            RoundedCorners(12.convertDpToPx())
        )

        GlideApp.with(activity)
            .load(product.avatar?.hdpi)
            .apply(requestOptions)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal handling of the failure.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imgAvatar.setImageDrawable(resource)

                    GlideApp.with(activity)
                        .load(product.featureAvatar?.hdpi)
                        .centerCrop()
                        .transform(BlurTransformation(12, 2))
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The text fields are set just before drawing, so the bitmap shows
                                // both images and the product details together.
                                if (!sharedOnce) {
                                    binding.imgFeatureAvatar.setImageDrawable(resource)
                                    binding.txtTitle.text = product.name
                                    binding.txtAge.text = "${product.approvedAge}+"
                                    binding.txtRate.text = "${product.rank}"
                                    startShare(binding.root)
                                    sharedOnce = true
                                }
                                return false
                            }
                        })
                        .into(binding.imgFeatureAvatar)
                    return false
                }
            })
            .into(binding.imgAvatar)

    }

    private fun startShare(shareViewContainer: View?) {
        shareViewContainer?.let {
            val bitmap = getViewBitmap(it)
            if (bitmap != null) {
                val sharedFile = convertBitmapToFile(bitmap)
                shareProduct(sharedFile)
            }
        }
    }

    // WRAP_CONTENT params and UNSPECIFIED measure specs let the detached card take its natural
    // size. It is then laid out at the origin and drawn into an ARGB_8888 bitmap of that size. For
    // example, 300×400 px uses 480,000 bytes. Bitmap.createBitmap throws if either measured size
    // is 0.
    private fun getViewBitmap(view: View): Bitmap {
        view.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)
        return bitmap
    }

    // Every share writes to the same cache path, images/image.png, and overwrites the previous
    // card. An IOException is only printed, and the same path is still returned, whatever it then
    // holds.
    private fun convertBitmapToFile(bitmap: Bitmap): File {
        try {
            //create a file to write bitmap data
            val f = File(activity.cacheDir, "images")
            if (!f.exists())
            //create folder in case folder doesn't exist
                f.mkdirs()

            val fos = FileOutputStream("$f/image.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, fos)
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val f = File(activity.cacheDir, "images")
        return File(f, "image.png")
    }

    private fun shareProduct(newFile: File) {
        // The authority is the package name plus ".provider", which must match the provider
        // declared for this app. getUriForFile throws if the file lies outside that provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", newFile)
        if (uri != null) {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                // Lets the receiving app read the file behind the uri without holding storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Temp permission for receiving app to read this file
                setDataAndType(uri, activity.contentResolver.getType(uri))
                putExtra(Intent.EXTRA_STREAM, uri)
                // The link also goes into the extra text, so targets that ignore the image still
                // receive the product url.
                putExtra(Intent.EXTRA_TEXT, makeShareUrl(activity, product))
                Log.d(TAG, "shareProduct: makeShareUrl: ${makeShareUrl(activity, product)}")
            }

            // On API 22 and above, the chooser reports the picked target through a broadcast to
            // ShareReceiver carrying the product id. Below that, a plain chooser is shown with no
            // callback.
            if (Build.VERSION.SDK_INT >= 22) {
                val receiver = Intent(activity, ShareReceiver::class.java)
                receiver.putExtra("productID", product.id)
                val pendingIntent: PendingIntent

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its productID on each share. It is mutable so the system can add the chosen
                // component when it fires.
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getBroadcast(
                        activity, 0,
                        receiver,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        activity, 0,
                        receiver,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        "\u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0628\u0631\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                        pendingIntent.intentSender
                    )
                )
            } else {
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        "\u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0628\u0631\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"
                    )
                )
            }
            // Reports true as soon as the chooser opens, not when the user finishes sharing. It is
            // skipped if no uri was produced.
            isShareFinished(true)
        }
    }

    // Only spaces in the English name become hyphens, and the id is appended after a final hyphen.
    // For example, "Big Red Fox" with id 42 gives the base url plus "Big-Red-Fox-42".
    private fun makeShareUrl(
        activity: Context,
        product: Product
    ): String? {
        var productName: String = product.nameEnglish
        productName = productName.replace(" ", "-", false)
        val url: String = activity.getString(R.string.product_share_base_url).toString() +
                productName + "-" + product.id
        return url
    }
}
