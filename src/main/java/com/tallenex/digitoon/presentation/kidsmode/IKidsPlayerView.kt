/*
 * Adds the view references a kids-mode player view exposes on top of IBaseYaraPlayerView; they are
 * open lateinit, so a subclass must assign or override them, or reading one throws
 * UninitializedPropertyAccessException.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tallenex.digitoon.presentation.newplayer.core.player.IBaseYaraPlayerView

abstract class IKidsPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IBaseYaraPlayerView(context, attrs, defStyleAttr) {
    open lateinit var imgFullscreen: ImageView
    open lateinit var imgPlay: ImageView
    open lateinit var timeBarContainer: FrameLayout
    open lateinit var imgRating: ImageView
    open lateinit var controllerContainer: ConstraintLayout

}
