/*
 * Turns a CustomButton into a MaterialButton. Text, colours, corner radius and optional stroke are
 * set at once, while Glide downloads the icon as a file in the background and attaches it later.
 * The caller gets the button back before any icon exists, so the icon can appear after the button
 * is already on screen.
 */
@file:JvmName("CustomButtonKt")

package com.tallenex.digitoon.data.model

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.tallenex.digitoon.util.extensions.convertDpToPx
import java.io.File

fun CustomButton.toAndroidMaterialButton(context: Context): MaterialButton {
    val button = MaterialButton(context)
    button.text = title ?: ""
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so one bad
    // colour from the server makes the whole conversion fail.
    button.setTextColor(Color.parseColor(textColor))
    button.backgroundTintList = ColorStateList.valueOf(Color.parseColor(background))
    button.cornerRadius = 45.convertDpToPx()

    Glide.with(context).downloadOnly().load(icon).addListener(object: RequestListener<File> {
        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // This listener may run off the main thread, so the button is changed on the
            // main thread.
            val drawable = Drawable.createFromPath(resource?.absolutePath)
            Handler(Looper.getMainLooper()).post {
                button.icon = drawable
                button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
                button.iconSize = 18.convertDpToPx()
                // The icon is tinted with the text colour so both match; with no text colour the
                // icon keeps its own colours.
                textColor?.let { button.iconTint = ColorStateList.valueOf(Color.parseColor(it)) }
            }
            // Returning true tells Glide the result is handled here, so no target is notified.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            // A failed download is swallowed: the button simply stays without an icon.
            return true
        }
    }).submit(18.convertDpToPx(), 18.convertDpToPx())
    // A 1dp border is drawn only for a non-empty stroke; with the default stroke it is orange.
    if (stroke.isNullOrEmpty().not()) {
        button.strokeWidth = 1.convertDpToPx()
        button.strokeColor = ColorStateList.valueOf(Color.parseColor(stroke))
    }

    return button
}
