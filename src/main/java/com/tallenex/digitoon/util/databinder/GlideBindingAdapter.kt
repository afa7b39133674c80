/*
 * Data-binding adapters that load images into ImageViews through Glide, mostly caching all
 * variants on disk and fading the image in. Several adapters tint the view grayscale with the
 * shared filter when a state flag is off, applying the tint before the load starts. The companion
 * holds a default RequestOptions with an error drawable and the grayscale filter built in init,
 * and the filtering adapters reuse both. Most adapters skip loading when the URL or model is null,
 * which leaves the view's previous image in place.
 */
package com.tallenex.digitoon.util.databinder

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.util.helper.glide.GlideApp
import com.tallenex.digitoon.util.helper.glide.GlideRequest
import com.tallenex.digitoon.util.helper.glide.SvgSoftwareLayerSetter
import kotlin.jvm.JvmStatic

@Suppress("UNCHECKED_CAST")
class GlideBindingAdapter {

    companion object {

        /**
         * Shared defaults for the download, child-avatar and category adapters; adapters that
         * declare their own local options shadow this one.
         */
        private val options = RequestOptions()
            .error(R.drawable.ic_error_black_24dp)

        @JvmStatic
        @BindingAdapter("app:imageFromUrl")
        fun setImageResource(view: ImageView, imageUrl: String?) {
            val options = RequestOptions()
                .error(R.drawable.ic_error_black_24dp)
                .placeholder(R.drawable.ic_cloud_download_black_24dp)
            // The .svg test is a case-sensitive suffix check. Those URLs are decoded as a
            // PictureDrawable with SvgSoftwareLayerSetter attached as the listener; all others go
            // through plain Glide with the local placeholder options.
            imageUrl?.let {
                if (imageUrl.endsWith(".svg")) {
                    val requestBuilder: GlideRequest<PictureDrawable> = GlideApp.with(view.context)
                        .`as`(PictureDrawable::class.java)
                        .error(R.drawable.ic_error_black_24dp)
                        .listener(SvgSoftwareLayerSetter())
                    val uri = Uri.parse(imageUrl)
                    requestBuilder.load(uri).into(view)
                } else {
                    Glide.with(view.context)
                        .setDefaultRequestOptions(options)
                        .load(imageUrl)
                        .into(view)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:userImage")
        fun setUserImage(view: ImageView, imageUrl: String?) {
            // User avatars are circle-cropped and show the default comment avatar while loading.
            val options = RequestOptions().placeholder(R.drawable.comment_default_avatar)
            imageUrl?.let {
                GlideApp
                    .with(view.context)
                    .setDefaultRequestOptions(options)
                    .load(imageUrl)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(GenericTransitionOptions.with<Drawable>(R.anim.abc_fade_in))
                    .into(view)
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["downloadImage", "isComplete"], requireAll = false)
        fun setDownloadImage(view: ImageView, imageUrl: String?, isComplete: Boolean) {
            // With requireAll false, an omitted isComplete arrives as false, so the image stays
            // grayscale unless it is marked complete.
            view.colorFilter = if (isComplete) null else filter
            try {
                imageUrl?.let {
                    GlideApp
                        .with(view.context)
                        .setDefaultRequestOptions(options)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(GenericTransitionOptions.with<Drawable>(R.anim.abc_fade_in))
                        .into(view)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        @JvmStatic
        @BindingAdapter("app:glide")
        fun setGlideImage(view: ImageView, imageUrl: String?) {
            val options = RequestOptions().placeholder(R.color.glideTransparentColor)
            // Unlike the other adapters, this one hands a null URL to Glide instead of skipping
            // the load.
            GlideApp
                .with(view.context)
                .setDefaultRequestOptions(options)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with<Drawable>(R.anim.abc_fade_in))
                .into(view)
        }

        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["childAvatar", "isSelected"])
        fun setChildImage(view: ImageView, imageUrl: String?, isSelected: Boolean) {
            // Unselected child avatars are greyed out, and selected ones have the filter cleared.
            view.colorFilter = if (isSelected) null else filter
            imageUrl?.let {
                GlideApp
                    .with(view.context)
                    .setDefaultRequestOptions(options)
                    .load(imageUrl)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(GenericTransitionOptions.with<Drawable>(R.anim.abc_fade_in))
                    .into(view)
            }
        }

        @JvmStatic
        @BindingAdapter("category")
        fun setKidsModeCategory(imgView: ImageView, category: Category?) {
            // A category without an avatar passes a null model to Glide.
            category?.let {
                GlideApp.with(imgView.context)
                    .setDefaultRequestOptions(options)
                    .load(category.avatar?.hdpi)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(GenericTransitionOptions.with<Drawable>(R.anim.abc_fade_in))
                    .into(imgView)
            }
        }

        @JvmStatic
        @BindingAdapter("pin")
        fun setKidsModePin(imgView: ImageView, isPin: Boolean?) {
            Log.d("etrtrtr","setKidsModePin: $isPin")
            // Only an explicit false greys the pin; null and true both leave it in colour. The red
            // pin drawable is set in every case.
            imgView.colorFilter =
                if (isPin == false) filter else null
            imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context, R.drawable.pin_red))
        }

        /**
         * Grayscale filter shared by the download, child and pin adapters.
         */
        private val filter: ColorMatrixColorFilter
        private val colorMatrix = ColorMatrix()

        /**
         * Must stay after the colorMatrix declaration, because companion initializers run in
         * source order.
         */
        init {
            // Zero saturation renders images in grayscale
            colorMatrix.setSaturation(0f)
            filter = ColorMatrixColorFilter(colorMatrix)
        }
    }
}
