/*
 * Abstract ConstraintLayout base that declares the player surface, the controller containers and
 * the control buttons as open, nullable slots. Subclasses assign them from their own layouts, and
 * code holding this base type can reach the controls without knowing the layout. exoPlayerView and
 * binding are lateinit, so a subclass must assign them before they are read, or reading them
 * throws UninitializedPropertyAccessException.
 */
package com.tallenex.digitoon.presentation.newplayer.core.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerView

abstract class IBaseYaraPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    open var exoPlayerSurface: View? = null

    open var exoControllerContainerLive: ConstraintLayout? = null

    open var exoControllerContainerVOD: View? = null

    open var muteBtn: ImageButton? = null

    open var unMuteBtn: ImageButton? = null

    open var lockBtn: ImageButton? = null

    open var unLockBtn: ImageView? = null

    open var subtitleBtn: ImageButton? = null

    open var btnPrevious: ImageButton? = null
    open var btnPlay: ImageButton? = null

    open var btnNext: ImageButton? = null

    open var settingBtn: ImageButton? = null

    open var backBtn: ImageView? = null

    open var videoTitle: TextView? = null

    open lateinit var exoPlayerView: PlayerView

    open lateinit var binding: ViewDataBinding
}
